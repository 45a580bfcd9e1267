/*
 * Stores the port/MAC (and optionally IP) table that a device reports in hex frames, and sends the
 * commands that ask a device for it. deviceMac and deviceMacIp share one layout: a status byte at
 * characters 4–5, a byte length at 12–15 and fixed-size port records from 16. saveOrUpdate matches
 * those records to stored rows by serial number and port. An empty payload only records the status
 * in Redis. queryPage adds each port's alarm state from the alert-in service to the paged rows.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.dao.QdDeviceMacDao;
import com.jl.modules.sys.entity.QdDeviceAlertInEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceMacEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceAlertInService;
import com.jl.modules.sys.service.QdDeviceMacService;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 网口数据 服务实现类
 *
 */
@Service
public class QdDeviceMacServiceImpl extends ServiceImpl<QdDeviceMacDao, QdDeviceMacEntity> implements QdDeviceMacService {

    @Resource
    private QdDeviceMacDao qdDeviceMacDao;

    @Autowired
    private QdDeviceAlertInService qdDeviceAlertInService;

    @Autowired
    private NettyUtils nettyUtils;

    @Autowired
    private RedisUtils redisUtils;

    @Override
    public PageUtils queryPage(CommonDeviceDTO params) {
        // Without a device id, an empty page sized from the request's limit and page is returned
        // instead of paging over all devices.
        if (params.getDeviceId() == null) {
            return new PageUtils(new ArrayList<>(), 0, params.getLimit().intValue(), params.getPage().intValue());
        }
        Page<QdDeviceMacEntity> page = this.selectPage(
                new Query(params).getPage(),
                new EntityWrapper().eq("device_id", params.getDeviceId())
                        .orderBy("port")
        );

        List<QdDeviceMacEntity> records = page.getRecords();
        for (QdDeviceMacEntity record : records) {
            // This is one lookup per record, for the alert with warnno 0x19 whose child_warnno
            // equals the port. Ports without such an alert keep alarmStatus unchanged.
            QdDeviceAlertInEntity qdDeviceAlertInEntity = qdDeviceAlertInService.selectOne(
                    new EntityWrapper<QdDeviceAlertInEntity>()
                    .eq("device_id", params.getDeviceId())
                    .eq("warnno", 0x19)
                    .eq("child_warnno", record.getPort())
            );
            if (qdDeviceAlertInEntity == null) {
                continue;
            }
            record.setAlarmStatus(qdDeviceAlertInEntity.getState());
        }
        return new PageUtils(page);
    }

    /**
     * <p>description: 网口MAC数据</p>
     *
     * @param data   序号/mac
     *
     */
    @Override
    public void deviceMac(String data, QdDeviceEntity device) {
        int index = 12;
        int len = Integer.parseInt(data.substring(index, index + 4), 16);
        // The status comes from the byte at characters 4–5 and is used only when the payload is
        // empty.
        int status = Integer.parseInt(data.substring(4,6), 16);
        if(len==0){
            // An empty payload stores the status under the serial number plus ":35" and skips
            // parsing; deviceMacIp uses ":33" the same way.
            redisUtils.set(device.getSerialNumber()+":35",status);
            return;
        }
        index += 4;
        // Each record is 8 bytes (16 hex characters): port, six MAC bytes and type. A length of 16
        // gives 2 records.
        int count = len / 8;
        List<QdDeviceMacEntity> list = new LinkedList<>();
        for (int i = 0; i < count; i++) {
            QdDeviceMacEntity q = new QdDeviceMacEntity();
            q.setDeviceId(device.getDeviceId());
            q.setSerialNumber(device.getSerialNumber());
            q.setPort(Integer.parseInt(data.substring(index, (index + 2)), 16));
            index += 2;
            String macAddress = "";
            // MAC bytes are kept as raw hex text joined by dashes, so AABBCCDDEEFF becomes
            // AA-BB-CC-DD-EE-FF in the frame's letter case.
            macAddress += (data.substring(index, (index + 2)) + "-");
            index += 2;
            macAddress += (data.substring(index, (index + 2)) + "-");
            index += 2;
            macAddress += (data.substring(index, (index + 2)) + "-");
            index += 2;
            macAddress += (data.substring(index, (index + 2)) + "-");
            index += 2;
            macAddress += (data.substring(index, (index + 2)) + "-");
            index += 2;
            macAddress += (data.substring(index, (index + 2)));
            index += 2;
            q.setMacAddress(macAddress);
            q.setType(Integer.parseInt(data.substring(index, (index + 2)), 16));
            index += 2;
            q.setCreateTime(new Date());
            list.add(q);
        }
        // Records are written one at a time, because each may replace an existing port row.
        saveOrUpdate(list);
    }

