/*
 * Service contract for circuit breaker records. Runtime data and configuration for a device go
 * through two separate handlers, each given the imei and the device entity.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceCircuitBreakerEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * 空开
 */

public interface QdDeviceCircuitBreakerService extends IService<QdDeviceCircuitBreakerEntity> {


    PageUtils queryPage(CommonDeviceDTO params);

    void deviceCircuitBreaker(String imei, QdDeviceEntity deviceEntity);

    /**
     * Takes the same arguments as the runtime handler, so a caller has to pick the handler that
     * matches the data kind.
     */
    void deviceCircuitBreakerConfig(String imei, QdDeviceEntity deviceEntity);

    /**
     * 设置空开值
     */
    boolean setStatus(String deviceId, int status);
}
