/*
 * Service contract for alert records, covering paging, chart statistics, top-ten lists, pruning of
 * rows and reactions to device events. getAlertPieByDeviceId is overloaded with a Long form and a
 * Map form, so a call with a bare null literal cannot compile, because neither form is more
 * specific.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;

import java.util.List;
import java.util.Map;

/**
 * 警报信息操作
 */

public interface QdAlertService extends IService<QdAlertEntity> {

    PageUtils queryPage(Map<String, Object> params);

    /**
     * 全部警报统计
     */
    List<Map<String, Object>> alertStatistics(Map<String, Object> params);

    /**
     * Takes no filter parameters and returns a plain int count.
     */
    int selectCountByDevice();

    /**
     * Takes an int limit and returns an int, the usual shape for a count of removed rows.
     */
    int deleteLimit(int limit);

    /**
     * 查询设备某天某时的日志信息
     */
    Map<String, Object> selectByDate(int minHour);

    /**
     * 饼状图--根据设备查看告警数量
     */
    List<Map<String, Object>> getAlertPieByDeviceId(Long deviceId);

    /**
     * 根据日期查询指定类型设备的日志
     */
    List<Map<String, Object>> getAlertPieByDeviceId(Map<String, Object> params);

    /**
     * 删除告警信息
     */
    void deleteAlert();

    /**
     * Both device event handlers take the full device entity instead of an id, so callers must
     * load the device before calling them.
     */
    void deviceFiberLinkFail(QdDeviceEntity deviceEntity);

    void deviceReconnection(QdDeviceEntity deviceEntity);

    /**
     * Returns column maps keyed by name, not entities.
     */
    List<Map<String, Object>> selectDropList();

    /**
     * 最近24小时告警
     */
    List<QdAlertEntity> selectTuDay();

    /**
     * 今日告警Top10
     */
    List<Map<String, Object>> selectTopDay();

    /**
     * 本月告警Top10
     */
    List<Map<String, Object>> selectTopMoon();

    /**
     * 告警Top10设备
     */
    List<Map<String, Object>> selectTopDevice();

    /**
     * Returns full alert entities, unlike the map-based statistics queries in this contract, and
     * is filtered by a parameter map.
     */
    List<QdAlertEntity> selectByDeviceId(Map<String, Object> params);

    /**
     * 告警数量数据图表
     */
    Map<String, Object> getAlertNumberChartByDate(Map<String, Object> params, Map<String, Map<String, Object>> dataMap);

}
