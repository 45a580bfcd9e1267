/*
 * Service contract for fire alarm records, limited to DTO-driven paging and a per-device data
 * handler.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceFireEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * 火警
 */

public interface QdDeviceFireService extends IService<QdDeviceFireEntity> {

    PageUtils queryPage(CommonDeviceDTO params);

    /**
     * Needs both the imei and the resolved device entity.
     */
    void deviceFire(String imei, QdDeviceEntity deviceEntity);
}
