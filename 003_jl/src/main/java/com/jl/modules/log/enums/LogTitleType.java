package com.jl.modules.log.enums;

/**
 * Sub-module titles for operation logs. Records store the ordinal, so new constants belong only at
 * the end. The numeric suffixes in the keys are not ordinals: "log.sub.title.system.8" is skipped,
 * and the DEVICE, TERMINAL and config groups restart their numbering.
 */
public enum LogTitleType {

    /** 其他 */
    OTHER("log.other"),

    /** 系统-配置管理 */
    SYS_CONFIG("log.sub.title.system.1"),

    /** 系统-部门管理 */
    SYS_DEPT("log.sub.title.system.2"),

    /** 系统-日志管理 */
    SYS_LOG("log.sub.title.system.3"),

    /** 系统-登录日志 */
    SYS_LOGIN("log.sub.title.system.4"),

    /** 系统-菜单管理*/
    SYS_MENU("log.sub.title.system.5"),

    /** 系统-角色管理 */
    SYS_ROLE("log.sub.title.system.6"),

    /** 系统-用户管理 */
    SYS_USER("log.sub.title.system.7"),

    /**系统-关于机器 */
    SYS_ABOUT("log.sub.title.system.9"),

    /**
     * Uses suffix 10 directly after 9, although the constant sits right after SYS_ABOUT.
     */
    SYS_ACCOUNT("log.sub.title.system.10"),



    /** 设备模块*/
    DEVICE("log.sub.title.device"),

    /** 设备 - 告警 */
    DEVICE_ALERT("log.sub.title.device.1"),

    /** 设备 - 空调 */
    DEVICE_AC("log.sub.title.device.2"),

    /** 设备 - 环境量 */
    DEVICE_AIR("log.sub.title.device.3"),

    /** 设备 - 告警输入 */
    DEVICE_ALERT_IN("log.sub.title.device.4"),

    /** 设备 - 告警输出联动 */
    DEVICE_ALERT_LINKAGE("log.sub.title.device.5"),

    /** 设备 - 告警输出 */
    DEVICE_ALERT_OUT("log.sub.title.device.6"),

    /** 设备 - 搜索设备 */
    DEVICE_SEARCH("log.sub.title.device.7"),

    /** 设备 - 摄像头 */
    DEVICE_CAMERA("log.sub.title.device.8"),

    /** 设备 - 断路器 */
    DEVICE_CIRCUIT_BREAKER("log.sub.title.device.9"),

    /** 设备 - 除湿 */
    DEVICE_DEHUMIDIFY("log.sub.title.device.10"),

    /** 设备 - 门 */
    DEVICE_DOOR("log.sub.title.device.11"),

    /** 设备 - 风扇 */
    DEVICE_FAN("log.sub.title.device.12"),

    /** 设备 - 灯 */
    DEVICE_LAMP("log.sub.title.device.13"),

    /** 设备 - 环境监测 */
    DEVICE_HJJC("log.sub.title.device.14"),

    /** 设备 - IPC */
    DEVICE_IPC("log.sub.title.device.15"),

    /** 设备 - IP */
    DEVICE_IP("log.sub.title.device.16"),

    /** 设备 - 总电能表 */
    DEVICE_KWH("log.sub.title.device.17"),

    /** 设备 - MAC */
    DEVICE_MAC("log.sub.title.device.18"),

    /** 设备 - 支路电能表 */
    DEVICE_METER("log.sub.title.device.19"),

    /** 设备 - 光功率 */
    DEVICE_OPTICAL_POWER("log.sub.title.device.20"),

    /** 环境监测 - 出风 */
    DEVICE_OUT("log.sub.title.device.21"),

    /**环境监测 - PBX */
    DEVICE_PBX("log.sub.title.device.22"),

    /**环境监测 - PBX阈值设置 */
    DEVICE_PBX_AGREEMENT("log.sub.title.device.23"),

    /** 环境监测 - 费率 */
    DEVICE_RATE("log.sub.title.device.24"),

    /** 环境监测 - 太阳能 */
    DEVICE_SOLAR("log.sub.title.device.25"),

    /** 环境监测 - 水泵 */
    DEVICE_WATER_PUMP("log.sub.title.device.26"),

    /** 环境监测 - 风机 */
    DEVICE_WIND_MACHINE("log.sub.title.device.27"),

    /** 环境监测 - ZCH */
    DEVICE_ZCH("log.sub.title.device.28"),

    /** 环境监测 - 电压历史 */
    DEVICE_VOLTAGE_HISTORY("log.sub.title.device.29"),

    /** 环境监测 - 分组设置 */
    DEVICE_GROUP("log.sub.title.device.30"),

    /** 环境监测 - 时控 */
    DEVICE_TIME_SWITCH("log.sub.title.device.31"),

    /** 环境监测 - 工单 */
    DEVICE_WORK_ORDER("log.sub.title.device.32"),
    /** 环境监测 - 大屏 */
    DEVICE_LARGE_SCREEN("log.sub.title.device.33"),

    /**环境 - 终端管理*/
    TERMINAL("log.sub.title.terminal"),

    /** 终端 - 搜索终端 */
    TERMINAL_SEARCH("log.sub.title.terminal.1"),

    /** 系统配置 - 告警设置 */
    ALERT_NOTIFY("log.sub.title.config.1"),

    /** 系统配置 - 告警用户管理 */
    ALERT_PERSON("log.sub.title.config.2"),

    /** 系统配置 - 通知用户管理 */
    NOTIFY_PERSON("log.sub.title.config.3"),

    /** 系统配置 - 分组设置 */
    DEVICE_GROUP_CONFIG("log.sub.title.config.4"),

    /** 系统配置 - 邮件设置 */
    EMAIL_CONFIG("log.sub.title.config.5"),

    /** 系统配置 - 黑白名单 */
    WHITE_BLACK_LIST("log.sub.title.config.6"),

    /**系统配置 - 地图配置 */
    MAP_CONFIG("log.sub.title.config.7"),

    /**
     * Entries without a doc comment still take part in the ordinal sequence.
     */
    SMS_CONFIG("log.sub.title.config.8"),

    /**
     * Last constant. The following fields and methods depend on the semicolon ending the constant
     * list here.
     */
    LOGIN_CONFIG("log.sub.title.config.9");



    private final String i18n;

    /**
     * Returns OTHER's key for any ordinal outside 0 to values().length - 1, so corrupt or legacy
     * values still render a label.
     */
    public static String getI18nByOrdinal(int index) {
        if (index < 0 || index >= LogTitleType.values().length) {
            return LogTitleType.OTHER.getI18n();
        }
        return LogTitleType.values()[index].getI18n();
    }

    LogTitleType(String i18n) {
        this.i18n = i18n;
    }

    public String getI18n() {
        return i18n;
    }
}
