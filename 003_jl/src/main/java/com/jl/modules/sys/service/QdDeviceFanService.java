package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceFanEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * 风扇
 */

public interface QdDeviceFanService extends IService<QdDeviceFanEntity> {


    /**
     * Builds one page of fan records filtered by the common device DTO.
     */
    PageUtils queryPage(CommonDeviceDTO params);

    /**
     * netty更新风扇数据
     *
     * @param imei   设备id
     * @param uid    风扇固定标志
     * @param status 状态
     * @return true 成功 false 失败
     */
    boolean nettyUpdateFanSwitch(String imei, String uid, int status);
}
