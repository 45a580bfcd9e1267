package com.jl.common.aspect;

import com.jl.common.annotation.DeviceFilter;
import com.jl.common.utils.WrapperUtils;
import com.jl.modules.config.service.SysDeviceGroupRelevanceService;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

import java.util.Map;

/**
 * 设备过滤切面：按登录用户的设备分组把可见设备放入 Map 参数的 deviceFilter
 */
@Aspect
@Component
public class DeviceFilterAspect {

    /**
     * Resolved through a lazy proxy on first call.
     */
    @Lazy
    @Autowired
    private SysDeviceGroupRelevanceService sysDeviceGroupRelevanceService;

    @SuppressWarnings("unchecked")
    @Before("@annotation(deviceFilter)")
    public void deviceFilter(JoinPoint point, DeviceFilter deviceFilter) {
        // Only a Map first argument is filtered; any other call passes through without a device
        // query.
        Object params = point.getArgs().length > 0 ? point.getArgs()[0] : null;
        if (params instanceof Map) {
            WrapperUtils.applyDeviceIdFilter((Map<String, Object>) params,
                    sysDeviceGroupRelevanceService.queryDevice(deviceFilter.type()));
        }
    }
}
