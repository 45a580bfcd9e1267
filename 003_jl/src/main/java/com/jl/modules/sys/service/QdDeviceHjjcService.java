/*
 * Service contract for environment monitoring records: paging, per-device data handling, and
 * setting a parameter.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceHjjcEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * 环境检测
 */

public interface QdDeviceHjjcService extends IService<QdDeviceHjjcEntity> {


    PageUtils queryPage(CommonDeviceDTO params);

    /**
     * Needs both the imei and the resolved device entity.
     */
    void deviceHjjc(String imei, QdDeviceEntity deviceEntity);

    /**
     * 环境检测参数设置
     * imei			设备id
     * channel		通道
     * value			值
     */
    boolean nettySetHj(String imei, String channel, String value);
}
