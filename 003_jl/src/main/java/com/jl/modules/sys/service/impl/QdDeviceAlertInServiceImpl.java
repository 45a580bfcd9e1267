/*
 * Turns hexadecimal alarm frames from devices into per-device "alert in" rows and keeps them in
 * step with alert records, notifications, work orders and output linkages; it also pages those
 * rows for display, lists a device's linkage targets and sends a device the command that switches
 * one alert on or off. deviceWarnIn parses a frame into unsaved entities and passes them to
 * handleAlarms. handleAlarms compares them with the stored rows by warnno plus child_warnno and
 * decides, for each one, whether to recover, update, raise or insert. The parts share no in-memory
 * state apart from QdAlertController's popup list; they meet only through the database tables
 * behind the DAOs and services. An open alert record is one with alert_type 1 and status 1, and
 * recovery sets status 2.
 */
package com.jl.modules.sys.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.common.utils.R;
import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.notify.SendNotifyService;
import com.jl.modules.sys.controller.QdAlertController;
import com.jl.modules.sys.dao.QdDeviceAlertInDao;
import com.jl.modules.sys.dao.QdDeviceAlertOutDao;
import com.jl.modules.sys.dao.QdDeviceDao;
import com.jl.modules.sys.dao.QdDeviceOutDao;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceAlertInEntity;
import com.jl.modules.sys.entity.QdDeviceAlertLinkageEntity;
import com.jl.modules.sys.entity.QdDeviceAlertOutEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceOutEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdAlertService;
import com.jl.modules.sys.service.QdDeviceAlertInService;
import com.jl.modules.sys.service.QdDeviceAlertLinkageService;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.QdWorkOrderService;
import com.jl.modules.utils.AlarmType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Spring builds this bean through the constructor that Lombok generates for all the final fields
 * below, so adding a final field adds a constructor dependency.
 */
@Service("qdDeviceAlertInService")
@AllArgsConstructor
public class QdDeviceAlertInServiceImpl extends ServiceImpl<QdDeviceAlertInDao, QdDeviceAlertInEntity> implements QdDeviceAlertInService {

    private final QdDeviceOutDao qdDeviceOutDao;

    private final QdDeviceDao qdDeviceDao;

    private final QdDeviceAlertInDao qdDeviceAlertInDao;

    private final QdDeviceAlertOutDao qdDeviceAlertOutDao;

    /**
     * Used only by nettyUpdateAlertInSwitch to push a command to a device and wait for its reply.
     */
    private final NettyUtils nettyUtils;

    private final SendNotifyService sendNotifyService;

    /**
     * Holds the alert records that handleAlarms opens (status 1) and recovers (status 2).
     */
    private final QdAlertService qdAlertService;

    private final QdDeviceAlertLinkageService qdDeviceAlertLinkageService;

    private final QdWorkOrderService qdWorkOrderService;

    private final QdDeviceService qdDeviceService;

