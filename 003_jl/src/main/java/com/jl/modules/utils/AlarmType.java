/*
 * Maps a pair of alarm codes, a category type and a warning number within it, to i18n keys for the
 * alarm's name and description. Constants cover type 1 alarms, type 3 camera alarms, type 4 switch
 * alarms and type 5 terminal alarms. UNDEFINED (-99, -99) is what every lookup falls back to when
 * no pair matches. Lookups scan all values in declaration order and the first match wins. The
 * getI18nString and getI18nDescribeString variants then resolve the key through I18nUtil, the
 * ByWarnno forms fix the type to 1, and the Object overloads parse the number first.
 */
package com.jl.modules.utils;

import com.jl.common.utils.I18nUtil;

public enum AlarmType {

    DOOR_ALARM(1,1,"alarm.in.doorAlarm","alarm.describe.1.1"),
    IN(1,2,"alarm.in.in","alarm.describe.1.2"),
    TEMP(1,3,"alarm.in.temp","alarm.describe.1.3"),
    AC_IN(1,4,"alarm.in.ac.in","alarm.describe.1.4"),
    AC_OUT(1,5,"alarm.in.ac.out","alarm.describe.1.5"),
    DC_OUT(1,6,"alarm.in.dc.out","alarm.describe.1.6"),
    FIBER_LINK(1,7,"alarm.in.fiber.link","alarm.describe.1.7"),
    SWITCH_LINK_DOWN(1,8,"alarm.in.switch","alarm.describe.1.8"),
    ABNORMAL(1,9,"alarm.in.abnormal","alarm.describe.1.9"),
    DOOR_PASSWORD(1,10,"alarm.in.door.password","alarm.describe.1.10"),
    ZCH_ERROR(1,11,"alarm.in.zch.error","alarm.describe.1.11"),
    ELECTRICITY(1,12,"alarm.in.electricity","alarm.describe.1.12"),
    GPRS_ERROR(1,13,"gprs.error","alarm.describe.1.13"),
    DC_IN(1,14,"alarm.dc.in","alarm.describe.1.14"),
    HUMIDITY(1,15,"alarm.in.humidity","alarm.describe.1.15"),
    BOX_TILT(1,16,"alarm.box.tilt","alarm.describe.1.16"),
    CUT_OFF(1,17,"alarm.in.Cut.off","alarm.describe.1.17"),
    ZCH_CUT(1,18,"alarm.in.zch.cut","alarm.describe.1.18"),
    LEAKAGE(1,19,"alarm.in.Leakage","alarm.describe.1.19"),
    OPTICAL_FIBER_1(1,20,"alarm.optical.fiber1","alarm.describe.1.20"),
    OPTICAL_FIBER_2(1,21,"alarm.optical.fiber2","alarm.describe.1.21"),
    OPTICAL_FIBER_3(1,22,"alarm.optical.fiber3","alarm.describe.1.22"),
    OPTICAL_FIBER_4(1,23,"alarm.optical.fiber4","alarm.describe.1.23"),
    AIR_SWITCH_TRIP(1,24,"alarm.air.switch.trip","alarm.describe.1.24"),
    DEVICE_ACCESS(1,25,"alarm.device.access","alarm.describe.1.25"),
    FAN_FAIL(1,26,"alarm.fan.fail","alarm.describe.1.26"),
    HJ_1(1,27,"alarm.hj1","alarm.describe.1.27"),
    HJ_2(1,28,"alarm.hj2","alarm.describe.1.28"),
    AIR_OFFLINE(1,29,"alarm.air.offline","alarm.describe.1.29"),
    UPS_OFFLINE(1,30,"alarm.ups.offline","alarm.describe.1.30"),
    BATTERY_OFFLINE(1,31,"alarm.battery.offline","alarm.describe.1.31"),
    EMBEDDED_OFFLINE(1,32,"alarm.embedded.offline","alarm.describe.1.32"),
    INSIDE_OFFLINE(1,33,"alarm.inside.offline","alarm.describe.1.33"),
    METER_OFFLINE(1,34,"alarm.meter.offline","alarm.describe.1.34"),
    LOCK_OFFLINE(1,35,"alarm.lock.offline","alarm.describe.1.35"),
    LOCK_OPEN(1,36,"alarm.lock.open","alarm.describe.1.36"),
    FIRE_FAIL(1,37,"alarm.fire.fail","alarm.describe.1.37"),
    SENSOR_VOL(1,38,"alarm.sensor.vol","alarm.describe.1.38"),
    SENSOR_CURRENT(1,39,"alarm.sensor.current","alarm.describe.1.39"),
    METER_TWO_VOL(1,40,"alarm.meterTwo.vol","alarm.describe.1.40"),
    WATER_PUMP(1,41,"alarm.water.pump","alarm.describe.1.41"),
    WIND_MACHINE(1,42,"alarm.wind.machine","alarm.describe.1.42"),
    PV_OFFLINE(1,43,"alarm.pv.offline","alarm.describe.1.43"),
    BATTERY_VOL_LOW(1,44,"alarm.battery.vol.low","alarm.describe.1.44"),
    ZERO_FIRE_LINE(1,45,"alarm.zero.fire.line","alarm.describe.1.45"),
    NO_GROUND(1,46,"alarm.no.ground","alarm.describe.1.46"),
    ZCH_OVER_CURRENT(1,47,"alarm.zch.over.current","alarm.describe.1.47"),
    ZCH_UNDER_VOLTAGE(1,48,"alarm.zch.under.voltage","alarm.describe.1.48"),
    ZCH_OVER_VOLTAGE(1,49,"alarm.zch.over.voltage","alarm.describe.1.49"),


