/*
 * Keeps environmental-monitoring readings per sub-device and sends commands to the device over
 * Netty. deviceHjjc parses a hex frame whose command code picks either three particulate readings
 * (sub-devices 1 to 3) or four gas readings (sub-devices 4 to 7), and upserts one row per serial
 * number and type id. queryPage pages those rows and marks a row as alarming when the matching
 * alert-in record is active; the type id to alarm number mapping it uses has to line up with the
 * sub-device numbers deviceHjjc writes. nettySetHj only forwards a command and does not read the
 * reply.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.dao.QdDeviceHjjcDao;
import com.jl.modules.sys.entity.QdDeviceAlertInEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceHjjcEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceAlertInService;
import com.jl.modules.sys.service.QdDeviceHjjcService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("QdDeviceHjjcService")
public class QdDeviceHjjcServiceImpl extends ServiceImpl<QdDeviceHjjcDao, QdDeviceHjjcEntity> implements QdDeviceHjjcService {

    /**
     * Used only by nettySetHj to push a command frame to the device with the given serial number.
     */
    @Autowired
    private NettyUtils nettyUtils;

    @Autowired
    private QdDeviceAlertInService qdDeviceAlertInService;

    @Override
    public PageUtils queryPage(CommonDeviceDTO params) {
        // The device filter applies only when a device id is given; otherwise rows of every device
        // are paged.
        Page<QdDeviceHjjcEntity> page = this.selectPage(
                new Query<QdDeviceHjjcEntity>(params).getPage(),
                new EntityWrapper<QdDeviceHjjcEntity>()
                        .eq(params.getDeviceId() != null, "device_id", params.getDeviceId())
        );
        List<QdDeviceHjjcEntity> hjjcList = page.getRecords();
        hjjcList.forEach(e -> {
            int warnno = 0;
            int childWarnno = 0;
            // Type ids 1 to 3 map to alarm 27 with child 1 to 3, and 4 to 7 map to alarm 28 with
            // child 1 to 4; for example type 5 gives (28, 2). Any other id leaves both at 0.
            switch (e.getTypeId()) {
                case 1:
                    warnno = 27;
                    childWarnno = 1;
                    break;
                case 2:
                    warnno = 27;
                    childWarnno = 2;
                    break;
                case 3:
                    warnno = 27;
                    childWarnno = 3;
                    break;
                case 4:
                    warnno = 28;
                    childWarnno = 1;
                    break;
                case 5:
                    warnno = 28;
                    childWarnno = 2;
                    break;
                case 6:
                    warnno = 28;
                    childWarnno = 3;
                    break;
                case 7:
                    warnno = 28;
                    childWarnno = 4;
                    break;
                default:
                    break;
            }
            // The alert is matched by serial number rather than device id, so it relies on the
            // serial number stored on each reading row.
            QdDeviceAlertInEntity qdDeviceAlertInEntity = qdDeviceAlertInService.selectOne(new EntityWrapper<QdDeviceAlertInEntity>()
                    .eq("serial_number", e.getSerialNumber())
                    .eq("warnno", warnno)
                    .eq("child_warnno", childWarnno)
            );
            // Only an alert in state 1 changes the row; status 2 is set on the returned page
            // record and is not saved.
            if (qdDeviceAlertInEntity != null && qdDeviceAlertInEntity.getState() == 1) {
                e.setStatus(2);
            }
        });
        return new PageUtils(page);
    }

    /**
     * @description 6.4.80: FE4200  80  80 0100  1234 12345678  00060000   001E  0028
     * #                                     PM 1.0            PM 2.5      PM 10
     * 6.4.81: FE4200  81  80 0100  1234 12345678  00060000   0064%  000A%  0013%  0005
     * #                                         co2       co%     ch4%    H2S%
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deviceHjjc(String str, QdDeviceEntity deviceEntity) {
        int index = 2;
        // The two hex characters at 2 and 3 are the command code that selects the reading set
        // below.
        String command = str.substring(index, index + 2);
        index = index + 10;
        // Length field in characters 12 to 15; len * 2 >= 12 accepts only frames declaring at
        // least 6.
        int len = Integer.parseInt(str.substring(index, index + 4), 16);
        if (len * 2 >= 12) {
            index = index + 4;
            //key为子设备号 value为对应环境监测项目
            Map<String, String> map = new HashMap<>();
            // 80 就等于 子设备1 PM1.0 子设备2 PM2.5 子设备3 PM10
            // 81 就等于 子设备4 二氧化碳 子设备5 co  子设备6 ch4  子设备7 h2s
            if ("80".equals(command)) {
                // Readings start at character 16, four hex characters each; for example "001E" is
                // stored as "30 (ug/m3)", with the unit text kept in the value.
                map.put("1", Integer.parseInt(str.substring(index, index + 4), 16) + " (ug/m3)");
                index = index + 4;
                map.put("2", Integer.parseInt(str.substring(index, index + 4), 16) + " (ug/m3)");
                index = index + 4;
                map.put("3", Integer.parseInt(str.substring(index, index + 4), 16) + " (ug/m3)");
            } else if ("81".equals(command)) {
                // The 81 set reads four values at characters 16, 20, 24 and 28; each unit label
                // carries its own scale, such as 0.1ppm or 0.01%.
                map.put("4", Integer.parseInt(str.substring(index, index + 4), 16) + " (ppm)");
                index = index + 4;
                map.put("5", Integer.parseInt(str.substring(index, index + 4), 16) + " (0.1ppm)");
                index = index + 4;
                map.put("6", Integer.parseInt(str.substring(index, index + 4), 16) + " (0.01%)");
                index = index + 4;
                map.put("7", Integer.parseInt(str.substring(index, index + 4), 16) + " (0.1ppm)");
            }
            // Added to the map but skipped in the loop below, so it never becomes a reading row.
            map.put("sn", deviceEntity.getSerialNumber());
            // With a command other than 80 or 81 the map holds only the sn entry and nothing is
            // written; HashMap gives no fixed order for the upserts.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getKey().equals("sn")) {
                    continue;
                }
                QdDeviceHjjcEntity q = this.selectOne(new EntityWrapper<QdDeviceHjjcEntity>()
                        .eq("serial_number", deviceEntity.getSerialNumber())
                        .eq("type_id", entry.getKey())
                );
                // A sub-device seen for the first time gets its name, type id and a default alert
                // threshold of 1000 for CO2 and 100 for every other type.
                if (q == null) {
                    q = new QdDeviceHjjcEntity();
                    q.setDeviceId(deviceEntity.getDeviceId());
                    q.setSerialNumber(deviceEntity.getSerialNumber());
                    q.setCreateTime(new Date());
                    switch (entry.getKey() + "") {
                        case "1":
                            q.setName("PM1.0");
                            q.setTypeId(1);
                            q.setAlertValue("100");
                            break;
                        case "2":
                            q.setName("PM2.5");
                            q.setTypeId(2);
                            q.setAlertValue("100");
                            break;
                        case "3":
                            q.setName("PM10");
                            q.setTypeId(3);
                            q.setAlertValue("100");
                            break;
                        case "4":
                            q.setName("CO2");
                            q.setTypeId(4);
                            q.setAlertValue("1000");
                            break;
                        case "5":
                            q.setName("CO");
                            q.setTypeId(5);
                            q.setAlertValue("100");
                            break;
                        case "6":
                            q.setName("CH4");
                            q.setTypeId(6);
                            q.setAlertValue("100");
                            break;
                        case "7":
                            q.setName("H2S");
                            q.setTypeId(7);
                            q.setAlertValue("100");
                            break;
                        default:
                            break;
                    }
                }
                // 65535 is the largest value four hex characters can give; such a reading sets
                // status 3 and shows "-" instead of a number.
                if (entry.getValue().contains("65535")) {
                    q.setStatus(3);
                    q.setCurrentValue("-");
                } else {
                    // A row already in status 2 keeps it through a normal reading; anything else
                    // is reset to 1.
                    if (q.getStatus() != null && q.getStatus() == 2) {
                        //原状态为报警
                    } else {
                        q.setStatus(1);
                    }
                    q.setCurrentValue(entry.getValue());
                }
                // Either updates the row found by serial number and type id or inserts the new
                // one.
                this.insertOrUpdate(q);
            }
        }
    }

    @Override
    public boolean nettySetHj(String sn, String status, String command) {
        // The caller's command is appended to a fixed header; the status argument is not used in
        // building the frame.
        String str = "FE4200070000" + command;
        // The reply is not checked, so this method returns true whatever the device does.
        nettyUtils.sendCommandAndIgnore(str, sn);
        return true;

    }

}
