/*
 * Service contract for access control data. It offers a paged query driven by the shared
 * CommonDeviceDTO and a data handler keyed by device imei.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceAcEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * 门禁
 */

public interface QdDeviceAcService extends IService<QdDeviceAcEntity> {


    PageUtils queryPage(CommonDeviceDTO params);


    /**
     * Receives both the imei and the device entity, so callers pass a device they have already
     * resolved.
     */
    void deviceAc(String imei, QdDeviceEntity deviceEntity);
}
