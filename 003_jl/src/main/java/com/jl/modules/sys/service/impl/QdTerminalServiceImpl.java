/*
 * Pages terminals either by region or by text filters on IP, name and MAC, never both, then fills
 * each returned row's region name with one region lookup per row.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.mapper.Wrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.sys.dao.QdRegionDao;
import com.jl.modules.sys.dao.QdTerminalDao;
import com.jl.modules.sys.entity.QdRegionEntity;
import com.jl.modules.sys.entity.QdTerminalEntity;
import com.jl.modules.sys.service.QdTerminalService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

@Service("qdTerminalService")
public class QdTerminalServiceImpl extends ServiceImpl<QdTerminalDao, QdTerminalEntity> implements QdTerminalService {

    @Resource
    private QdRegionDao qdRegionDao;

    @Override
    public PageUtils queryPage(Map<String, Object> params) {
        Wrapper<QdTerminalEntity> wrapper;
        boolean isEmpty = false;
        String regionId = (String) params.get("regionId");
        // A region id switches off the text filters and matches terminals in every id that
        // queryAllRegionIdsByParentId returns for it; a non-numeric id makes Long.valueOf throw.
        if (StringUtils.isNotEmpty(regionId)) {
            List<Long> regionIds = qdRegionDao.queryAllRegionIdsByParentId(Collections.singletonList(Long.valueOf(regionId)));
            // An empty id list returns an empty page without running the terminal query.
            if (regionIds.isEmpty()) isEmpty = true;
            wrapper = new EntityWrapper<QdTerminalEntity>()
                    .in("region_id", regionIds);
        } else {
            // String.valueOf is used only when the flag is true, so a missing parameter never
            // becomes the search text null.
            wrapper = new EntityWrapper<QdTerminalEntity>()
                    .like(StringUtils.isNotBlank((String) params.get("ipAddress")), "ip_address", String.valueOf(params.get("ipAddress")))
                    .like(StringUtils.isNotBlank((String) params.get("name")), "name", String.valueOf(params.get("name")))
                    .like(StringUtils.isNotBlank((String) params.get("macAddress")), "mac_address", String.valueOf(params.get("macAddress")));
        }

        if (isEmpty) {
            return new PageUtils(new Page<>());
        }

        Page<QdTerminalEntity> page = this.selectPage(
                new Query<QdTerminalEntity>(params).getPage(),
                wrapper
        );

        // A terminal whose region id has no matching region keeps an empty region name.
        for (QdTerminalEntity entity : page.getRecords()) {
            if (entity.getRegionId() != null) {
                QdRegionEntity regionEntity = qdRegionDao.selectById(entity.getRegionId());
                if (regionEntity != null) {
                    entity.setRegionName(regionEntity.getRegionName());
                }
            }
        }

        return new PageUtils(page);
    }

}