    /**
     * Pages only the child 1 row of each alert group, and for grouped alerts that row is swapped
     * below for the group's total row. The "* 1" ordering makes the string columns sort as
     * numbers, so warnno "10" comes after "9".
     */
    @Override
    public PageUtils queryPage(CommonDeviceDTO dto) {
        //分页查询
        Page<QdDeviceAlertInEntity> page = this.selectPage(
                new Query<QdDeviceAlertInEntity>(dto).getPage(),
                new EntityWrapper<QdDeviceAlertInEntity>()
                        .eq(StringUtils.isNotBlank(String.valueOf(dto.getDeviceId())), "device_id", dto.getDeviceId())
                        .eq("child_warnno", 1)
                        .orderBy("warnno * 1")
                        .orderBy("child_warnno * 1")
        );

        // For each row on the page, checks whether a total row (child_warnno "0") exists for the
        // same warnno, and if so shows that total row in its place.
        List<QdDeviceAlertInEntity> records = page.getRecords();
        //判断告警是否有子告警
        for (int i = 0; i < records.size(); i++) {
            QdDeviceAlertInEntity alert = records.get(i);
            // A total row marks an alert that is split into child alerts; single alerts have no
            // such row.
            QdDeviceAlertInEntity hasZero = this.selectOne(new EntityWrapper<QdDeviceAlertInEntity>()
                    .eq(StringUtils.isNotBlank(String.valueOf(dto.getDeviceId())), "device_id", dto.getDeviceId())
                    .eq("warnno", records.get(i).getWarnno())
                    .eq("child_warnno", "0")
            );
            //存在子告警
            if (hasZero != null) {
                // Loads every row of the group that is currently active (state 1), and that
                // includes the total row itself when it reads 1.
                List<QdDeviceAlertInEntity> records2 = this.selectList(new EntityWrapper<QdDeviceAlertInEntity>()
                        .eq(StringUtils.isNotBlank(String.valueOf(dto.getDeviceId())), "device_id", dto.getDeviceId())
                        .eq("warnno", hasZero.getWarnno())
                        .eq("state", "1"));
                //有子告警处于告警状态时,同步总告警状态
                if (!records2.isEmpty() && hasZero.getState() == 0) {
                    hasZero.setState(1);
                } else if (records2.isEmpty() && hasZero.getState() == 1) {
                    hasZero.setState(0);
                }
                // The name is looked up by the child row's serial number and warnno, which are the
                // same warnno the total row has.
                hasZero.setName(getAlertName(alert.getSerialNumber(), alert.getWarnno()));
                records.set(i, hasZero);
            } else {
                alert.setName(getAlertName(alert.getSerialNumber(), alert.getWarnno()));
            }

        }

        return new PageUtils(page);
    }


    /**
     * Gives the localized display name for a warnno. PV_OFFLINE is the only warnno with a second
     * name, and it uses it when the device's open config has function.chargeControl set to true.
     */
    private String getAlertName(String sn, String warnno) {
        if (String.valueOf(AlarmType.PV_OFFLINE.getWarnno()).equals(warnno)) {
            JSONObject config = qdDeviceService.getOpenConfigBySN(sn);
            // pv_offline alert uses another name when charge control is enabled
            if (config != null && config.getJSONObject("function").getBooleanValue("chargeControl")) {
                return I18nUtil.getMessage("alarm.describe.1.43.2");
            }
        }
        return AlarmType.getI18nStringByWarnno(warnno);
    }

