/*
 * Service contract for MAC records. Two handlers take device data by imei and entity, one unbinds
 * by string id, and two requests scan or set MAC values by imei.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceMacEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * MAC
 */

public interface QdDeviceMacService extends IService<QdDeviceMacEntity> {


    PageUtils queryPage(CommonDeviceDTO params);

    void deviceMac(String imei, QdDeviceEntity deviceEntity);

    /**
     * Handles the MAC-to-IP data separately from the plain MAC handler, with the same arguments.
     */
    void deviceMacIp(String imei, QdDeviceEntity deviceEntity);

    void unboundById(String id);

    /**
     * 请求扫描当前 MAC ，更新数据
     */
    boolean nettySearchMac(String imei);

    /**
     * MAC 设置
     */
    boolean nettySetMac(String imei, String channel);
}
