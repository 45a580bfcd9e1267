/*
 * Service contract for leakage current records, limited to DTO-driven paging and a per-device data
 * handler.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceLeakageEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * 漏电流
 */

public interface QdDeviceLeakageService extends IService<QdDeviceLeakageEntity> {


    PageUtils queryPage(CommonDeviceDTO params);

    /**
     * Needs both the imei and the resolved device entity.
     */
    void deviceLeakage(String imei, QdDeviceEntity deviceEntity);
}