    CAMERA_MOTION_DETECTION(3,1,"alarm.camera.1","alarm.describe.3.1"),
    CAMERA_OCCLUSION(3,2,"alarm.camera.2","alarm.describe.3.2"),
    CAMERA_OTHER(3,3,"alarm.camera.3","alarm.describe.3.3"),
    CAMERA_OFFLINE(3,4,"alarm.camera.4","alarm.describe.3.4"),

    SWITCH_LINK_DOWN_OUT(4, 1, "alarm.switch.1", "alarm.describe.4.1"),
    /**
     * This constant uses its name key as its description key as well, so both lookups resolve to
     * the same text.
     */
    ALERT_PBX_PORT_FLOW(4, 2, "alarm.switch.2", "alarm.switch.2"),

    /**
     * Shares its name key with CAMERA_OFFLINE, so both show the same name.
     */
    TERMINAL_OFFLINE(5,4,"alarm.camera.4","alarm.describe.5.4"),

    UNDEFINED(-99,-99,"alarm.undefined","alarm.undefined");

    //告警类型
    public static final int ALERT_IN = 1;
    /**
     * No constant has type 2 or 99, so a lookup with either type always ends at UNDEFINED.
     */
    public static final int ALERT_OUT = 2;
    public static final int ALERT_CAMERA = 3;
    public static final int ALERT_PBX_LINK_DOWN = 4;
    public static final int ALERT_TERMINAL_LINK_DOWN = 5;
    public static final int ALERT_OTHER = 99;

    public static final int ALERT_OUT_ALM_IN = 1;
    public static final int ALERT_OUT_ALM_OUT = 2;

    //告警联动 联动设备类型
    public static final int ALERT_LINKAGE_DEVICE_OUT = 1;
    public static final int ALERT_LINKAGE_ALERT_OUT = 2;

    //告警名称
    public static final String ALERT_I18N_CAMERA = "alarm.camera";
    public static final String ALERT_I18N_TERMINAL = "alarm.terminal";

    private final int type;
    /**
     * Warning numbers repeat across types. For example, 1 exists under types 1, 3 and 4, so only
     * the type and number together identify an alarm.
     */
    private final int warnno;
    private final String i18n;
    private final String description;

