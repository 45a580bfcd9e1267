package com.jl.modules.log.annotation;

import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogOperatorType;
import com.jl.modules.log.enums.LogTitleType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义操作日志记录注解
 */
@Target({ElementType.PARAMETER, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Log {
    /**
     * 模块类型
     */
    LogModuleType moduleType() default LogModuleType.SYSTEM;

    /**
     * 子模块类型
     */
    LogTitleType title() default LogTitleType.OTHER;

    /**
     * 功能类型
     */
    LogActionType actionType() default LogActionType.OTHER;

    /**
     * 操作人类型
     */
    LogOperatorType operatorType() default LogOperatorType.SYSTEM;

    /**
     * 是否保存请求的参数（默认保存）
     */
    boolean isSaveRequestData() default true;

    /**
     * 是否保存返回的参数数据（默认保存）
     */
    boolean isSaveResponseData() default true;

    /**
     * 过滤参数(filter key/filter value)
     */
    String[] excludeParamNames() default {};
}
