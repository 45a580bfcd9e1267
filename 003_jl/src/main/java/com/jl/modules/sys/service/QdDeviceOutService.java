/*
 * Service contract for output channel data. Power and current arrive through separate per-device
 * handlers, status can be set for one channel type or for all channels, and the maximum current is
 * updated per channel.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceOutEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * 输出相关数据
 */

public interface QdDeviceOutService extends IService<QdDeviceOutEntity> {

    /**
     * 输出相关数据
     */
    void devicePower(String imei, QdDeviceEntity deviceEntity);

    void deviceCurrent(String imei, QdDeviceEntity deviceEntity);


    PageUtils queryPage(CommonDeviceDTO params);



    /**
     * Keyed by a Long device id, unlike the imei-keyed updates below.
     */
    void updateStatusByDeviceId(Long deviceId, Integer status);

    boolean nettyUpdateDeviceOutStatus(String imei, Integer type, Integer status);

    boolean nettyUpdateDeviceOutStatusAll(String imei, Integer status);

    /**
     * The value here is a String, whereas the other status updates take an Integer.
     */
    boolean nettyUpdateElecMax(String imei, Integer channel, String status);
}
