/*
 * Service contract for single-phase meter records, limited to DTO-driven paging and a per-device
 * data handler.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceMeterEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * 单相
 */

public interface QdDeviceMeterService extends IService<QdDeviceMeterEntity> {


    PageUtils queryPage(CommonDeviceDTO params);

    /**
     * Needs both the imei and the resolved device entity.
     */
    void deviceMeter(String imei, QdDeviceEntity deviceEntity);
}
