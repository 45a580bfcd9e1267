/*
 * Decodes dehumidifier status frames into one row per device and encodes the same fields back into
 * a settings command. deviceDehumidify parses fixed-offset hex fields, then either updates the
 * device's first stored row or inserts a new one. nettySendDehumidifySet writes the fields in the
 * same order (status, mode, humidity, then the four threshold values) and hands the command to
 * NettyUtils.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.dao.QdDeviceDehumidifyDao;
import com.jl.modules.sys.entity.QdDeviceDehumidifyEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceDehumidifyService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("qdDeviceDehumidifyService")
public class QdDeviceDehumidifyServiceImpl extends ServiceImpl<QdDeviceDehumidifyDao, QdDeviceDehumidifyEntity> implements QdDeviceDehumidifyService {

    @Autowired
    private NettyUtils nettyUtils;

    @Override
    public PageUtils queryPage(CommonDeviceDTO params) {
        // Rows are filtered by device_id only when the DTO carries one.
        Page<QdDeviceDehumidifyEntity> page = this.selectPage(
            new Query(params).getPage(),
            new EntityWrapper<QdDeviceDehumidifyEntity>()
            .eq(params.getDeviceId()!=null,"device_id", params.getDeviceId())
        );
        return new PageUtils(page);
    }


    @Override
    @Transactional(rollbackFor=Exception.class)
    public void deviceDehumidify(String soc, QdDeviceEntity deviceEntity) {
        int index = 12;
        // Offset 12 holds a four-character byte count, and doubling turns it into hex characters.
        int len = Integer.parseInt(soc.substring(index, index+4),16) * 2;
        index+=4;
        // The payload read below takes 16 hex characters (2+2+4+2+2+2+2), so shorter frames are
        // dropped without saving anything.
        if (len < 16) {
            return;
        }
        QdDeviceDehumidifyEntity deviceDehumidifyEntity = new QdDeviceDehumidifyEntity();
        deviceDehumidifyEntity.setDeviceId(deviceEntity.getDeviceId());
        deviceDehumidifyEntity.setSerialNumber(deviceEntity.getSerialNumber());
        deviceDehumidifyEntity.setStatus(Integer.parseInt(soc.substring(index, index+2), 16));
        index+=2;
        deviceDehumidifyEntity.setMode(Integer.parseInt(soc.substring(index, index+2), 16));
        index+=2;
        // Humidity arrives in tenths, so "0258" is 600 and is stored as "60.0".
        deviceDehumidifyEntity.setHumidity(String.valueOf(Integer.parseInt(soc.substring(index, index+4), 16) / 10.0));
        index+=4;

        deviceDehumidifyEntity.setStartupValue(String.valueOf(Integer.parseInt(soc.substring(index, index+2), 16)));
        index+=2;

        deviceDehumidifyEntity.setStopValue(String.valueOf(Integer.parseInt(soc.substring(index, index+2), 16)));
        index+=2;

        deviceDehumidifyEntity.setStartupRealValue(String.valueOf(Integer.parseInt(soc.substring(index, index+2), 16)));
        index+=2;

        deviceDehumidifyEntity.setStopRealValue(String.valueOf(Integer.parseInt(soc.substring(index, index+2), 16)));
        // Only the first row found for device_id is updated; its id is copied so that
        // updateAllColumnById targets it.
        List<QdDeviceDehumidifyEntity> list = this.selectList(new EntityWrapper<QdDeviceDehumidifyEntity>().eq("device_id", deviceEntity.getDeviceId()));
        if(!list.isEmpty()){
            deviceDehumidifyEntity.setId(list.get(0).getId());
            // All columns are written, so the stored create time is carried over; other fields not
            // set here are written as null.
            deviceDehumidifyEntity.setCreateTime(list.get(0).getCreateTime());
            this.updateAllColumnById(deviceDehumidifyEntity);
        }else{
            // A new row is created only when the device has none yet.
            deviceDehumidifyEntity.setCreateTime(new Date());
            this.insert(deviceDehumidifyEntity);
        }
    }

    @Override
    public boolean nettySendDehumidifySet(QdDeviceDehumidifyEntity deviceDehumidifyEntity) {
        String command = "FEAD000700000008";
        String status = ConvertCode.decimal2fitHex(deviceDehumidifyEntity.getStatus());
        String mode = ConvertCode.decimal2fitHex(deviceDehumidifyEntity.getMode());
        // humidity is sent in tenths
        String humidity = ConvertCode.decimalToHex((int) (Double.parseDouble(deviceDehumidifyEntity.getHumidity()) * 10), 2);
        // The humidity line above truncates after scaling, so "55.55" is sent as 555. The four
        // threshold strings must parse as integers, or a NumberFormatException is thrown before
        // anything is sent.
        String startupValue = ConvertCode.decimalToHex(Integer.parseInt(deviceDehumidifyEntity.getStartupValue()), 1);
        String stopValue = ConvertCode.decimalToHex(Integer.parseInt(deviceDehumidifyEntity.getStopValue()), 1);
        String startupRealValue = ConvertCode.decimalToHex(Integer.parseInt(deviceDehumidifyEntity.getStartupRealValue()), 1);
        String stopRealValue = ConvertCode.decimalToHex(Integer.parseInt(deviceDehumidifyEntity.getStopRealValue()), 1);

        // The field order matches the offsets parsed in deviceDehumidify, so a stored entity can
        // be sent back unchanged.
        command = command + status + mode + humidity + startupValue + stopValue + startupRealValue + stopRealValue;
        // The serial number on the entity picks the target device.
        return this.nettyUtils.sendCommandAndCheck(command,deviceDehumidifyEntity.getSerialNumber(), "AD");
    }
}
