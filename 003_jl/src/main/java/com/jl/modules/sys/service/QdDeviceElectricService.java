/*
 * Service contract for electricity readings, limited to DTO-driven paging and a per-device data
 * handler.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceElectricEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * 电量信息
 */

public interface QdDeviceElectricService extends IService<QdDeviceElectricEntity> {


    PageUtils queryPage(CommonDeviceDTO params);

    /**
     * Needs both the imei and the resolved device entity.
     */
    void deviceElectric(String imei, QdDeviceEntity deviceEntity);
}
