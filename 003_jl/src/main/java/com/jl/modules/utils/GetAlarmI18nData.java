/*
 * Turns stored alarm, linkage and notification records into display names and descriptions in the
 * current locale, writing the text back into the same objects or maps it returns. formAlert is the
 * core: for each alert it branches on the numeric alert type (1 to 5), loads the matching record
 * through the injected services, resolves an AlarmType and assembles text from I18nUtil messages.
 * formWorkOrder reuses formAlert by building temporary alerts from work orders and copying the
 * results back by key. The map, linkage and notification methods apply simpler naming rules to
 * query rows. getI18nByAlertOutName maps stored output names that match fixed strings to message
 * keys.
 */
package com.jl.modules.utils;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.I18nUtil;
import com.jl.modules.config.entity.QdAlertNotifyEntity;
import com.jl.modules.sys.dao.QdDeviceDao;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceAlertInEntity;
import com.jl.modules.sys.entity.QdDeviceAlertLinkageEntity;
import com.jl.modules.sys.entity.QdDeviceAlertOutEntity;
import com.jl.modules.sys.entity.QdDeviceCameraEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceOutEntity;
import com.jl.modules.sys.entity.QdDevicePbxEntity;
import com.jl.modules.sys.entity.QdDevicePbxManagedEntity;
import com.jl.modules.sys.entity.QdDeviceWaterPumpEntity;
import com.jl.modules.sys.entity.QdTerminalEntity;
import com.jl.modules.sys.entity.QdWorkOrderEntity;
import com.jl.modules.sys.service.QdDeviceAlertInService;
import com.jl.modules.sys.service.QdDeviceAlertOutService;
import com.jl.modules.sys.service.QdDeviceCameraService;
import com.jl.modules.sys.service.QdDeviceOutService;
import com.jl.modules.sys.service.QdDevicePbxManagedService;
import com.jl.modules.sys.service.QdDevicePbxService;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.QdDeviceWaterPumpService;
import com.jl.modules.sys.service.QdTerminalService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class GetAlarmI18nData {

    /**
     * Used only by fromAlertLinkage, to read a device's AC output count when numbering DC outputs.
     */
    @Resource
    private QdDeviceDao qdDeviceDao;
    @Autowired
    private QdDeviceAlertInService qdDeviceAlertInService;
    @Autowired
    private QdDeviceAlertOutService qdDeviceAlertOutService;
    @Autowired
    private QdDeviceOutService qdDeviceOutService;
    @Autowired
    private QdDeviceCameraService qdDeviceCameraService;
    @Autowired
    private QdDevicePbxService qdDevicePbxService;
    @Autowired
    private QdTerminalService terminalService;
    @Autowired
    private QdDeviceWaterPumpService qdDeviceWaterPumpService;
    @Autowired
    private QdDevicePbxManagedService qdDevicePbxManagedService;
    /**
     * Injected as a lazy proxy, so the real service bean is resolved on first use; it is only
     * called for PV_OFFLINE alarms.
     */
    @Autowired
    @Lazy
    private QdDeviceService qdDeviceService;

    /**
     * JOINER separates the parts of a description and AND separates a label from its value, giving
     * text shaped like "name-label:value".
     */
    private static final String JOINER = "-";
    private static final  String AND = ":";

    /**
     * 市电输出
     */
    public static final int AC_OUT = 1;
    /**
     * 直流输出
     */
    public static final int DC_OUT = 2;

    /**
     * Example: warnName "Door" and childWarnno "2" give "Door-" + message "alert.list.14" + ":2";
     * the message is looked up without an explicit locale.
     */
    public static String generateDescription(String warnName, String childWarnno) {
        return warnName + JOINER + I18nUtil.getMessage("alert.list.14") + AND + childWarnno;
    }

    /**
     * Extends the two-argument form with a second label and the given name, e.g.
     * "Door-<label14>:2-<label15>:Front"; callers pass a name only when it is non-blank.
     */
    public static String generateDescription(String warnName, String childWarnno, String name) {
        return warnName + JOINER + I18nUtil.getMessage("alert.list.14") + AND + childWarnno + JOINER + I18nUtil.getMessage("alert.list.15") + AND + name;
    }

    /**
     * 告警类子类告警都是0或者没有子告警编号的，以下类型才显示
     */
    private static final EnumSet<AlarmType> SHOW_CHILD_WARNNO = EnumSet.of(
            AlarmType.DOOR_ALARM, AlarmType.SWITCH_LINK_DOWN, AlarmType.DC_IN,
            AlarmType.AIR_OFFLINE, AlarmType.UPS_OFFLINE, AlarmType.BATTERY_OFFLINE, AlarmType.METER_OFFLINE,
            AlarmType.LOCK_OFFLINE, AlarmType.LOCK_OPEN,
            AlarmType.ZCH_ERROR, AlarmType.ZCH_OVER_CURRENT, AlarmType.ZCH_OVER_VOLTAGE, AlarmType.ZCH_UNDER_VOLTAGE, AlarmType.ZCH_CUT
    );

    /**
     * Mutates each alert in place and returns the same list, so callers may ignore the return
     * value; nothing is added or removed. Every branch except an UNDEFINED alarm type, and an
     * unrecognized non-zero subtype for type 4, sets both alertName and describe. Each alert may
     * trigger one or two database lookups, so cost grows with list size.
     */
    public List<QdAlertEntity> formAlert(List<QdAlertEntity> alertList) {
        // The locale is read once per call and reused for every alert in the batch, although a few
        // lookups below omit it.
        Locale local = I18nUtil.getLocal();
        // The label only names the outer loop for the continue on an undefined alarm type.
        alertLoop:
        for (QdAlertEntity alert :
                alertList) {
            // Type 1 alerts are resolved through the alarm-input record named by alertId, whose
            // warnno selects the AlarmType and whose child number refines the description.
            if (alert.getAlertType() == 1) {//告警类
                QdDeviceAlertInEntity alertIn = qdDeviceAlertInService.selectById(alert.getAlertId());
                if (alertIn != null) {
                    // Both numbers are stored as strings; a null or blank child number is read as 0,
                    // any other null, blank or non-numeric value throws NumberFormatException and
                    // stops the whole batch, not just this alert.
                    int warnno = Integer.parseInt(alertIn.getWarnno());
                    int childWarnno = StringUtils.isBlank(alertIn.getChildWarnno()) ? 0 : Integer.parseInt(alertIn.getChildWarnno());
                    // The AlarmType is looked up by category 1 and warnno; an unknown pair yields
                    // UNDEFINED.
                    AlarmType alarmType = AlarmType.getAlarmTypeByTypeAndWarnno(1, warnno);
                    // An UNDEFINED type is skipped entirely, leaving that alert's name and
                    // description as they were passed in.
                    if (alarmType == AlarmType.UNDEFINED) {
                        continue alertLoop;
                    }

                    // Types in SHOW_CHILD_WARNNO always show the child number, even when it is 0
                    // from a blank value.
                    if (SHOW_CHILD_WARNNO.contains(alarmType)) {
                        alert.setAlertName(I18nUtil.getMessage(alarmType.getI18n(), local));
                        alert.setDescribe(generateDescription(I18nUtil.getMessage(alarmType.getDescription(), local), String.valueOf(childWarnno)));
                    } else if (AlarmType.AC_OUT.equals(alarmType) || AlarmType.DC_OUT.equals(alarmType)) {//设备输出
                        alert.setAlertName(I18nUtil.getMessage(alarmType.getI18n(), local));
                        // The output is matched by device, AC or DC kind (1 or 2) and pno equal to
                        // the child number; selectOne returns null when no row matches.
                        QdDeviceOutEntity out = qdDeviceOutService.selectOne(new EntityWrapper<QdDeviceOutEntity>()
                                .eq("device_id", alert.getDeviceId())
                                .eq("type", AlarmType.AC_OUT.equals(alarmType) ? AC_OUT : DC_OUT)
                                .eq("pno", childWarnno));
                        // Without a matching named output only the child number is shown; with
                        // one, the output name is appended through the three-argument
                        // generateDescription.
                        if (out == null || StringUtils.isBlank(out.getName())) {
                            alert.setDescribe(generateDescription(I18nUtil.getMessage(alarmType.getDescription(), local), String.valueOf(childWarnno)));
                        } else {
                            alert.setDescribe(generateDescription(I18nUtil.getMessage(alarmType.getDescription(), local), String.valueOf(childWarnno), out.getName()));
                        }
                    } else if (AlarmType.CUT_OFF.equals(alarmType)) {
                        alert.setAlertName(I18nUtil.getMessage(alarmType.getI18n(), local));
                        QdDeviceOutEntity out = qdDeviceOutService.selectOne(new EntityWrapper<QdDeviceOutEntity>()
                                .eq("device_id", alert.getDeviceId())
                                .eq("pno", childWarnno));
                        if (out == null || StringUtils.isBlank(out.getName())) {
                            alert.setDescribe(generateDescription(I18nUtil.getMessage(alarmType.getDescription(), local), String.valueOf(childWarnno)));
                        } else {
                            alert.setDescribe(I18nUtil.getMessage(alarmType.getDescription(), local));
                        }
                    } else if (AlarmType.DEVICE_ACCESS.equals(alarmType)) {
                        alert.setAlertName(I18nUtil.getMessage(alarmType.getI18n(), local));
                        alert.setDescribe(I18nUtil.getMessage(alarmType.getDescription(), local));
                    } else if (AlarmType.HJ_1.equals(alarmType)) {
                        alert.setAlertName(I18nUtil.getMessage(alarmType.getI18n(), local));
                        // Child numbers 1 to 3 append a fixed particle-size suffix to the
                        // description; any other value leaves the plain description.
                        if (childWarnno == 1) {
                            alert.setDescribe(I18nUtil.getMessage(alarmType.getDescription(), local) + JOINER + "PM1");
                        } else if (childWarnno == 2) {
                            alert.setDescribe(I18nUtil.getMessage(alarmType.getDescription(), local) + JOINER + "PM2.5");
                        } else if (childWarnno == 3) {
                            alert.setDescribe(I18nUtil.getMessage(alarmType.getDescription(), local) + JOINER + "PM10");
                        } else {
                            alert.setDescribe(I18nUtil.getMessage(alarmType.getDescription(), local));
                        }
                    } else if (AlarmType.HJ_2.equals(alarmType)) {
                        alert.setAlertName(I18nUtil.getMessage(alarmType.getI18n(), local));
                        // Child numbers 1 to 4 append a fixed gas name; any other value, including
                        // 0, leaves the plain description.
                        if (childWarnno == 1) {
                            alert.setDescribe(I18nUtil.getMessage(alarmType.getDescription(), local) + JOINER + "CO2");
                        } else if (childWarnno == 2) {
                            alert.setDescribe(I18nUtil.getMessage(alarmType.getDescription(), local) + JOINER + "CO");
                        } else if (childWarnno == 3) {
                            alert.setDescribe(I18nUtil.getMessage(alarmType.getDescription(), local) + JOINER + "CH4");
                        } else if (childWarnno == 4) {
                            alert.setDescribe(I18nUtil.getMessage(alarmType.getDescription(), local) + JOINER + "H2S");
                        } else {
                            alert.setDescribe(I18nUtil.getMessage(alarmType.getDescription(), local));
                        }
                    } else if (AlarmType.FIRE_FAIL.equals(alarmType)) {
                        alert.setAlertName(I18nUtil.getMessage(alarmType.getI18n(), local));
                        // Child numbers up to 8 (including 0) add the ".1" sub-label, 9 to 12 add
                        // the ".2" sub-label, and higher numbers add none; e.g. 10 gives
                        // description + "-" + sub-label 2 + ":10" after generateDescription.
                        if (childWarnno <= 8) {
                            alert.setDescribe(generateDescription(I18nUtil.getMessage(alarmType.getDescription(), local) + JOINER + I18nUtil.getMessage("alarm.other.describe.1.37.1", local), String.valueOf(childWarnno)));
                        } else if (childWarnno <= 12) {
                            alert.setDescribe(generateDescription(I18nUtil.getMessage(alarmType.getDescription(), local) + JOINER + I18nUtil.getMessage("alarm.other.describe.1.37.2", local), String.valueOf(childWarnno)));
                        } else {
                            alert.setDescribe(generateDescription(I18nUtil.getMessage(alarmType.getDescription(), local), String.valueOf(childWarnno)));
                        }
                    } else if (AlarmType.METER_TWO_VOL.equals(alarmType)) {
                        alert.setAlertName(I18nUtil.getMessage(alarmType.getI18n(), local));
                        // Starts empty so that a child number outside 1 to 3 falls through to
                        // showing the raw number.
                        String warnnoName = "";
                        if (childWarnno == 1) {
                            // The phase letter is passed as the message argument; these lookups do
                            // not pass the batch locale.
                            warnnoName = I18nUtil.getMessage("device.meter.phase", new Object[]{"A"});
                        } else if (childWarnno == 2) {
                            warnnoName = I18nUtil.getMessage("device.meter.phase", new Object[]{"B"});
                        } else if (childWarnno == 3) {
                            warnnoName = I18nUtil.getMessage("device.meter.phase", new Object[]{"C"});
                        }
                        if (StringUtils.isNotBlank(warnnoName)) {
                            alert.setDescribe(generateDescription(I18nUtil.getMessage(alarmType.getDescription(), local), warnnoName));
                        } else {
                            alert.setDescribe(generateDescription(I18nUtil.getMessage(alarmType.getDescription(), local), String.valueOf(childWarnno)));
                        }
                    } else if (AlarmType.WATER_PUMP.equals(alarmType) || AlarmType.WIND_MACHINE.equals(alarmType)) {
                        alert.setAlertName(I18nUtil.getMessage(alarmType.getI18n(), local));
                        // Water pumps are stored with type 0 and wind machines with type 1 in the
                        // same table, matched by device and pno equal to the child number.
                        QdDeviceWaterPumpEntity waterPumpOrWindMachine = qdDeviceWaterPumpService.selectOne(new EntityWrapper<QdDeviceWaterPumpEntity>()
                                .eq("device_id", alert.getDeviceId())
                                .eq("type", alarmType == AlarmType.WATER_PUMP ? 0 : 1)
                                .eq("pno", childWarnno));
                        if (waterPumpOrWindMachine == null || StringUtils.isBlank(waterPumpOrWindMachine.getName())) {
                            alert.setDescribe(generateDescription(I18nUtil.getMessage(alarmType.getDescription(), local), String.valueOf(childWarnno)));
                        } else {
                            alert.setDescribe(generateDescription(I18nUtil.getMessage(alarmType.getDescription(), local), String.valueOf(childWarnno), waterPumpOrWindMachine.getName()));
                        }
                    } else if (AlarmType.PV_OFFLINE.equals(alarmType)) {
                        // 从设备配置信息中判断充电控制功能是否开启
                        JSONObject config = qdDeviceService.getOpenConfigBySN(alert.getDeviceSn());
                        // When the device's open config reports chargeControl as true, both name
                        // and description come from the same message key instead of the AlarmType
                        // keys.
                        if (config != null && config.getJSONObject("function").getBooleanValue("chargeControl")) {
                            alert.setAlertName(I18nUtil.getMessage("alarm.describe.1.43.2"));
                            alert.setDescribe(I18nUtil.getMessage("alarm.describe.1.43.2"));
                        } else {
                            alert.setAlertName(I18nUtil.getMessage(alarmType.getI18n(), local));
                            alert.setDescribe(I18nUtil.getMessage(alarmType.getDescription(), local));
                        }
                    } else {
                        alert.setAlertName(I18nUtil.getMessage(alarmType.getI18n(), local));
                        alert.setDescribe(I18nUtil.getMessage(alarmType.getDescription(), local));
                    }
                } else {
                    // An alert whose alarm-input record no longer exists gets the undefined text
                    // for both fields.
                    alert.setAlertName(AlarmType.getUndefinedI18n());
                    alert.setDescribe(AlarmType.getUndefinedI18n());
                }
            } else if (alert.getAlertType() == 2) {//开出量
                // Type 2 alerts read an alert-output record; its type 1 selects the first
                // direction label and any other value the second.
                QdDeviceAlertOutEntity alertOut = qdDeviceAlertOutService.selectById(alert.getAlertId());
                if (alertOut != null) {
                    String alertType;
                    if (alertOut.getType() == 1) {
                        alertType = I18nUtil.getMessage("device.alert.out.in", local);
                    } else {
                        alertType = I18nUtil.getMessage("device.alert.out.out", local);
                    }
                    // The default name is formatted from the direction label and the record's
                    // warnno.
                    String name = I18nUtil.getMessage("device.alert.out.name", new Object[]{alertType, alertOut.getWarnno()}, local);
                    alert.setAlertName(name);
                    // A stored output name takes priority for the description and is passed
                    // through getI18nByAlertOutName; otherwise the description repeats the
                    // formatted name.
                    if (StringUtils.isNotBlank(alertOut.getName())) {
                        alert.setDescribe(getI18nByAlertOutName(alertOut.getName()));
                    } else {
                        alert.setDescribe(name);
                    }
                } else {
                    alert.setAlertName(AlarmType.getUndefinedI18n());
                    alert.setDescribe(AlarmType.getUndefinedI18n());
                }
            } else if (alert.getAlertType() == 3) {//摄像机
                QdDeviceCameraEntity camera = qdDeviceCameraService.selectById(alert.getAlertId());
                // Type 3 alerts are named from category 3 and the alert's own type; the camera
                // record only enriches the description with its IP and name.
                alert.setAlertName(AlarmType.getI18nStringByTypeAndWarnno(3, alert.getType()));
                if (camera != null) {
                    alert.setDescribe(I18nUtil.getMessage("alarm.camera.describe.1", new Object[]{AlarmType.getI18nDescribeStringByTypeAndWarnno(3, alert.getType().intValue()), camera.getIp(), camera.getCameraName()}, local));
                } else {
                    alert.setDescribe(AlarmType.getI18nDescribeStringByTypeAndWarnno(3, alert.getType()));
                }
            } else if (alert.getAlertType() == 4) {//交换机
                // For type 4, subtype 0 reads a record from the PBX service by alertId, while
                // non-zero subtypes read a managed-PBX record by alertId.
                if (!alert.getType().equals(0)) {
                    //过滤出监控类型为设备连线告警
                    QdDevicePbxManagedEntity managedEntity = qdDevicePbxManagedService.selectById(alert.getAlertId());
                    //判断监控类型
                    if (1 == alert.getType()) {
                        // Subtype 1 uses the SWITCH_LINK_DOWN_OUT texts and subtype 2 the
                        // ALERT_PBX_PORT_FLOW texts; the description message receives the IP, link
                        // number and link name when the record exists.
                        alert.setAlertName(I18nUtil.getMessage(AlarmType.SWITCH_LINK_DOWN_OUT.getI18n(), local));
                        if (managedEntity != null) {
                            alert.setDescribe(I18nUtil.getMessage("alarm.pbx.describe.1", new Object[]{I18nUtil.getMessage(AlarmType.SWITCH_LINK_DOWN_OUT.getDescription(), local),
                                    managedEntity.getPbxIp(), String.valueOf(managedEntity.getLink()), managedEntity.getLinkName()}, local));
                        } else {
                            alert.setDescribe(I18nUtil.getMessage(AlarmType.SWITCH_LINK_DOWN_OUT.getDescription(), local));
                        }
                    } else if (2 == alert.getType()) {
                        alert.setAlertName(I18nUtil.getMessage(AlarmType.ALERT_PBX_PORT_FLOW.getI18n(), local));
                        if (managedEntity != null) {
                            alert.setDescribe(I18nUtil.getMessage("alarm.pbx.describe.1", new Object[]{I18nUtil.getMessage(AlarmType.ALERT_PBX_PORT_FLOW.getDescription(), local),
                                    managedEntity.getPbxIp(), String.valueOf(managedEntity.getLink()), managedEntity.getLinkName()}, local));
                        } else {
                            alert.setDescribe(I18nUtil.getMessage(AlarmType.ALERT_PBX_PORT_FLOW.getDescription(), local));
                        }
                    }
                } else {
                    // Subtype 0 always uses the SWITCH_LINK_DOWN_OUT name; the description message
                    // gets the link number and PBX name when the record is found.
                    QdDevicePbxEntity pbx = qdDevicePbxService.selectById(alert.getAlertId());
                    alert.setAlertName(I18nUtil.getMessage(AlarmType.SWITCH_LINK_DOWN_OUT.getI18n(), local));
                    if (pbx != null) {
                        alert.setDescribe(I18nUtil.getMessage("alarm.pbx.describe.2", new Object[]{I18nUtil.getMessage(AlarmType.SWITCH_LINK_DOWN_OUT.getDescription(), local),
                                String.valueOf(pbx.getLink()), pbx.getPbxName()}, local));
                    } else {
                        alert.setDescribe(I18nUtil.getMessage(AlarmType.SWITCH_LINK_DOWN_OUT.getDescription(), local));
                    }
                }
            } else if (alert.getAlertType() == 5) {//其他告警
                // Type 5 alerts are named from category 5 and the alert's type; the terminal
                // record adds its IP address and name to the description.
                QdTerminalEntity terminalEntity = terminalService.selectById(alert.getAlertId());
                alert.setAlertName(AlarmType.getI18nStringByTypeAndWarnno(5, alert.getType()));
                if (terminalEntity != null) {
                    alert.setDescribe(I18nUtil.getMessage("alarm.terminal.describe.1", new Object[]{AlarmType.getI18nDescribeStringByTypeAndWarnno(5, alert.getType().intValue()), terminalEntity.getIpAddress(), terminalEntity.getName()}, local));
                } else {
                    alert.setDescribe(AlarmType.getI18nDescribeStringByTypeAndWarnno(5, alert.getType()));
                }
            } else {
                // Unknown alert types keep their type and id in the description for tracing, e.g.
                // type 7 and id 42 give the undefined text + "-7-42".
                alert.setAlertName(AlarmType.getUndefinedI18n());
                alert.setDescribe(AlarmType.getUndefinedI18n() + "-" + alert.getAlertType() + "-" + alert.getAlertId());
            }
        }
        return alertList;
    }

    public QdAlertEntity formAlert(QdAlertEntity alert) {
        // The single alert is wrapped in an immutable one-element list, which works because
        // formAlert only changes fields of the element; the same object is returned.
        return formAlert(Collections.singletonList(alert)).get(0);
    }

    public void formWorkOrder(List<QdWorkOrderEntity> list) {
        // Each work order becomes a temporary alert carrying device id, alert sub id as alertId,
        // alert type and subtype, which is all formAlert reads apart from the device serial.
        List<QdAlertEntity> alertList = new ArrayList<>();
        for (QdWorkOrderEntity workOrder : list) {
            QdAlertEntity alert = new QdAlertEntity();
            alert.setDeviceId(workOrder.getDeviceId());
            alert.setAlertId(workOrder.getAlertSubId());
            alert.setAlertType(workOrder.getAlertType());
            alert.setType(workOrder.getType());
            alertList.add(alert);
        }
        // The returned list holds the same temporary alerts, now carrying names and descriptions.
        alertList = formAlert(alertList);
        Map<String, QdAlertEntity> alertMap = new HashMap<>();
        for (QdAlertEntity alert : alertList) {
            // The key joins alertId, alertType and type with "-", e.g. "15-1-0"; work orders with
            // equal keys resolve to the same text, so a later duplicate simply overwrites an
            // identical entry.
            String key = alert.getAlertId() + "-" + alert.getAlertType() + "-" + alert.getType();
            alertMap.put(key, alert);
        }
        for (QdWorkOrderEntity workOrder : list) {
            // A work order gets text only if its alert was filled in; an alert skipped for an
            // UNDEFINED type still matches but brings null or preset values.
            QdAlertEntity alert = alertMap.get(workOrder.getAlertSubId() + "-" + workOrder.getAlertType() + "-" + workOrder.getType());
            if (alert != null) {
                workOrder.setAlertName(alert.getAlertName());
                workOrder.setDescribe(alert.getDescribe());
            }
        }
    }

    /**
     * Adds a "name" entry to each row in place and returns the same list. alert_type must be
     * present and numeric, because String.valueOf of a missing value yields "null", which makes
     * parseInt throw.
     */
    public List<Map<String, Object>> formMap(List<Map<String, Object>> alertMap) {
        Locale local = I18nUtil.getLocal();
        for (Map<String, Object> alert : alertMap) {
            int alertType = Integer.parseInt(String.valueOf(alert.get("alert_type")));
            if (alertType == 1) {
                // Type 1 rows are named from warnno alone; child numbers are not shown here.
                alert.put("name", AlarmType.getI18nStringByWarnno(alert.get("warnno")));
            } else if (alertType == 2) {
                Object alertId = alert.get("alert_id");
                // Without an alert_id the row is named generically from its warnno, and no lookup
                // is made.
                if (alertId == null) {
                    alert.put("name", I18nUtil.getMessage("device.alert.out.road", new Object[]{alert.get("warnno")}, local));
                    continue;
                }
                QdDeviceAlertOutEntity alertOut = qdDeviceAlertOutService.selectById(String.valueOf(alertId));
                if (alertOut != null) {
                    String type, name;
                    if (alertOut.getType() == 1) {
                        type = I18nUtil.getMessage("device.alert.out.in", local);
                    } else {
                        type = I18nUtil.getMessage("device.alert.out.out", local);
                    }
                    // The formatted name is used only when the record's stored output name is
                    // blank.
                    name = I18nUtil.getMessage("device.alert.out.name", new Object[]{type, alertOut.getWarnno()}, local);
                    if (StringUtils.isNotBlank(alertOut.getName())) {
                        alert.put("name", getI18nByAlertOutName(alertOut.getName()));
                    } else {
                        alert.put("name", name);
                    }
                } else {
                    // A missing output record falls back to the same generic warnno-based name as
                    // a missing alert_id.
                    alert.put("name", I18nUtil.getMessage("device.alert.out.road", new Object[]{alert.get("warnno")}, local));
                }
            } else if (alertType == 3 || alertType == 5) {
                // Types 3 and 5 share one fixed message, and type 4 uses the SWITCH_LINK_DOWN name
                // whatever its subtype.
                alert.put("name", I18nUtil.getMessage("alarm.terminal", local));
            } else if (alertType == 4) {
                alert.put("name", I18nUtil.getMessage(AlarmType.SWITCH_LINK_DOWN.getI18n(), local));
            } else {
                alert.put("name", AlarmType.getUndefinedI18n());
            }
        }
        return alertMap;
    }

    /**
     * Fills alertName and linkageName on each linkage in place and returns the same list. The
     * alert side and the linkage side are resolved independently, so a linkage can get a linkage
     * name even when its alert name is undefined.
     */
    public List<QdDeviceAlertLinkageEntity> fromAlertLinkage(List<QdDeviceAlertLinkageEntity> alertLinkageList) {
        Locale local = I18nUtil.getLocal();
        for (QdDeviceAlertLinkageEntity alertLinkage : alertLinkageList) {
            if (alertLinkage.getAlertType() == 1) {//告警
                QdDeviceAlertInEntity alertIn = qdDeviceAlertInService.selectById(alertLinkage.getAlertId());
                if (alertIn == null) {
                    alertLinkage.setAlertName(AlarmType.getUndefinedI18n());
                } else if ("0".equals(alertIn.getChildWarnno()) || "1".equals(alertIn.getChildWarnno())) {//非子告警
                    alertLinkage.setAlertName(AlarmType.getI18nStringByWarnno(alertIn.getWarnno()));
                } else {
                    alertLinkage.setAlertName(generateDescription(AlarmType.getI18nStringByWarnno(alertIn.getWarnno()), alertIn.getChildWarnno()));
                }
            } else if (alertLinkage.getAlertType() == 2) {//开出量
                QdDeviceAlertOutEntity alertOut = qdDeviceAlertOutService.selectById(alertLinkage.getAlertId());
                if (alertOut != null) {
                    //如果输出名称不为空，则显示输出名称，输出名称有报警含义
                    if (StringUtils.isNotBlank(alertOut.getName())) {
                        // A non-blank stored output name replaces the direction-and-number name
                        // entirely.
                        alertLinkage.setAlertName(getI18nByAlertOutName(alertOut.getName()));
                    } else {
                        String alertType;
                        if (alertOut.getType() == 1) {
                            alertType = I18nUtil.getMessage("device.alert.out.in", local);
                        } else {
                            alertType = I18nUtil.getMessage("device.alert.out.out", local);
                        }
                        String name = I18nUtil.getMessage("device.alert.out.name", new Object[]{alertType, alertOut.getWarnno()}, local);
                        alertLinkage.setAlertName(name);
                    }
                } else {
                    alertLinkage.setAlertName(AlarmType.getUndefinedI18n());
                }
            } else if (alertLinkage.getAlertType() == 3 || alertLinkage.getAlertType() == 4 || alertLinkage.getAlertType() == 5) {
            } else {
                // Types 3 to 5 leave alertName unchanged; only types outside 1 to 5 get the
                // undefined text.
                alertLinkage.setAlertName(AlarmType.getUndefinedI18n());
            }
            //处理联动名称
            if (alertLinkage.getLinkageType() == 1) {//设备输出
                QdDeviceEntity device = qdDeviceDao.selectById(alertLinkage.getDeviceId());
                QdDeviceOutEntity out = qdDeviceOutService.selectById(alertLinkage.getLinkageId());
                if (out != null) {
                    // AC outputs show their pno directly after the message "device.overview.16",
                    // with the name in parentheses when present.
                    if (out.getType() == AC_OUT) {
                        if (StringUtils.isNotBlank(out.getName())) {
                            alertLinkage.setLinkageName(I18nUtil.getMessage("device.overview.16", local) + out.getPno() + " (" + out.getName() + ")");
                        } else {
                            alertLinkage.setLinkageName(I18nUtil.getMessage("device.overview.16", local) + out.getPno());
                        }
                    } else {
                        if (StringUtils.isNotBlank(out.getName())) {
                            // Other outputs are renumbered from 1 by subtracting the device's AC
                            // output count; e.g. with 4 AC outputs, pno 6 is shown as number 2.
                            alertLinkage.setLinkageName(I18nUtil.getMessage("device.overview.17", local) + (out.getPno() - device.getAcOutCount()) + " (" + out.getName() + ")");
                        } else {
                            alertLinkage.setLinkageName(I18nUtil.getMessage("device.overview.17", local) + (out.getPno() - device.getAcOutCount()));
                        }
                    }
                }
            } else if (alertLinkage.getLinkageType() == 2) {//开出量
                QdDeviceAlertOutEntity alertOut = qdDeviceAlertOutService.selectById(alertLinkage.getLinkageId());
                if (alertOut != null) {
                    // Linkage type 2 is shown as the "alarm.out" message plus "-" and the output's
                    // warnno; other linkage types leave linkageName unchanged.
                    alertLinkage.setLinkageName(I18nUtil.getMessage("alarm.out", local) + "-" + alertOut.getWarnno());
                }
            }
        }
        return alertLinkageList;
    }

    //将MAP中的warnno、alert、out等编号字段转换为对应的提示内容
    public List<Map<String, Object>> fromMapByAlertLinkage (List<Map<String, Object>> linkageList, Long deviceId) {
        // Rows are changed in place by adding or replacing "name"; deviceId is used only to look
        // up named device outputs for the AC_OUT and DC_OUT warnnos.
        for (Map<String, Object> alert :
                linkageList) {
            int type = Integer.parseInt(String.valueOf(alert.get("type")));//告警类型
            int warnno = Integer.parseInt(String.valueOf(alert.get("warnno")));
            // Every row must have numeric type and warnno values; a missing one throws. A blank
            // child number is read as 0; 0 or 1 is treated as having no sub-alarm.
            int childWarnno = StringUtils.isBlank(String.valueOf(alert.get("child_warnno"))) ? 0 : Integer.parseInt(String.valueOf(alert.get("child_warnno")));
            if (type == 1) {
                // Child numbers above 1 are appended to the name, e.g. warnno name + "-3"; 0 and 1
                // give the bare name.
                if (childWarnno > 1) {
                    alert.put("name", AlarmType.getI18nStringByWarnno(warnno) + "-" + childWarnno);
                } else {
                    alert.put("name", AlarmType.getI18nStringByWarnno(warnno));
                }

                // For output alarms the name set above is replaced: it always carries the child
                // number and adds the output name in parentheses when one is stored.
                if (warnno == AlarmType.AC_OUT.getWarnno() || warnno == AlarmType.DC_OUT.getWarnno()) {
                    QdDeviceOutEntity out = qdDeviceOutService.selectOne(new EntityWrapper<QdDeviceOutEntity>()
                            .eq("device_id", deviceId)
                            .eq("type", warnno == AlarmType.AC_OUT.getWarnno() ? AC_OUT : DC_OUT)
                            .eq("pno", childWarnno));
                    // Null and empty names are checked explicitly here, so a name of only spaces
                    // would still be shown.
                    if (out == null || out.getName() == null || "".equals(out.getName())) {
                        alert.put("name", AlarmType.getI18nStringByWarnno(warnno) + "-" + childWarnno);
                    } else {
                        alert.put("name", AlarmType.getI18nStringByWarnno(warnno) + "-" + childWarnno + " (" + out.getName() + ")");
                    }
                }
            } else if (type == 2) {
                // Type 2 rows rely on a "name" column already in the map; when present it is
                // translated by getI18nByAlertOutName, otherwise a name is formatted from warnno.
                Object name = alert.get("name");
                if (name == null) {
                    alert.put("name", I18nUtil.getMessage("device.alert.out.name", new Object[]{I18nUtil.getMessage("device.alert.out.in"), String.valueOf(alert.get("warnno"))}));
                } else {
                    alert.put("name", getI18nByAlertOutName(String.valueOf(name)));
                }
            } else if (type == 3) {

            } else if (type == 4) {//交换机

            } else if (type == 5) {//其他告警

            } else {
                // Types 3 to 5 keep whatever the row already holds; only types outside 1 to 5 get
                // the undefined text.
                alert.put("name", AlarmType.getUndefinedI18n());
            }
        }
        return linkageList;
    }

    /**
     * Fills alertName from the alertId, which is passed as the warnno or subtype for AlarmType
     * lookup. Type 2 has no branch of its own, so it gets the undefined text like any unknown
     * type.
     */
    public List<QdAlertNotifyEntity> fromAlertNotify(List<QdAlertNotifyEntity> alertNotifyList) {
        for (QdAlertNotifyEntity alertNotify : alertNotifyList) {
            if (alertNotify.getAlertType()==1) {//告警
                alertNotify.setAlertName(AlarmType.getI18nStringByWarnno(alertNotify.getAlertId()));
            } else if (alertNotify.getAlertType()==3) {//摄像机
                alertNotify.setAlertName(AlarmType.getI18nStringByTypeAndWarnno(3,alertNotify.getAlertId()));
            } else if (alertNotify.getAlertType()==4) {//交换机
                alertNotify.setAlertName(AlarmType.getI18nStringByTypeAndWarnno(4,alertNotify.getAlertId()));
            } else if (alertNotify.getAlertType()==5) {//其他告警
                alertNotify.setAlertName(AlarmType.getI18nStringByTypeAndWarnno(5,alertNotify.getAlertId()));
            } else {
                alertNotify.setAlertName(AlarmType.getUndefinedI18n());
            }
        }
        return alertNotifyList;
    }

    /**
     * name：保存数据库的开出名称
     * 返回带有报警提示的开出名称
     */
    public static String getI18nByAlertOutName(String name) {
        // Blank names and names matching none of the checks are returned unchanged.
        if (StringUtils.isNotBlank(name)) {
            // This check and the last one use contains, so they also match names with a suffix;
            // the three between need an exact match. Only the part after the first "-" is kept,
            // e.g. a matching name ending in "-2" gives the translated text + "-2", and anything
            // after a second "-" is dropped.
            if (name.contains("箱门告警")) {
                String[] split = name.split("-");
                if (split.length>1) {
                    return I18nUtil.getMessage("alarm.out.door")+"-"+split[1];
                }
                return I18nUtil.getMessage("alarm.out.door");
            } else if ("防雷告警".equals(name)) {
                return I18nUtil.getMessage("alarm.out.lightning");
            } else if ("水浸告警".equals(name)) {
                return I18nUtil.getMessage("alarm.out.water");
            } else if ("烟感告警".equals(name)) {
                return I18nUtil.getMessage("alarm.out.smoke");
            } else if (name.contains("告警输出")) {
                // Names containing the alert-output text keep the same suffix handling as the
                // first check.
                String[] split = name.split("-");
                if (split.length>1) {
                    return I18nUtil.getMessage("alarm.out")+"-"+split[1];
                }
                return I18nUtil.getMessage("alarm.out");
            }
        }
        return name;
    }

}