    /**
     * <p>description: 网口MAC/IP数据</p>
     *
     * @param data   序号/mac/IP
     *
     */
    @Override
    public void deviceMacIp(String data, QdDeviceEntity device) {
        int index = 12;
        int len = Integer.parseInt(data.substring(index, index + 4), 16);
        int status = Integer.parseInt(data.substring(4,6), 16);
        if(len==0){
            redisUtils.set(device.getSerialNumber()+":33",status);
            return;
        }
        index += 4;
        // Records here are 12 bytes: port, six MAC bytes, four IP bytes and type. A length of 24
        // gives 2 records.
        int count = len / 12;
        List<QdDeviceMacEntity> list = new LinkedList<>();
        for (int i = 0; i < count; i++) {
            QdDeviceMacEntity q = new QdDeviceMacEntity();
            q.setDeviceId(device.getDeviceId());
            q.setSerialNumber(device.getSerialNumber());
            q.setPort(Integer.parseInt(data.substring(index, (index + 2)), 16));
            index += 2;
            String macAddress = "";
            macAddress += (data.substring(index, (index + 2)) + "-");
            index += 2;
            macAddress += (data.substring(index, (index + 2)) + "-");
            index += 2;
            macAddress += (data.substring(index, (index + 2)) + "-");
            index += 2;
            macAddress += (data.substring(index, (index + 2)) + "-");
            index += 2;
            macAddress += (data.substring(index, (index + 2)) + "-");
            index += 2;
            macAddress += (data.substring(index, (index + 2)));
            index += 2;
            q.setMacAddress(macAddress);
            String ipAddress = "";
            // IP bytes are converted to decimal and joined by dots, so C0A80001 becomes
            // 192.168.0.1.
            ipAddress += (Integer.parseInt(data.substring(index, (index + 2)), 16) + ".");
            index += 2;
            ipAddress += (Integer.parseInt(data.substring(index, (index + 2)), 16) + ".");
            index += 2;
            ipAddress += (Integer.parseInt(data.substring(index, (index + 2)), 16) + ".");
            index += 2;
            ipAddress += (Integer.parseInt(data.substring(index, (index + 2)), 16));
            index += 2;
            q.setIpAddress(ipAddress);
            q.setType(Integer.parseInt(data.substring(index, (index + 2)), 16));
            index += 2;
            q.setCreateTime(new Date());
            list.add(q);
        }
        saveOrUpdate(list);
    }

    /**
     * Rows are matched by serial number and port, not by device id. A match has its id copied so
     * that updateById overwrites it; otherwise the record is inserted.
     */
    private void saveOrUpdate(List<QdDeviceMacEntity> list){
        list.forEach(e->{
            QdDeviceMacEntity q = this.selectOne(new EntityWrapper<QdDeviceMacEntity>()
                    .eq("serial_number", e.getSerialNumber())
                    .eq("port", e.getPort()));
            if (q == null) {
                qdDeviceMacDao.insert(e);
            } else {
                e.setId(q.getId());
                qdDeviceMacDao.updateById(e);
            }
        });
    }

    /**
     * <p>description: 解绑</p>
     */
    @Override
    public void unboundById(String id) {
        // Passes the id as given to the DAO's unboundById.
        qdDeviceMacDao.unboundById(id);
    }

    @Override
    public boolean nettySearchMac(String sn) {
        String data = "FE33000700000000";
        // The command is sent through sendCommandAndIgnore and true is returned without waiting
        // for any reply.
        nettyUtils.sendCommandAndIgnore(data, sn);
        return true;
    }

    @Override
    public boolean nettySetMac(String sn, String dataStr) {
        // dataStr is appended as given after the fixed prefix, and true is returned whatever the
        // send does.
        String data = "FE3300070000"+dataStr;
        nettyUtils.sendCommandAndIgnore(data, sn);
        return true;
    }
}