    /**
     * Rolls back every write made by handleAlarms if any exception escapes, including a
     * NumberFormatException or StringIndexOutOfBoundsException thrown while parsing a malformed
     * frame.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void deviceWarnIn(String data, QdDeviceEntity device) {
        // Frame offsets count hex characters, so 12 skips the first six bytes before the two-byte
        // length field.
        int index = 12;

        //参数数据长度
        int len = Integer.parseInt(data.substring(index, index + 4), 16) * 2;
        index = index + 4;
        int count = len / 8;

        // Holds the switch byte from a DEVICE_ACCESS total entry, and any later DEVICE_ACCESS
        // bitmask entry in the same frame reuses it. If no total entry came first, the children
        // get switch "0".
        int sw = 0;
        List<QdDeviceAlertInEntity> alertIns = new ArrayList<>();
        // Every branch moves index forward by exactly 8 characters, so the entries stay aligned.
        // If one branch consumed a different amount, every later entry would be misread.
        for (int i = 0; i < count; i++) {

            // The first byte of an entry is its warnno. The layout of the other three bytes
            // depends on it.
            int warnno = Integer.parseInt(data.substring(index, index + 2), 16);
            if (warnno == AlarmType.DEVICE_ACCESS.getWarnno()) {  // device access
                //后面是否有内容
                int aft = Integer.parseInt(data.substring(index + 2, index + 4), 16);
                // A zero second byte marks the group's total entry: byte 3 is the switch and byte
                // 4 the state, and it is stored as child "0".
                if (aft == 0) {
                    QdDeviceAlertInEntity alertIn = new QdDeviceAlertInEntity();

                    sw = Integer.parseInt(data.substring(index + 4, index + 6), 16);
                    alertIn.setWarnno(String.valueOf(AlarmType.DEVICE_ACCESS.getWarnno()));
                    alertIn.setChildWarnno("0");
                    alertIn.setSwitchs(String.valueOf(sw));
                    alertIn.setState(Integer.parseInt(data.substring(index + 6, index + 8), 16));
                    alertIns.add(alertIn);

                } else {
                    // Otherwise bytes 3 and 4 form a 16-bit mask with one state bit per child. The
                    // mask is padded to 16 binary digits, so there are always 16 children even
                    // when the high bits are zero.
                    String dataCode = data.substring(index + 4, index + 8);
                    //十进制数字
                    long num = Long.parseLong(dataCode, 16);
                    //十进制转二进制  由于1开始标准pno,为了计算,直接补全16位
                    String code = Long.toBinaryString(num);
                    while (code.length() < 16) {
                        code = "0" + code;
                    }
                    // Child j reads the j-th bit counted from the least significant end. For mask
                    // 0x0005 the padded string ends in "101", so children 1 and 3 get state 1 and
                    // the other 14 get state 0.
                    for (int j = 1; j <= code.length(); j++) {
                        QdDeviceAlertInEntity alertIn1 = new QdDeviceAlertInEntity();
                        alertIn1.setWarnno(String.valueOf(AlarmType.DEVICE_ACCESS.getWarnno()));
                        alertIn1.setChildWarnno(String.valueOf(j));
                        alertIn1.setSwitchs(String.valueOf(sw));
                        alertIn1.setState(Integer.valueOf(code.substring(code.length() - j, code.length() - j + 1)));
                        alertIns.add(alertIn1);
                    }
                }
                index = index + 8;
            } else if (warnno == 20 || warnno == 21 || warnno == 22 || warnno == 23) {
                String aft = data.substring(index + 2, index + 4);
                //DC 综合故障
                int i1 = Integer.parseInt(aft, 16);
                //无子告警
                if (i1 == 0) {
                    QdDeviceAlertInEntity alertIn = new QdDeviceAlertInEntity();
                    alertIn.setWarnno(String.valueOf(warnno));
                    index = index + 2;
                    alertIn.setChildWarnno(String.valueOf(Integer.parseInt(data.substring(index, index + 2), 16)));
                    index = index + 2;
                    alertIn.setSwitchs(String.valueOf(Integer.parseInt(data.substring(index, index + 2), 16)));
                    index = index + 2;
                    alertIn.setState(Integer.parseInt(data.substring(index, index + 2), 16));
                    index = index + 2;
                    alertIns.add(alertIn);
                } else {
                    //有子告警,状态字节的低两位分别为两个子告警的状态
                    String code = Long.toBinaryString(Integer.parseInt(data.substring(index + 6, index + 8), 16));
                    while (code.length() < 2) {
                        code = "0" + code;
                    }
                    StringBuilder coder = new StringBuilder(code);
                    coder.reverse();

                    for (int j = 0; j < 2; j++) {
                        QdDeviceAlertInEntity alertIn2 = new QdDeviceAlertInEntity();
                        alertIn2.setWarnno(String.valueOf(warnno));
                        alertIn2.setChildWarnno(String.valueOf(j + 1));
                        // Both children share the switch byte from byte 3 of the entry.
                        alertIn2.setSwitchs(String.valueOf(Integer.parseInt(data.substring(index + 4, index + 6), 16)));
                        alertIn2.setState(Integer.parseInt(String.valueOf(coder.charAt(j))));
                        alertIns.add(alertIn2);
                    }
                    index = index + 8;
                }
            } else {
                // Generic layout: byte 2 is the child number, byte 3 the switch and byte 4 the
                // state, read in that order while index moves two characters at a time.
                QdDeviceAlertInEntity alertIn = new QdDeviceAlertInEntity();
                alertIn.setWarnno(String.valueOf(warnno));
                index = index + 2;
                alertIn.setChildWarnno(String.valueOf(Integer.parseInt(data.substring(index, index + 2), 16)));
                index = index + 2;
                alertIn.setSwitchs(String.valueOf(Integer.parseInt(data.substring(index, index + 2), 16)));
                index = index + 2;
                alertIn.setState(Integer.parseInt(data.substring(index, index + 2), 16));
                index = index + 2;
                alertIns.add(alertIn);
            }
        }
        // Parsing only builds entities in memory. Everything stored in the database happens in
        // handleAlarms.
        handleAlarms(alertIns, device);
    }

    /**
     * 内部告警处理机制
     *
     * @param alertIns
     * @param deviceEntity
     */
    public void handleAlarms(List<QdDeviceAlertInEntity> alertIns, QdDeviceEntity deviceEntity) {
        //判断设备有无配置告警个数
        if (deviceEntity.getWarnInCount() == null) {
            // A device without a configured alert-in count is ignored completely, including the
            // status update below.
            return;
        }

        //设备已有的告警
        List<QdDeviceAlertInEntity> deviceAlertInEntityList = this.selectList(new EntityWrapper<QdDeviceAlertInEntity>()
                .eq("device_id", deviceEntity.getDeviceId()));

        // 设备状态置为1
        if (deviceEntity.getStatus() != 1) {
            deviceEntity.setStatus(1);
            qdDeviceDao.updateById(deviceEntity);
        }


        // The distinct warnnos in this frame, used to check whether the device has stored anything
        // for them yet.
        List<String> not = alertIns.stream().map(QdDeviceAlertInEntity::getWarnno).distinct().collect(Collectors.toList());
        //过滤已存在
        List<QdDeviceAlertInEntity> haves = qdDeviceAlertInDao.selectList(new EntityWrapper<QdDeviceAlertInEntity>()
                .eq("device_id", deviceEntity.getDeviceId())
                .in("warnno", not));

        // When the device has no stored row for any of these warnnos, it is treated as first
        // contact: every entry is inserted as-is, with no matching, notifications or linkages, and
        // one fiber-link row is added if there isn't one yet.
        if (haves.isEmpty()) {
            //不存在,全部入库
            insertAlertInList(alertIns, deviceEntity);
            insertFiberLinkAlert(deviceEntity);
            return;
        }
        // 如果上述条件都不满足,则一一对比
        boolean[] bs = new boolean[alertIns.size()];
        for (int m = 0; m < alertIns.size(); m++) {
            bs[m] = true;
            QdDeviceAlertInEntity currentAlertIns = alertIns.get(m);

            for (QdDeviceAlertInEntity alertInEntity : deviceAlertInEntityList) {

                String warnNo = currentAlertIns.getWarnno();
                String childWarnNo = currentAlertIns.getChildWarnno();
                int state = currentAlertIns.getState();
                String alertSwitch = currentAlertIns.getSwitchs();
                // 同一个告警编号
                if (warnNo.equals(alertInEntity.getWarnno()) && childWarnNo.equals(alertInEntity.getChildWarnno())) {
                    // The open alert records for this stored row, which decide below between
                    // refreshing and raising.
                    List<QdAlertEntity> alertEntityList = qdAlertService.selectList(new EntityWrapper<QdAlertEntity>()
                            .eq("alert_type", 1)
                            .eq("alert_id", alertInEntity.getId())
                            .eq("device_id", deviceEntity.getDeviceId())
                            .eq("status", 1));
                    //判断告警状态
                    if (state != 1 || !alertSwitch.equals("1")) {
                        // 恢复告警
                        if (!CollectionUtils.isEmpty(alertEntityList)) {
                            // Only the first open record is closed, and its work order is removed.
                            alertEntityList.get(0).setStatus(2);
                            alertEntityList.get(0).setDisposeTime(new Date());
                            qdAlertService.updateById(alertEntityList.get(0));
                            qdWorkOrderService.deleteOrder(alertEntityList.get(0).getId());
                        }

                        // recover the linkages of this alert
                        List<QdDeviceAlertLinkageEntity> list = qdDeviceAlertLinkageService.selectList(new EntityWrapper<QdDeviceAlertLinkageEntity>()
                                .eq("device_id", alertInEntity.getDeviceId())
                                .eq("alert_type", 1)
                                .eq("alert_id", alertInEntity.getId())
                        );
                        // Each linkage is reversed: operation 1 is undone with operation 2 and the
                        // other way round. Alert-out linkages are reversed only when the output's
                        // state is not 0, and device-out linkages only when the output's status
                        // shows that operation is in effect.
                        if (!CollectionUtils.isEmpty(list)) { // have alert linkage
                            for (QdDeviceAlertLinkageEntity alertLinkage : list) {
                                if (alertLinkage.getLinkageType() == 2) { // alert out
                                    QdDeviceAlertOutEntity alertOut = qdDeviceAlertOutDao.selectById(alertLinkage.getLinkageId());
                                    if (alertOut != null && alertOut.getState() != 0) {
                                        if (alertLinkage.getOperationType() == 1) {
                                            qdDeviceAlertLinkageService.deviceAlertInLinkageOut(alertLinkage, 2, 0);
                                        }
                                        if (alertLinkage.getOperationType() == 2) {
                                            qdDeviceAlertLinkageService.deviceAlertInLinkageOut(alertLinkage, 1, 0);
                                        }
                                    }

                                } else if (alertLinkage.getLinkageType() == 1) { // device_out
                                    QdDeviceOutEntity deviceOutEntity = qdDeviceOutDao.selectById(alertLinkage.getLinkageId());
                                    if (alertLinkage.getOperationType() == 1 && deviceOutEntity.getStatus() == 1) {
                                        qdDeviceAlertLinkageService.deviceAlertInLinkageIn(deviceOutEntity, alertLinkage, 2);
                                    }
                                    if (alertLinkage.getOperationType() == 2 && deviceOutEntity.getStatus() == 2) {
                                        qdDeviceAlertLinkageService.deviceAlertInLinkageIn(deviceOutEntity, alertLinkage, 1);
                                    }
                                }
                            }
                        }

                        // The stored row is written only when its state or switch really changed.
                        if (state != alertInEntity.getState() || !alertSwitch.equals(alertInEntity.getSwitchs())) { //告警状态做改变
                            alertInEntity.setState(state);
                            alertInEntity.setSwitchs(alertSwitch);
                            qdDeviceAlertInDao.updateById(alertInEntity);
                        }
                        bs[m] = false;
                        // continue, rather than break, keeps scanning the stored rows, so a second
                        // stored row with the same warnno and child would be recovered too.
                        continue;
                    }

                    // Active and switched on: a total row never raises its own alert, and an
                    // already open alert is not raised twice. Only the stored state and switch are
                    // refreshed.
                    if (alertInEntity.getChildWarnno().equals("0") || !CollectionUtils.isEmpty(alertEntityList)) { // total alert or existing alarm
                        if (state != alertInEntity.getState() || !alertSwitch.equals(alertInEntity.getSwitchs())) { //告警状态做改变
                            alertInEntity.setState(state);
                            alertInEntity.setSwitchs(alertSwitch);
                            qdDeviceAlertInDao.updateById(alertInEntity);
                        }
                        bs[m] = false;
                        break;
                    }

                    //  alert
                    QdAlertEntity entity = alertInEntityByDeviceAlertInEntity(alertInEntity, deviceEntity);

                    qdAlertService.insert(entity);
                    qdAlertService.deleteAlert();

                    // Adds the new record to the popup list kept in QdAlertController.
                    QdAlertController.setPopupList(entity);
                    // set alert state
                    alertInEntity.setState(1);
                    // send notify service
                    sendNotifyService.sendNotify(deviceEntity, entity, Integer.parseInt(warnNo), 1);
                    // produce work order
                    qdWorkOrderService.generateOrder(1, Integer.parseInt(alertInEntity.getWarnno()), entity);

                    // trigger the linkages of this alert
                    qdDeviceAlertLinkageService.deviceAlertInLinkage(alertInEntity, 1);

                    // The switch is stored as "1" because this path is only reached when the
                    // incoming switch is "1".
                    alertInEntity.setSwitchs("1");
                    qdDeviceAlertInDao.updateById(alertInEntity);
                    bs[m] = false;
                    break;
                }
            }
        }
        //未匹配到已有告警的入库
        for (int i = 0; i < bs.length; i++) {
            if (bs[i]) {
                insertAlertInList(Collections.singletonList(alertIns.get(i)), deviceEntity);
            }
        }
    }

