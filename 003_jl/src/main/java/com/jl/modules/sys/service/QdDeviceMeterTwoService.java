/*
 * Service contract for bidirectional meter records: paging, per-device data handling, and setting
 * limits from an entity.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceMeterTwoEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * 双向电表
 */

public interface QdDeviceMeterTwoService extends IService<QdDeviceMeterTwoEntity> {

    PageUtils queryPage(CommonDeviceDTO params);

    void deviceMeterTwo(String imei, QdDeviceEntity deviceEntity);

    /**
     * Takes the whole meter entity carrying the limits and reports a boolean outcome.
     */
    boolean setUpperLower(QdDeviceMeterTwoEntity meterTwo);
}
