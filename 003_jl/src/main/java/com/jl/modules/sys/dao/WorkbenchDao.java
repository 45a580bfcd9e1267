/*
 * Mapper for workbench chart data. It does not extend BaseMapper, so it offers only the
 * alert-chart query and is registered through @Mapper.
 */
package com.jl.modules.sys.dao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface WorkbenchDao {

    /**
     * 告警图表数据
     * @param params
     * @return
     */
    List<Map<String, Object>> getAlertChart(Map<String, Object> params);
}