    AlarmType(int type, int warnno, String i18n, String description) {
        this.type = type;
        this.warnno = warnno;
        this.i18n = i18n;
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public int getWarnno() {
        return warnno;
    }

    public String getI18n() {
        return i18n;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Never returns null: an unmatched pair gives UNDEFINED. For example, (3, 2) gives
     * CAMERA_OCCLUSION and (2, 1) gives UNDEFINED.
     */
    public static AlarmType getAlarmTypeByTypeAndWarnno(int type,int warnno){
        for (AlarmType alarmType : AlarmType.values()){
            if (alarmType.getWarnno() == warnno && alarmType.getType() == type){
                return alarmType;
            }
        }
        return UNDEFINED;
    }

    /**
     * Same matching, but returns the name key; (1, 13) returns "gprs.error".
     */
    public static String getI18nByTypeAndWarnno(int type,int warnno){
        for (AlarmType alarmType : AlarmType.values()){
            if (alarmType.getWarnno() == warnno && alarmType.getType() == type){
                return alarmType.getI18n();
            }
        }
        return UNDEFINED.getI18n();
    }

    public static String getI18nStringByTypeAndWarnno(int type,int warnno){
        String i18nByTypeAndWarnno = getI18nByTypeAndWarnno(type, warnno);
        return I18nUtil.getMessage(i18nByTypeAndWarnno);
    }

    /**
     * String.valueOf turns null into "null", which fails to parse. Null, non-numeric, decimal or
     * out-of-range input therefore becomes -99, and the result is the undefined text. An Integer
     * 12 with type 1 resolves ELECTRICITY, while a Double 12.0 becomes "12.0" and falls back.
     */
    public static String getI18nStringByTypeAndWarnno(int type, Object warnno){
        int no = -99;
        try {
            no = Integer.parseInt(String.valueOf(warnno));
        }catch (Exception e){
        }
        return getI18nStringByTypeAndWarnno(type,no);
    }

    /**
     * Matches type 1 only, so camera, switch and terminal numbers are never matched here; 4 yields
     * AC_IN's key, not CAMERA_OFFLINE's.
     */
    public static String getI18nByWarnno(int warnno){
        for (AlarmType alarmType : AlarmType.values()){
            if (alarmType.getWarnno() == warnno && alarmType.getType() == ALERT_IN){
                return alarmType.getI18n();
            }
        }
        return UNDEFINED.getI18n();
    }

    public static String getI18nStringByWarnno(int warnno){
        String i18nByWarnno = getI18nByWarnno(warnno);
        return I18nUtil.getMessage(i18nByWarnno);
    }

    /**
     * Parses as the typed overload does, so unparsable input gives the undefined text.
     */
    public static String getI18nStringByWarnno(Object warnno){
        int no = -99;
        try {
            no = Integer.parseInt(String.valueOf(warnno));
        }catch (Exception e){
        }
        return getI18nStringByWarnno(no);
    }

    /**
     * Restricted to type 1 in the same way as getI18nByWarnno, returning the description key
     * instead.
     */
    public static String getI18nDescribeByWarnno(int warnno){
        for (AlarmType alarmType : AlarmType.values()){
            if (alarmType.getWarnno() == warnno && alarmType.getType() == ALERT_IN){
                return alarmType.getDescription();
            }
        }
        return UNDEFINED.getDescription();
    }

    /**
     * Same lookup as getAlarmTypeByTypeAndWarnno, returning only the description key or
     * UNDEFINED's.
     */
    public static String getI18nDescribeByTypeAndWarnno(int type,int warnno){
        for (AlarmType alarmType : AlarmType.values()){
            if (alarmType.getWarnno() == warnno && alarmType.getType() == type){
                return alarmType.getDescription();
            }
        }
        return UNDEFINED.getDescription();
    }

    public static String getI18nDescribeStringByWarnno(int warnno){
        String i18nByWarnno = getI18nDescribeByWarnno(warnno);
        return I18nUtil.getMessage(i18nByWarnno);
    }

    public static String getI18nDescribeStringByTypeAndWarnno(int type,int warnno){
        String i18nByTypeAndWarnno = getI18nDescribeByTypeAndWarnno(type, warnno);
        return I18nUtil.getMessage(i18nByTypeAndWarnno);
    }
    /**
     * Resolved on each call, so the text follows the current I18nUtil lookup.
     */
    public static String getUndefinedI18n(){
        return I18nUtil.getMessage(UNDEFINED.getI18n());
    }

}
