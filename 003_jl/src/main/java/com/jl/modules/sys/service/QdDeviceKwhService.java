/*
 * Service contract for accumulated energy records: paging, per-device data handling, resetting by
 * device id, and report data.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceKwhEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

import java.util.Map;

/**
 * 累计电量
 */

public interface QdDeviceKwhService extends IService<QdDeviceKwhEntity> {

    PageUtils queryPage(CommonDeviceDTO params);

    void deviceKwh(String imei, QdDeviceEntity deviceEntity);

    /**
     * 累计电量归零
     */
    boolean nettyResetKwhData(Long deviceId);


    /**
     * Takes no parameters and returns report values as a name-keyed map.
     */
    Map<String, Object> getReportData();
}
