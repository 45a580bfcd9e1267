package com.jl.modules.sys.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.service.IService;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdEcHistoryEntity;

import java.util.List;

/**
 * 网关通用设备-历史数据表
 *
 */
public interface QdEcHistoryService extends IService<QdEcHistoryEntity> {
    /**
     * 根据设备ID和数据接点类型查询接点列表
     *
     * @param deviceId
     * @param type
     * @return
     */
    List<String> queryPno(Long deviceId, int type);

    /**
     * 插入历史数据列表
     *
     * @param ecHistoryList
     * @param device
     * @param acquisitionRate
     * @return
     */
    boolean insertDataToRedisList(List<?> ecHistoryList, QdDeviceEntity device, int acquisitionRate);

    /**
     * 定时任务插入历史数据表
     *
     * @param ecHistoryList
     * @param device
     * @param acquisitionRate
     */
    void insertHistoryData(List<?> ecHistoryList, QdDeviceEntity device, int acquisitionRate);

    /**
     * 查询历史数据
     *
     * @param id
     * @param length
     * @return
     */
    JSONObject getHistoryData(Long id, int length);

    /**
     * 根据网关SN号，时间区间查询历史数据
     *
     * @param ids
     * @param starTime
     * @param endTime
     * @return
     */
    JSONObject selectDeviceLogList(List<java.lang.String> ids, String starTime, String endTime);
}
