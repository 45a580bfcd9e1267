/*
 * Manages user-defined extra columns of the fixed_assets table and keeps one metadata row per
 * column in step with the table's schema. saveField builds a column name from the field remark,
 * runs ALTER TABLE ADD COLUMN and then stores the definition row. delField looks the row up, drops
 * the column and then deletes the row. Both report the outcome as a boolean and log failures
 * rather than rethrowing them, while queryPage lists the definitions by field_sort.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Pinyin;
import com.jl.common.utils.Query;
import com.jl.modules.sys.dao.FixedAssetsFieldDao;
import com.jl.modules.sys.entity.FixedAssetsFieldEntity;
import com.jl.modules.sys.service.FixedAssetsFieldService;

import java.util.Date;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service("fixedAssetsFieldService")
public class FixedAssetsFieldServiceImpl extends ServiceImpl<FixedAssetsFieldDao, FixedAssetsFieldEntity> implements FixedAssetsFieldService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Resource
    private FixedAssetsFieldDao fixedAssetsFieldDao;
    @Resource
    private JdbcTemplate jdbcTemplate;


    @Override
    public PageUtils queryPage(Map<String, Object> params) {
        Page<FixedAssetsFieldEntity> page = this.selectPage(
                new Query<FixedAssetsFieldEntity>(params).getPage(),
                new EntityWrapper<FixedAssetsFieldEntity>().orderBy("field_sort", true)
        );
        return new PageUtils(page);
    }


    @Override
    public boolean saveField(FixedAssetsFieldEntity entity) {
        try {
            // Spaces are stripped from the remark before conversion, and "asset_" plus the
            // lowercased result becomes the column name.
            String pingYin = Pinyin.getPingYin(entity.getFieldRemark().replaceAll(" ", ""));
            entity.setFieldName("asset_" + pingYin.toLowerCase());
            // Name and type are checked before they are joined into DDL: the type must be letters
            // only, and the name may hold only letters, digits, underscore, dollar and characters
            // from U+0080 up.
            if (!entity.getFieldName().matches("[A-Za-z0-9_$\\u0080-\\uFFFF]+")
                    || entity.getFieldType() == null || !entity.getFieldType().matches("[A-Za-z]+")) {
                throw new IllegalArgumentException("invalid field definition");
            }
            String sql = "ALTER TABLE fixed_assets ADD COLUMN " + entity.getFieldName() + " " + entity.getFieldType();
            // With type "double" and length 10 the clause is "(10,2)", two decimal places; any
            // other type gets "(length)" alone, e.g. varchar with 50 gives "(50)".
            if ("double".equals(entity.getFieldType())) {
                sql += "(" + entity.getFieldLength() + ",2)";
            } else {
                sql += "(" + entity.getFieldLength() + ")";
            }
            // string literals are escaped, DDL cannot take bind parameters
            sql += " COMMENT '" + entity.getFieldRemark().replace("\\", "\\\\").replace("'", "''") + "'";
            if (StringUtils.isNotBlank(entity.getFieldDefault())) {
                sql += " default '" + entity.getFieldDefault().replace("\\", "\\\\").replace("'", "''") + "'";
            }
            // The column is added before the metadata row is inserted, so if the DDL throws, no
            // row is written and false is returned.
            jdbcTemplate.execute(sql);
            entity.setCreateTime(new Date());
            fixedAssetsFieldDao.insert(entity);
            return true;
        } catch (Exception e) {
            logger.error(e.getMessage());
            return false;
        }
    }

    @Override
    public boolean delField(String id) {
        FixedAssetsFieldEntity fixedAssetsFieldEntity = selectById(id);
        String sql = "ALTER TABLE fixed_assets DROP ";
        try {
            // A row whose field name is blank drops nothing and deletes nothing, yet the method
            // still returns true.
            if (StringUtils.isNotBlank(fixedAssetsFieldEntity.getFieldName())) {
                sql += fixedAssetsFieldEntity.getFieldName();
                // The column is dropped before the row is deleted, so a failed DROP leaves the
                // metadata row in place.
                jdbcTemplate.execute(sql);
                fixedAssetsFieldDao.delete(new EntityWrapper<FixedAssetsFieldEntity>().eq("id", id));
            }
            return true;
        } catch (Exception e) {
            logger.error(e.getMessage());
            return false;
        }

    }
}
