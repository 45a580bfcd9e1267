package com.jl.modules.log.enums;

/**
 * 日志动作状态
 */
public enum LogActionStatus {
    /**
     * 成功
     */
    SUCCESS,
    /**
     * 失败
     */
    FAIL
}
