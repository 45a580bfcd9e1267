/*
 * Enumerates kinds of logged actions, each bound to a message key under the log.action prefix,
 * with OTHER using log.other. getI18nByOrdinal maps an integer back to a key by the constant's
 * position in declaration order, and falls back to OTHER's key when the index is out of range.
 * Because the lookup is positional, inserting or reordering constants makes any integer taken from
 * an earlier ordinal resolve to a different key.
 */
package com.jl.modules.log.enums;

/**
 * 日志功能类型
 */
public enum LogActionType {
    /**
     * 其他
     */
    OTHER("log.other"),

    /**
     * 新增
     */
    INSERT("log.action.insert"),

    /**
     * 修改
     */
    UPDATE("log.action.update"),

    /**
     * 删除
     */
    DELETE("log.action.delete"),

    /**
     * 导出
     */
    EXPORT("log.action.export"),

    /**
     * 导入
     */
    IMPORT("log.action.import"),

    /**
     * 处理
     */
    HANDLE("log.action.handle"),

    /**
     * 登录
     */
    LOGIN("log.action.login"),

    /**
     * 云台登录
     */
    CLOUD_LOGIN("log.action.cloudLogin"),

    /**
     * snmp设置
     */
    SNMP_UPDATE("log.action.snmpUpdate"),

    /**
     * 黑白名单设置
     */
    BW_LIST_UPDATE("log.action.bwListUpdate"),

    /**
     * 自动告警设置
     */
    ALERT_UPDATE("log.action.alertUpdate"),

    /**
     * 报文修改
     */
    JSON_UPDATE("log.action.jsonUpdate"),

    /**
     * 摄像头管理
     */
    CAMERA_UPDATE("log.action.cameraUpdate"),

    /**
     * 联动弹窗
     */
    POPUP_UPDATE("log.action.popupUpdate"),

    /**
     * 告警过期
     */
    EXPIRED_UPDATE("log.action.expiredUpdate"),

    /**
     * 密码修改
     */
    PASSWORD_UPDATE("log.action.passwordUpdate"),

    /**
     * 清除
     */
    CLEAR("log.action.clear"),

    /**
     * 切换状态
     */
    SWITCH_STATUS("log.action.switchStatus"),

    /**
     * 切换全部状态
     */
    SWITCH_ALL_STATUS("log.action.switchAllStatus"),

    /**
     * 切换工况
     */
    SWITCH_CONDITION("log.action.switchCondition"),

    /**
     * 切换报文开关
     */
    SWITCH_MESSAGE_SWITCH("log.action.switchMessageSwitch"),

    /**
     * 搜索设备
     */
    SEARCH_DEVICE("log.action.searchDevice"),

    /**
     * 绑定
     */
    BIND("log.action.bind"),

    /**
     * 取消绑定
     */
    UNBIND("log.action.unbind"),

    /**
     * 摄像拍照
     */
    PHOTOGRAPH("log.action.photograph"),

    /**
     * 设置修改
     */
    TCP_INFO_UPDATE("log.action.tcpInfoUpdate"),

    /**
     * 复位
     */
    RESET("log.action.reset"),

    /**
     * 查询
     */
    QUERY("log.action.query"),

    /**
     * 参数配置
     */
    CONFIGURE("log.action.configure"),

    /**
     * 切换模式
     */
    SWITCH_MODE("log.action.switchMode"),

    /**
     * 添加设备区域
     */
    ADD_DEVICE_REGION("log.action.addDeviceRegion"),

    /**
     * 进入
     */
    ENTER("log.action.enter"),

    /**
     * 切换轮巡状态
     */
    SWITCH_PATROL_STATUS("log.action.switchPatrolStatus"),

    /**
     * 指定
     */
    ASSIGN_ORDER("log.action.assign"),

    /**
     * 抢占工单
     */
    RUSH_ORDER("log.action.rush"),

    /**
     * These constants also take fixed ordinals by position; OTHER is ordinal 0, so
     * getI18nByOrdinal(0) yields log.other, and appending at the end leaves earlier ordinals
     * unchanged.
     */
    GPRS_CONFIG("log.action.gprsConfig"),

    GPRS_SWITCH("log.action.gprsSwitch"),

    GPS_SWITCH("log.action.gpsSwitch"),

    SHIELD("log.action.shield"),

    RESTART("log.action.restart"),

    EXPORT_CONFIG("log.action.exportConfig"),

    IMPORT_CONFIG("log.action.importConfig"),

    UPGRADE("log.action.upgrade"),

    /**
     * 开门
     */
    OPEN_CONFIG("log.action.openConfig"),

    /**
     * 执行
     */
    EXECUTE("log.action.execute"),

    /**
     * 启用
     */
    ENABLE("log.action.enable"),

    /**
     * 禁用
     */
    DISABLE("log.action.disable"),

    /**
     * 复制
     */
    COPY("log.action.copy"),

    /**
     * 测试
     */
    TEST("log.action.test");

    /**
     * Message key for this constant, assigned once by the constructor and never changed.
     */
    private final String i18n;

    /**
     * Example: index 1 resolves to INSERT and returns log.action.insert, while -1 or
     * values().length returns OTHER's log.other.
     */
    public static String getI18nByOrdinal(int index) {
        // values() returns a new array on each call, and the valid path here calls it twice; the
        // check covers both negative and too-large indexes.
        if (index < 0 || index >= LogActionType.values().length) {
            // An out-of-range index falls back to OTHER's key instead of throwing
            // ArrayIndexOutOfBoundsException.
            return LogActionType.OTHER.getI18n();
        }
        return LogActionType.values()[index].getI18n();
    }

    /**
     * Enum constructors are implicitly private, so only the constants above can supply keys.
     */
    LogActionType(String i18n) {
        this.i18n = i18n;
    }

    /**
     * Returns the raw key, such as log.action.login, not display text.
     */
    public String getI18n() {
        return i18n;
    }
}
