/*
 * Builds every Redis key string the program uses, as constants and static methods that join a
 * group prefix, a fixed middle part and a caller-supplied suffix with colons. Nothing is stored,
 * so callers can build keys in any order, and the same inputs always give the same key. Most
 * device keys start with DEVICE followed by a "JL_" tag, so all of them share the "device:"
 * namespace while the tag keeps each list type apart.
 */
package com.jl.common.utils;

public class RedisKeys {
    //前缀
    public static final String API = "api";
    public static final String APP = "app";
    public static final String SYS = "sys";
    public static final String USER = "user";
    public static final String DEVICE = "device";
    public static final String DELAY = "delay";
    public static final String HISTORY = "history";
    /**
     * Each of these constants equals what getSysConfigKey returns for its last segment:
     * getSysConfigKey("sms") gives "sys:config:sms", the same string as SMS_CONFIG.
     */
    public static final String SMS_CONFIG = "sys:config:sms";
    public static final String LOGIN_CONFIG = "sys:config:login";
    public static final String EMAIL_CONFIG = "sys:config:email";
    public static final String LOCALE_CONFIG = "sys:config:locale";
    public static final String EXPIRED_CONFIG = "sys:config:expired";

    /**
     * This prefix sits under "user:", not "sys:". Its trailing colon lets callers append an
     * identifier directly.
     */
    public static final String SYS_SHIRO_SESSION = "user:shiro:session:";
    public static final String USER_MANAGE_DEVICE_INFO = "user:manage:device:";
    public static final String USER_MANAGE_TERMINAL_INFO = "user:manage:terminal:";
    public static final String DELAY_GENERATE_ORDER = "delay:generateOrder:";


    public static String getSysConfigKey(String key) {
        return "sys:config:" + key;
    }
    public static String getDelayGenerateOrderKey(Long alertId) {
        // A Long is joined as its decimal text, so alertId 42 gives "delay:generateOrder:42", and
        // a null alertId gives "delay:generateOrder:null".
        return DELAY_GENERATE_ORDER + alertId;
    }

    /**
     * 设备相关
     */
    public static String getDeviceNoSet() {
        // Takes no argument and always returns the one fixed key "device:JL_deviceNO_set:", which
        // keeps the trailing colon.
        return DEVICE+":JL_deviceNO_set:";
    }

    public static String getClientIdByIP(String ip){
        return DEVICE+":JL_clientId_ip:" + ip;
    }
    public static String getClientIdByMacNo(String macno){
        return DEVICE+":JL_clientId_macno:" + macno;
    }
    public static String getDeviceMacNoByClientId(String clientId){
        return DEVICE+":JL_deviceMac_clientId:" + clientId;
    }
    public static String getDeviceKey(String key) {
        return DEVICE + ":JL_device_:" + key;
    }
    public static String getDeviceIpKey(String key) {
        return DEVICE + ":JL_deviceIp_:" + key;
    }
    public static String getDeviceAcListKey(String key) {
        return DEVICE+":JL_deviceAcList_:" + key;
    }
    public static String getDeviceOutListKey(String key) {
        return DEVICE+":JL_deviceOutList_:" + key;
    }
    public static String getDeviceFanListKey(String key) {
        return DEVICE+":JL_deviceFanList_:" + key;
    }
    public static String getDeviceDoorListKey(String key) {
        return DEVICE+":JL_deviceDoorList_:" + key;
    }
    public static String getDeviceSwitchListKey(String key) {
        return DEVICE+":JL_deviceSwitchList_:" + key;
    }
    public static String getManagedSwitchListKey(String key) {
        return DEVICE+":JL_ManagedSwitchList_:" + key;
    }
    public static String getDeviceLeakageListKey(String key) {
        return DEVICE+":JL_deviceLeakageList_:" + key;
    }
    public static String getDeviceZchListKey(String key) {
        return DEVICE+":JL_deviceZchList_:" + key;
    }
    public static String getDeviceAirListKey(String key) {
        return DEVICE+":JL_deviceAirList_:" + key;
    }
    public static String getDeviceUpsListKey(String key) {
        return DEVICE+":JL_deviceUpsList_:" + key;
    }
    public static String getDeviceCircuitBreakerListKey(String key) {
        return DEVICE+":JL_deviceCircuitBreakerList_:" + key;
    }
    public static String getDeviceMeterListKey(String key) {
        return DEVICE+":JL_deviceMeterList_:" + key;
    }
    public static String getDeviceMeterTwoListKey(String key) {
        return DEVICE+":JL_deviceMeterTwoList_:" + key;
    }
    public static String getDeviceElectricListKey(String key) {
        return DEVICE+":JL_deviceElectricList_:" + key;
    }
    public static String getLiangQingListKey(String key) {
        // Unlike the neighbouring list keys, this tag has no trailing underscore, so key "X" gives
        // "device:JL_liangQing:X".
        return DEVICE+":JL_liangQing:" + key;
    }

    public static String getDeviceSensorVolListKey(String key) {
        return DEVICE+":JL_deviceSensorVolList_:" + key;
    }
    public static String getDeviceSensorCurrentListKey(String key) {
        return DEVICE+":JL_deviceSensorCurrentList_:" + key;
    }
    // 设备状态返回时间记录
    public static String getDeviceRecordStatus(String key) {
        return DEVICE+":JL_getDeviceRecordStatus_:" + key;
    }
    // 设备空开配置
    public static String getCircuitBreakerConfigKey(String key) {
        return DEVICE+":JL_circuitBreakerConfig:" + key;
    }
    // 设备开关配置
    public static String getDeviceOpenConfigKey(String key) {
        return DEVICE+":JL_openConfig:" + key;
    }

    public static String getTemporaryIpKey(String key) {
        // The five temporary keys share "device:temporary:" and differ only in the next segment.
        // For example, key "A1" yields "device:temporary:ip:A1" here and
        // "device:temporary:mask:A1" below.
        return DEVICE + ":temporary:ip:" + key;
    }

    public static String getTemporaryMaskKey(String key) {
        return DEVICE + ":temporary:mask:" + key;
    }

    public static String getTemporaryGatewayKey(String key) {
        return DEVICE + ":temporary:gateway:" + key;
    }

    public static String getTemporaryIpv6Key(String key) {
        return DEVICE + ":temporary:ipv6:" + key;
    }

    public static String getTemporaryIpv6BroadcastKey(String key) {
        return DEVICE + ":temporary:ipv6Broadcast:" + key;
    }
    /**
     * 记录
     */
    public static String getHistoryKey(String sn, int type) {
        // Type 1 maps to "ac", type 2 to "out", and any other value falls through to "zch". For
        // example, sn "S1" with type 2 gives "history:S1:out", and with type 7 gives
        // "history:S1:zch".
        return HISTORY + ":"+sn+":" + (type == 1 ? "ac" : (type == 2 ? "out":"zch"));
    }
    public static String getApiUserSelectDevice(String key) {
        return API+":updateClient:" + key;
    }
    /**
     * 照片等
     */
    public static String getShotPhotoCount(String key) {
        // This key and the one below have no group prefix, so they sit outside the api, app, sys,
        // user, device, delay and history namespaces.
        return "shotPhoto:" + key;
    }
    public static String getAcKwhTime(String key) {
        return "acKwh:" + key;
    }

    /**
     * App
     */
    public static String getAppAuthTokenKey(String key) {
        // AccountController reads the logged-in account from this key and deletes it after a
        // successful password change.
        return APP + ":authToken:" + key;
    }
}
