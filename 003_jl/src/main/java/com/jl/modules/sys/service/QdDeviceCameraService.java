/*
 * Service contract for video monitoring records, with paging through CommonDeviceDTO and a
 * photograph request addressed by device imei.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceCameraEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * 视频监控
 */

public interface QdDeviceCameraService extends IService<QdDeviceCameraEntity> {


    PageUtils queryPage(CommonDeviceDTO params);

    boolean nettyPhotograph(String imei);
}
