package com.jl.common.annotation;

import com.jl.common.utils.Constant;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Device data filter: the aspect limits the query to the devices of the user's device group.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DeviceFilter {
    /**
     * Kind of devices to filter on.
     */
    Constant.DeviceType type() default Constant.DeviceType.DEVICE;
}
