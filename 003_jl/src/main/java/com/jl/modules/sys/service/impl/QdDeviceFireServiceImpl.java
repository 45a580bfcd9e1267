/*
 * Stores and reports fire-detection readings for a device. deviceFire parses a hex telemetry frame
 * into two type 1 and four type 2 readings, each with its own alert threshold, and upserts one row
 * per (device_id, type, number). queryPage reads those rows one device per page and adds to each
 * row the state of the matching alert-in record, so the two methods share the type and number pair
 * as the key that links readings to alerts.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.sys.dao.QdDeviceFireDao;
import com.jl.modules.sys.entity.QdDeviceAlertInEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceFireEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceAlertInService;
import com.jl.modules.sys.service.QdDeviceFireService;
import com.jl.modules.utils.AlarmType;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("qdDeviceFireService")
public class QdDeviceFireServiceImpl extends ServiceImpl<QdDeviceFireDao, QdDeviceFireEntity> implements QdDeviceFireService {

    /**
     * Looked up only by queryPage, to find the alert record that matches each reading.
     */
    @Autowired
    private QdDeviceAlertInService qdDeviceAlertInService;

    @Override
    public PageUtils queryPage(CommonDeviceDTO params) {
        // With no device id there is nothing to filter on, so an empty page is returned with the
        // caller's limit and page number instead of a query over all devices.
        if (params.getDeviceId() == null) {
            return new PageUtils(new ArrayList<>(), 0, params.getLimit(), params.getPage());
        } else {
            Page<QdDeviceFireEntity> page = this.selectPage(
                    new Query<QdDeviceFireEntity>(params).getPage(),
                    new EntityWrapper<QdDeviceFireEntity>()
                            .eq("device_id", params.getDeviceId())

            );
            for (QdDeviceFireEntity fire : page.getRecords()) {
                QdDeviceAlertInEntity alert;
                // Type 1 readings match the child alarm number equal to their own number (1 or 2);
                // the other branch shifts by 8, so type 2 readings 1 to 4 match child numbers 9 to
                // 12.
                if (fire.getType() == 1) {
                    //探测器报警
                    alert = qdDeviceAlertInService.selectOne(new EntityWrapper<QdDeviceAlertInEntity>()
                            .eq("device_id", params.getDeviceId())
                            .eq("warnno", AlarmType.FIRE_FAIL.getWarnno())
                            .eq("child_warnno", fire.getNumber())
                    );
                } else {
                    //光斑报警
                    alert = qdDeviceAlertInService.selectOne(new EntityWrapper<QdDeviceAlertInEntity>()
                            .eq("device_id", params.getDeviceId())
                            .eq("warnno", AlarmType.FIRE_FAIL.getWarnno())
                            .eq("child_warnno", fire.getNumber() + 8)
                    );
                }
                // Rows with no matching alert record keep whatever alertStatus the database gave
                // them; the status is set on the returned records only and is not written back.
                if (alert != null) {
                    fire.setAlertStatus(alert.getState());
                }
            }
            return new PageUtils(page);
        }
    }

    /**
     * 消防探测
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deviceFire(String str, QdDeviceEntity deviceEntity) {
        // A single timestamp taken before parsing, so all six rows saved from one frame share the
        // same createTime.
        Date date = new Date();
        if (deviceEntity == null) {
            return;
        }
        int index = 12;
        // The frame length sits in hex characters 12 to 15; a frame declaring fewer than 26 is
        // ignored and nothing is written.
        int len = Integer.parseInt(str.substring(index, index + 4), 16);
        index += 4;
        if (len >= 26) {
            List<QdDeviceFireEntity> list = new LinkedList<>();
            // Skips four more hex characters, so the first reading starts at character 20.
            index += 4;
            for (int i = 1; i <= 2; i++) {
                QdDeviceFireEntity entity = new QdDeviceFireEntity();
                entity.setType(1);
                entity.setNumber(i);
                // Each reading is four hex characters read as an unsigned number; for example
                // "00FA" gives "250".
                entity.setValue(String.valueOf(Integer.parseInt(str.substring(index, index + 4), 16)));
                index += 4;
                list.add(entity);
            }
            for (int i = 1; i <= 4; i++) {
                QdDeviceFireEntity entity = new QdDeviceFireEntity();
                entity.setType(2);
                entity.setNumber(i);
                // Type 2 values are scaled by 0.1, so "00FA" is stored as "25.0"; the four
                // readings occupy characters 28 to 43.
                entity.setValue(String.valueOf(Integer.parseInt(str.substring(index, index + 4), 16) * 0.1));
                index += 4;
                list.add(entity);
            }
            // Alert thresholds follow the six readings in the same order and with the same
            // scaling, starting at character 44, so a frame needs 68 hex characters in all or
            // substring throws, which rolls back the transaction.
            for (QdDeviceFireEntity fire : list) {
                fire.setDeviceId(deviceEntity.getDeviceId());
                fire.setSerialNumber(deviceEntity.getSerialNumber());
                fire.setStatus(1);
                fire.setCreateTime(date);
                if (fire.getType() == 1) {
                    fire.setAlertValue(String.valueOf(Integer.parseInt(str.substring(index, index + 4), 16)));
                } else if (fire.getType() == 2) {
                    fire.setAlertValue(String.valueOf(Integer.parseInt(str.substring(index, index + 4), 16) * 0.1));
                }
                index += 4;
            }
            // Upsert by (device_id, type, number): copying an existing row's id makes
            // insertOrUpdate update that row instead of adding a duplicate on every frame.
            list.forEach(item -> {
                QdDeviceFireEntity fire = this.selectOne(new EntityWrapper<QdDeviceFireEntity>()
                        .eq("device_id", item.getDeviceId())
                        .eq("type", item.getType())
                        .eq("number", item.getNumber()));
                if (fire != null) {
                    item.setId(fire.getId());
                }
                this.insertOrUpdate(item);
            });
        }

    }
}