    /**
     * Fills in the device id, serial number, localized name and creation time, then inserts each
     * row. An active, switched-on child row (child not "0") also gets an open alert record right
     * away, but unlike a new alarm in handleAlarms it gets no popup, notification, work order or
     * linkage.
     */
    public void insertAlertInList(List<QdDeviceAlertInEntity> alertIns, QdDeviceEntity deviceEntity) {

        for (QdDeviceAlertInEntity alertIn : alertIns) {
            alertIn.setDeviceId(deviceEntity.getDeviceId());
            alertIn.setSerialNumber(deviceEntity.getSerialNumber());
            alertIn.setName(AlarmType.getI18nStringByWarnno(alertIn.getWarnno()));
            alertIn.setCreateTime(new Date());
            qdDeviceAlertInDao.insert(alertIn);

            if (alertIn.getSwitchs().equals("1") && alertIn.getState() == 1 && !alertIn.getChildWarnno().equals("0")) {
                QdAlertEntity e = alertInEntityByDeviceAlertInEntity(alertIn, deviceEntity);

                qdAlertService.deleteAlert();
                qdAlertService.insert(e);
            }
        }
    }

    /**
     * Builds an unsaved open alert record (alert_type 1, status 1) that points to the alert-in
     * row's id. These are the same values handleAlarms queries to find open alerts, so both must
     * change together.
     */
    public QdAlertEntity alertInEntityByDeviceAlertInEntity(QdDeviceAlertInEntity deviceAlertInEntity, QdDeviceEntity deviceEntity) {
        QdAlertEntity entity = new QdAlertEntity();
        entity.setDeviceId(deviceEntity.getDeviceId());
        entity.setDeviceSn(deviceEntity.getSerialNumber());
        entity.setAlertType(1);
        entity.setAlertId(deviceAlertInEntity.getId());
        entity.setStatus(1);
        entity.setCreateTime(new Date());
        return entity;
    }

