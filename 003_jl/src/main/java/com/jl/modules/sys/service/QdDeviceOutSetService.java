/*
 * Service contract for output settings records: DTO-driven paging, per-device data handling, and a
 * status update by imei and type.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceOutSetEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * No extra documentation here; the methods mirror the output service, with setting entities.
 */
public interface QdDeviceOutSetService extends IService<QdDeviceOutSetEntity> {
    PageUtils queryPage(CommonDeviceDTO params);

    void deviceOutSet(String imei, QdDeviceEntity deviceEntity);

    boolean nettyUpdateDeviceOutSetStatus(String imei, Integer type, Integer status);
}
