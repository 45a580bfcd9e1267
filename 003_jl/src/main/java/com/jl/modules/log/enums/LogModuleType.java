/*
 * Lists log module categories, each tied to a message key. getI18nByOrdinal turns a position into
 * that key and returns OTHER's key for anything out of range, so the constants must keep their
 * order.
 */
package com.jl.modules.log.enums;

/**
 * 日志模块类型
 */
public enum LogModuleType {
    /**
     * 其他
     */
    OTHER("log.other"),

    /**
     * 系统模块日志
     */
    SYSTEM("log.module.system"),


    /**
     * 配置模块日志
     */
    CONFIG("log.module.config"),

    /**
     * 设备模块日志
     */
    DEVICE("log.module.device"),

    /**
     * 终端模块日志
     */
    TEMINAL("log.module.terminal");

    private final String i18n;

    /**
     * Example: 3 yields DEVICE's log.module.device, and 5 yields log.other.
     */
    public static String getI18nByOrdinal(int index) {
        if (index < 0 || index >= LogModuleType.values().length) {
            return LogModuleType.OTHER.getI18n();
        }
        return LogModuleType.values()[index].getI18n();
    }

    LogModuleType(String i18n) {
        this.i18n = i18n;
    }

    public String getI18n() {
        return i18n;
    }
}
