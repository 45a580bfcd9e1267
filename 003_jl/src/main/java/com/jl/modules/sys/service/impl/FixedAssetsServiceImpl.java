/*
 * Reads and writes the fixed_assets table, whose set of columns can change at runtime, so writes
 * are built as dynamic SQL over maps rather than mapped entities. queryPage computes an offset,
 * fetches raw row maps through the DAO, adds a mac value to each row and builds its own paging
 * map. saveFixed and updateFixedById check every parameter key against the table's live column
 * list before using it as a column name, and bind the values as parameters. The remaining methods
 * pass straight through to the DAO.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.annotation.DeviceFilter;
import com.jl.common.utils.Constant;
import com.jl.modules.sys.dao.FixedAssetsDao;
import com.jl.modules.sys.dao.QdTerminalDao;
import com.jl.modules.sys.entity.FixedAssetsEntity;
import com.jl.modules.sys.entity.QdTerminalEntity;
import com.jl.modules.sys.service.FixedAssetsService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service("fixedAssetsService")
public class FixedAssetsServiceImpl extends ServiceImpl<FixedAssetsDao, FixedAssetsEntity> implements FixedAssetsService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Resource
    private FixedAssetsDao fixedAssetsDao;
    @Resource
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private QdTerminalDao terminalDao;


    @Override
    @DeviceFilter(type = Constant.DeviceType.ALL)
    public Map<String, Object> queryPage(Map<String, Object> params) {
        Map<String,Object> page = new HashMap<>();
        // Offset is (page - 1) * limit, e.g. page 3 with limit 10 gives begin "20"; both
        // parameters must be present and numeric, or parsing throws.
        String begin = String.valueOf((Integer.parseInt(params.get("page").toString()) - 1) * Integer.parseInt(params.get("limit").toString()));
        params.put("begin",begin);
        List<Map<String,Object>> data = fixedAssetsDao.queryPage(params);
        for (Map<String,Object> map : data){
            // type is compared as text, so both the number 2 and the string "2" match; only then
            // is asset_bind_id used as a terminal id to read the MAC address.
            if ("2".equals(map.get("type")+"")) {
                QdTerminalEntity terminalEntity = terminalDao.selectById(map.get("asset_bind_id").toString());
                map.put("mac",terminalEntity.getMacAddress());
            }else {
                map.put("mac","");
            }
        }
        int totalCount = fixedAssetsDao.queryTotalCount(params);
        int pageSize = Integer.parseInt(params.get("limit").toString());
        page.put("totalCount",totalCount);
        // pageSize and currPage are returned as the raw request values, not the parsed integers.
        page.put("pageSize",params.get("limit"));
        // Ceiling division: 25 rows with pageSize 10 gives (25 + 9) / 10 = 3 pages, and 0 rows
        // gives 0.
        page.put("totalPage",(totalCount+pageSize-1)/pageSize);
        page.put("currPage",params.get("page"));
        page.put("list",data);
        return page;
    }

    @Override
    public Map<String, Object> queryById(Long id) {
        return fixedAssetsDao.queryById(id);
    }

    @Override
    public boolean saveFixed(Map<String, Object> params) {
        StringBuilder sql = new StringBuilder("INSERT INTO fixed_assets (");
        StringBuilder keyStr = new StringBuilder();
        StringBuilder valueStr = new StringBuilder();
        List<Object> args = new ArrayList<>();
        // The column list is read on every call, so a column added through the field service is
        // accepted at once.
        Set<String> columns = fixedAssetsColumns();
        for(String key : params.keySet()){
            // Both sides are lowercased, so the match ignores case; a single unknown key aborts
            // the whole insert before any SQL runs.
            if (!columns.contains(key.toLowerCase(Locale.ROOT))) {
                logger.error("Unknown column: " + key);
                return false;
            }
            keyStr.append(key).append(",");
            valueStr.append("?,");
            // Each value is bound as its String.valueOf text, leaving conversion to the column
            // type to the database.
            args.add(String.valueOf(params.get(key)));
        }
        // create_time is always appended last and filled by the database's now(), which also uses
        // up the trailing comma the loop leaves.
        keyStr.append("create_time");
        valueStr.append("now()");
        sql.append(keyStr).append(") values(").append(valueStr).append(")");
        try {
            jdbcTemplate.update(sql.toString(), args.toArray());
            return true;
        }catch (Exception e){
            logger.error(e.getMessage());
            return false;
        }
    }

    @Override
    public Map<String,Object> getAssetsByDeviceId(String deviceId,Integer type) {
        return fixedAssetsDao.getAssetsByDeviceId(deviceId,type);
    }

    @Override
    public boolean updateFixedById(Map<String, Object> params) {
        StringBuilder sql = new StringBuilder("UPDATE fixed_assets SET ");
        List<Object> args = new ArrayList<>();
        Set<String> columns = fixedAssetsColumns();
        for(String key : params.keySet()){
            // id is used only in the WHERE clause and create_time is never overwritten, so neither
            // goes into SET.
            if (key.equals("id") || key.equals("create_time"))continue;
            if (!columns.contains(key.toLowerCase(Locale.ROOT))) {
                logger.error("Unknown column: " + key);
                return false;
            }
            sql.append(key).append(" = ?,");
            args.add(String.valueOf(params.get(key)));
        }
        // Removes the trailing comma left after the last "= ?".
        sql.deleteCharAt(sql.length() - 1);
        sql.append(" WHERE id = ?");
        // The id is bound with its original type, unlike the SET values, which are turned into
        // strings.
        args.add(params.get("id"));
        try {
            jdbcTemplate.update(sql.toString(), args.toArray());
            return true;
        }catch (Exception e){
            logger.error(e.getMessage());
            return false;
        }
    }

    @Override
    public List<Map<String, Object>> selectDesc(String databaseName, String tableName) {
        return fixedAssetsDao.selectDesc(databaseName,tableName);
    }

    @Override
    public void unbindDevice(List<Long> deviceIds){
        this.fixedAssetsDao.unbindDevice(deviceIds);
    }

    /**
     * Collects the lowercased column names of fixed_assets in the current schema, DATABASE(). If
     * the query fails, the error is logged and an empty set comes back, so every key then counts
     * as unknown and both writes return false.
     */
    private Set<String> fixedAssetsColumns() {
        Set<String> columns = new HashSet<>();
        try {
            List<String> names = jdbcTemplate.queryForList(
                    "SELECT column_name FROM information_schema.columns WHERE table_schema = DATABASE() AND table_name = 'fixed_assets'",
                    String.class);
            for (String name : names) {
                columns.add(name.toLowerCase(Locale.ROOT));
            }
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
        return columns;
    }
}
