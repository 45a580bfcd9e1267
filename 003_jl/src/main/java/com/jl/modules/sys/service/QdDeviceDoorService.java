package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceDoorEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * 电子锁
 */

public interface QdDeviceDoorService extends IService<QdDeviceDoorEntity> {


    /**
     * Builds one page of electronic lock records filtered by the common device DTO.
     */
    PageUtils queryPage(CommonDeviceDTO params);

    /**
     * Handles door data reported by the device identified by imei.
     */
    void deviceDoor(String imei, QdDeviceEntity deviceEntity);

    /**
     * netty 设置门窗
     *
     * @param deviceId 设备id
     * @param channel  通道 1-门 2-窗
     * @param val      0-布防 1-撤防
     * @return true 成功 false 失败
     */
    boolean nettySetDoor(String deviceId, Integer channel, Integer val);
}
