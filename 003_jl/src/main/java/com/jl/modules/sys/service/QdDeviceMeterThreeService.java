/*
 * Service contract for three-phase meter records, limited to DTO-driven paging and a per-device
 * data handler.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceMeterThreeEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * 三相
 */

public interface QdDeviceMeterThreeService extends IService<QdDeviceMeterThreeEntity> {


    PageUtils queryPage(CommonDeviceDTO params);

    /**
     * Needs both the imei and the resolved device entity.
     */
    void deviceMeterThree(String imei, QdDeviceEntity deviceEntity);
}