    /**
     * The query uses the non-null fields of alertIn as equality conditions (device id, serial
     * number and the FIBER_LINK warnno). A device therefore gets at most one fiber-link row
     * through this method, stored inactive (state 0) with the switch on.
     */
    private void insertFiberLinkAlert(QdDeviceEntity device) {
        QdDeviceAlertInEntity alertIn = new QdDeviceAlertInEntity();
        alertIn.setDeviceId(device.getDeviceId());
        alertIn.setSerialNumber(device.getSerialNumber());
        alertIn.setWarnno(String.valueOf(AlarmType.FIBER_LINK.getWarnno()));

        if (qdDeviceAlertInDao.selectOne(alertIn) == null) {
            alertIn.setDeviceId(device.getDeviceId());
            alertIn.setSerialNumber(device.getSerialNumber());
            alertIn.setWarnno(String.valueOf(AlarmType.FIBER_LINK.getWarnno()));
            alertIn.setName(AlarmType.getI18nStringByWarnno(AlarmType.FIBER_LINK.getWarnno()));
            alertIn.setChildWarnno("1");
            alertIn.setState(0);
            alertIn.setSwitchs("1");
            alertIn.setCreateTime(new Date());
            qdDeviceAlertInDao.insert(alertIn);
        }
    }

    @Override
    public List<Map<String, Object>> selectDeviceLinkageList(Long deviceId) {
        QdDeviceEntity device = qdDeviceDao.selectById(deviceId);
        List<Map<String, Object>> result = new LinkedList<>();
        if (device != null) {
            List<QdDeviceOutEntity> outList = qdDeviceOutDao.selectList(new EntityWrapper<QdDeviceOutEntity>().eq("device_id", deviceId).orderBy("pno", true));
            int acCount = device.getAcOutCount();
            for (QdDeviceOutEntity out : outList) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", out.getId());
                // Type 1 outputs show their pno directly. Other outputs are numbered from after
                // the AC outputs, so with acOutCount 4 an output with pno 6 shows as number 2. A
                // non-blank custom name is added in parentheses.
                if (out.getType() == 1) {
                    if (StringUtils.isNotBlank(out.getName())) {
                        map.put("showName", I18nUtil.getMessage("device.overview.16") + out.getPno() + " (" + out.getName() + ")");
                    } else {
                        map.put("showName", I18nUtil.getMessage("device.overview.16") + out.getPno());
                    }
                } else {
                    if (StringUtils.isNotBlank(out.getName())) {
                        map.put("showName", I18nUtil.getMessage("device.overview.17") + (out.getPno() - acCount) + " (" + out.getName() + ")");
                    } else {
                        map.put("showName", I18nUtil.getMessage("device.overview.17") + (out.getPno() - acCount));
                    }
                }
                map.put("deviceId", out.getDeviceId());
                map.put("serialNumber", out.getSerialNumber());
                map.put("pno", out.getPno());
                map.put("name", out.getName());
                map.put("type", out.getType());
                map.put("alertType", 1);
                result.add(map);
            }
            List<QdDeviceAlertOutEntity> alertOutList = qdDeviceAlertOutDao.selectList(new EntityWrapper<QdDeviceAlertOutEntity>().eq("device_id", deviceId).eq("type", 2));
            if (alertOutList.size() > 0) {
                for (QdDeviceAlertOutEntity alertOut : alertOutList) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", alertOut.getId());
                    map.put("deviceId", alertOut.getDeviceId());
                    map.put("serialNumber", alertOut.getSerialNumber());
                    // Alert outputs have no pno, so their warnno fills that key and the showName
                    // suffix, and "name" is the literal string.
                    map.put("pno", alertOut.getWarnno());
                    map.put("name", "name");
                    map.put("showName", I18nUtil.getMessage("alarm.out") + "-" + alertOut.getWarnno());
                    map.put("alertType", 2);
                    result.add(map);
                }
            }
        }
        return result;
    }

    @Override
    public R nettyUpdateAlertInSwitch(QdDeviceEntity deviceEntity, QdDeviceAlertInEntity deviceAlertInEntity, Integer type) {
        String data = "FE41000700000003" + ConvertCode.decimal2fitHex(Integer.valueOf(deviceAlertInEntity.getWarnno()))
                + ConvertCode.decimal2fitHex(Integer.valueOf(deviceAlertInEntity.getChildWarnno())) +
                ConvertCode.decimal2fitHex(type);
        // The stored switch is changed only after sendCommandAndCheck reports success, so the
        // database keeps the old value when the device does not confirm.
        if (nettyUtils.sendCommandAndCheck(data, deviceEntity.getSerialNumber(), "41")) {
            // update db data
            deviceAlertInEntity.setSwitchs(type + "");
            baseMapper.updateById(deviceAlertInEntity);
            return R.ok();
        } else {
            return R.error(I18nUtil.getMessage("all.error"));
        }
    }

}
