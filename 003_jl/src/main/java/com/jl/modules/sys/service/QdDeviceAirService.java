/*
 * Service contract for temperature control records: paging by parameter map, handling device data
 * by imei, and sending a settings entity to the device.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceAirEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;

import java.util.Map;

/**
 * 温控
 */

public interface QdDeviceAirService extends IService<QdDeviceAirEntity> {


    PageUtils queryPage(Map<String, Object> params);


    void deviceAir(String imei, QdDeviceEntity deviceEntity);

    /**
     * Takes the whole settings entity and reports success as a boolean.
     */
    boolean nettySendDeviceAirSet(QdDeviceAirEntity deviceAir);
}
