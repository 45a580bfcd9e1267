/*
 * Serves an optical-power page for one device, runs a write path for incoming readings, and sends
 * a threshold command to the device. The page path reads per-port rows, converts the stored hex
 * values for display, and adds an alarm status taken from alert records. Incoming readings are
 * upserted by device, port and rs: new rows get default thresholds and existing rows only get a
 * new current value. Threshold edits go the other way: the values are encoded into a hex command
 * that NettyUtils sends to the device and checks.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.dao.QdDeviceOpticalPowerDao;
import com.jl.modules.sys.entity.QdDeviceAlertInEntity;
import com.jl.modules.sys.entity.QdDeviceOpticalPowerEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceAlertInService;
import com.jl.modules.sys.service.QdDeviceOpticalPowerService;
import com.jl.modules.utils.AlarmType;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("qdDeviceOpticalPowerService")
public class QdDeviceOpticalPowerServiceImpl extends ServiceImpl<QdDeviceOpticalPowerDao, QdDeviceOpticalPowerEntity> implements QdDeviceOpticalPowerService {

    /**
     * Alert records are looked up per row in queryPage to fill alarmStatus for ports 9 and 10.
     */
    @Autowired
    private QdDeviceAlertInService qdDeviceAlertInService;

    /**
     * Inserts and updates go through this DAO, while lookups use the inherited selectOne and
     * selectPage.
     */
    @Resource
    private QdDeviceOpticalPowerDao qdDeviceOpticalPowerDao;

    @Autowired
    private NettyUtils nettyUtils;

    @Override
    public PageUtils queryPage(CommonDeviceDTO params) {
        // With no device id, no query runs: an empty page with total 0 is returned, still echoing
        // the requested limit and page number.
        if (params.getDeviceId() == null) {
            return new PageUtils(new ArrayList<QdDeviceOpticalPowerEntity>(), 0, params.getLimit(), params.getPage());
        }
        // Rows for port "0" are left out, and the rest are ordered by serial number, then port
        // descending, then rs ascending.
        Page<QdDeviceOpticalPowerEntity> page = this.selectPage(
                new Query<QdDeviceOpticalPowerEntity>(params).getPage(),
                new EntityWrapper<QdDeviceOpticalPowerEntity>()
                        .eq("device_id", params.getDeviceId())
                        .ne("port", "0")
                        .orderBy("serial_number")
                        .orderBy("port", false)
                        .orderBy("rs")
        );

        List<QdDeviceOpticalPowerEntity> list = page.getRecords();

        // Records are converted in place from stored hex to display form. A null threshold becomes
        // "", but the current value is passed to the converter as it is.
        for (QdDeviceOpticalPowerEntity q : list) {
            q.setNowValue(ConvertCode.hexString2web(q.getNowValue()));
            q.setEarlyWarningValueMax(q.getEarlyWarningValueMax() == null ? "" : ConvertCode.hexString2web(q.getEarlyWarningValueMax()));
            q.setEarlyWarningValueMin(q.getEarlyWarningValueMin() == null ? "" : ConvertCode.hexString2web(q.getEarlyWarningValueMin()));
            q.setAlarmValueMax(q.getAlarmValueMax() == null ? "" : ConvertCode.hexString2web(q.getAlarmValueMax()));
            q.setAlarmValueMin(q.getAlarmValueMin() == null ? "" : ConvertCode.hexString2web(q.getAlarmValueMin()));
        }

        /*
        告警查询状态
        查询告警信息是否存在
            1：不存在则不处理
            2：存在
                2.1：状态为1即设定告警状态为1
                2.2：状态不为1时查询另一告警
                    2.3：不存在则不处理
                    2.4：存在即赋值状态
         */
        for (QdDeviceOpticalPowerEntity qdDeviceOpticalPowerEntity : list) {
            String port = qdDeviceOpticalPowerEntity.getPort();
            // Port "9" maps to child_warnno "1" and port "10" to "2". Rs "0" checks
            // OPTICAL_FIBER_1 and then OPTICAL_FIBER_3, and rs "1" checks OPTICAL_FIBER_2 and then
            // OPTICAL_FIBER_4. Rows on any other port keep whatever alarmStatus they already had.
            if (port.equals("9") && qdDeviceOpticalPowerEntity.getRs().equals("0")) {
                QdDeviceAlertInEntity qdDeviceAlertInEntity = this.qdDeviceAlertInService.selectOne(new EntityWrapper<QdDeviceAlertInEntity>()
                        .eq("device_id", params.getDeviceId())
                        .eq("warnno", AlarmType.OPTICAL_FIBER_1.getWarnno())
                        .eq("child_warnno", "1")
                );
                if (qdDeviceAlertInEntity != null) {
                    // A primary state of 1 decides the status. If the primary record is missing,
                    // the secondary alert is never consulted and the status stays unset.
                    if (qdDeviceAlertInEntity.getState() == 1) {
                        qdDeviceOpticalPowerEntity.setAlarmStatus(1);
                    } else {
                        // Example: port "9", rs "0", with an OPTICAL_FIBER_1 state of 0 and an
                        // OPTICAL_FIBER_3 state of 1, yields alarmStatus 1. The secondary state is
                        // copied whatever its value.
                        QdDeviceAlertInEntity qdDeviceAlertInEntity1 = this.qdDeviceAlertInService.selectOne(new EntityWrapper<QdDeviceAlertInEntity>()
                                .eq("device_id", params.getDeviceId())
                                .eq("warnno", AlarmType.OPTICAL_FIBER_3.getWarnno())
                                .eq("child_warnno", "1")
                        );
                        if (qdDeviceAlertInEntity1 != null) {
                            qdDeviceOpticalPowerEntity.setAlarmStatus(qdDeviceAlertInEntity1.getState());
                        }
                    }
                }
            } else if (port.equals("9") && qdDeviceOpticalPowerEntity.getRs().equals("1")) {
                QdDeviceAlertInEntity qdDeviceAlertInEntity = this.qdDeviceAlertInService.selectOne(new EntityWrapper<QdDeviceAlertInEntity>()
                        .eq("device_id", params.getDeviceId())
                        .eq("warnno", AlarmType.OPTICAL_FIBER_2.getWarnno())
                        .eq("child_warnno", "1")
                );
                if (qdDeviceAlertInEntity != null) {
                    if (qdDeviceAlertInEntity.getState() == 1) {
                        qdDeviceOpticalPowerEntity.setAlarmStatus(1);
                    } else {
                        QdDeviceAlertInEntity qdDeviceAlertInEntity1 = this.qdDeviceAlertInService.selectOne(new EntityWrapper<QdDeviceAlertInEntity>()
                                .eq("device_id", params.getDeviceId())
                                .eq("warnno", AlarmType.OPTICAL_FIBER_4.getWarnno())
                                .eq("child_warnno", "1")
                        );
                        if (qdDeviceAlertInEntity1 != null) {
                            qdDeviceOpticalPowerEntity.setAlarmStatus(qdDeviceAlertInEntity1.getState());
                        }
                    }
                }
            } else if (port.equals("10") && qdDeviceOpticalPowerEntity.getRs().equals("0")) {
                // Same two-step lookup as port 9, but with child_warnno "2".
                QdDeviceAlertInEntity qdDeviceAlertInEntity = this.qdDeviceAlertInService.selectOne(new EntityWrapper<QdDeviceAlertInEntity>()
                        .eq("device_id", params.getDeviceId())
                        .eq("warnno", AlarmType.OPTICAL_FIBER_1.getWarnno())
                        .eq("child_warnno", "2"));
                if (qdDeviceAlertInEntity != null) {
                    if (qdDeviceAlertInEntity.getState() == 1) {
                        qdDeviceOpticalPowerEntity.setAlarmStatus(1);
                    } else {
                        QdDeviceAlertInEntity qdDeviceAlertInEntity1 = this.qdDeviceAlertInService.selectOne(new EntityWrapper<QdDeviceAlertInEntity>()
                                .eq("device_id", params.getDeviceId())
                                .eq("warnno", AlarmType.OPTICAL_FIBER_3.getWarnno())
                                .eq("child_warnno", "2")
                        );
                        if (qdDeviceAlertInEntity1 != null) {
                            qdDeviceOpticalPowerEntity.setAlarmStatus(qdDeviceAlertInEntity1.getState());
                        }
                    }
                }
            } else if (port.equals("10") && qdDeviceOpticalPowerEntity.getRs().equals("1")) {
                QdDeviceAlertInEntity qdDeviceAlertInEntity = this.qdDeviceAlertInService.selectOne(new EntityWrapper<QdDeviceAlertInEntity>()
                        .eq("device_id", params.getDeviceId())
                        .eq("warnno", AlarmType.OPTICAL_FIBER_2.getWarnno())
                        .eq("child_warnno", "2"));
                if (qdDeviceAlertInEntity != null) {
                    if (qdDeviceAlertInEntity.getState() == 1) {
                        qdDeviceOpticalPowerEntity.setAlarmStatus(1);
                    } else {
                        QdDeviceAlertInEntity qdDeviceAlertInEntity1 = this.qdDeviceAlertInService.selectOne(new EntityWrapper<QdDeviceAlertInEntity>()
                                .eq("device_id", params.getDeviceId())
                                .eq("warnno", AlarmType.OPTICAL_FIBER_4.getWarnno())
                                .eq("child_warnno", "2")
                        );
                        if (qdDeviceAlertInEntity1 != null) {
                            qdDeviceOpticalPowerEntity.setAlarmStatus(qdDeviceAlertInEntity1.getState());
                        }
                    }
                }
            }
        }

        // The list was changed in place, so this only hands the same records back to the page
        // before wrapping it.
        page.setRecords(list);
        return new PageUtils(page);
    }

    /**
     * Each incoming reading is matched on device_id, port and rs, which form the key, so
     * duplicates within one batch resolve to the first stored row once it exists.
     */
    @Override
    public void deviceOpticalPower(List<QdDeviceOpticalPowerEntity> qdDeviceOpticalPowerEntities) {
        for (QdDeviceOpticalPowerEntity e : qdDeviceOpticalPowerEntities) {
            QdDeviceOpticalPowerEntity op = this.selectOne(new EntityWrapper<QdDeviceOpticalPowerEntity>()
                    .eq("device_id", e.getDeviceId())
                    .eq("port", e.getPort())
                    .eq("rs", e.getRs()));
            // A new port/rs pair is inserted from the incoming object itself, so the caller's
            // entity gets the default thresholds. Rs "1" and rs "0" get different default sets,
            // and any other rs is inserted with no thresholds at all.
            if (op == null) {
                if ("1".equals(e.getRs())){
                    e.setAlarmValueMax("1EDC");
                    e.setAlarmValueMin("001E");
                    e.setEarlyWarningValueMax("1388");
                    e.setEarlyWarningValueMin("0032");
                }else if ("0".equals(e.getRs())){
                    e.setAlarmValueMax("189C");
                    e.setAlarmValueMin("03E8");
                    e.setEarlyWarningValueMax("1388");
                    e.setEarlyWarningValueMin("04B0");
                }
                qdDeviceOpticalPowerDao.insert(e);
            } else {
                // For an existing row only the current value changes. Stored thresholds and every
                // other incoming field are kept as they are.
                op.setNowValue(e.getNowValue());
                qdDeviceOpticalPowerDao.updateById(op);

            }
        }
    }

    /**
     * Thresholds arrive as decimal text from the web side. A non-numeric value makes parsing throw
     * NumberFormatException, and a null makes Double.parseDouble throw NullPointerException,
     * before anything is sent.
     */
    @Override
    public boolean nettyUpdateOpticalPower(QdDeviceOpticalPowerEntity qdDeviceOpticalPowerEntity) {
        // Port and rs are one byte each. The four thresholds follow in the order early-warning
        // max, early-warning min, alarm max, alarm min.
        String sbf = "FE32"
                + "0007"
                + "0000000A"
                + ConvertCode.intToHexString(Integer.parseInt(qdDeviceOpticalPowerEntity.getPort()), 1)
                + ConvertCode.intToHexString(Integer.parseInt(qdDeviceOpticalPowerEntity.getRs()), 1)
                + ConvertCode.web2hexString(Double.parseDouble(qdDeviceOpticalPowerEntity.getEarlyWarningValueMax()))
                + ConvertCode.web2hexString(Double.parseDouble(qdDeviceOpticalPowerEntity.getEarlyWarningValueMin()))
                + ConvertCode.web2hexString(Double.parseDouble(qdDeviceOpticalPowerEntity.getAlarmValueMax()))
                + ConvertCode.web2hexString(Double.parseDouble(qdDeviceOpticalPowerEntity.getAlarmValueMin()))
        ;
        // The check key "32" is the same code that follows "FE" at the head of the frame, and the
        // command is addressed by the entity's serial number.
        return nettyUtils.sendCommandAndCheck(sbf, qdDeviceOpticalPowerEntity.getSerialNumber(), "32");
    }

}
