/*
 * Parses electric-meter readings from a device's hex frame and keeps the latest values per meter
 * number in a Redis list keyed by the device's serial number. deviceMeter loads that list from
 * Redis, or from the database by serial number when the key is missing. The first frame for a
 * device inserts rows and seeds the cache; later frames only update matching entries in the cached
 * list. queryPage pages the stored rows, filtered by device id when one is given.
 */
package com.jl.modules.sys.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.sys.dao.QdDeviceMeterDao;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceMeterEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceMeterService;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 表计数据 服务实现类
 *
 */
@Service("qdDeviceMeterService")
public class QdDeviceMeterServiceImpl extends ServiceImpl<QdDeviceMeterDao, QdDeviceMeterEntity> implements QdDeviceMeterService {

    @Autowired
    private RedisUtils redisUtils;

    @Resource
    private QdDeviceMeterDao qdDeviceMeterDao;

    @Override
    public PageUtils queryPage(CommonDeviceDTO params) {
        Page<QdDeviceMeterEntity> page = this.selectPage(new Query(params).getPage(), new EntityWrapper().eq(params.getDeviceId() != null, "device_id", params.getDeviceId()));
        return new PageUtils(page);
    }

    /**
     * <p>description: 表计数据（表号/开关量/参数）</p>
     *
     * @param data   序号/开关量/参数
     *
     */
    @Override
    public void deviceMeter(String data, QdDeviceEntity device) {
        int index = 12;
        // The byte length is doubled to get hex characters. Each meter record is 26 bytes (52
        // characters), so a field of 0034 (52) gives 104 characters and 2 meters.
        int len = Integer.parseInt(data.substring(index, index + 4), 16) * 2;
        index += 4;
        int count = len / 52;
        List<QdDeviceMeterEntity> meterList = new LinkedList<>();
        for (int i = 0; i < count; i++) {
            QdDeviceMeterEntity meter = new QdDeviceMeterEntity();
            meter.setNumber(Integer.parseInt(data.substring(index, (index + 2)), 16));
            index += 2;
            meter.setStatus(Integer.parseInt(data.substring(index, (index + 2)), 16));
            index += 2;
            // Voltage is in tenths, current in thousandths, frequency in hundredths and factor in
            // thousandths; voltage 08FC (2300) gives about 230.0.
            meter.setVoltage(Integer.parseInt(data.substring(index, (index + 4)), 16) * 0.1);
            index += 4;
            meter.setElec(Integer.parseInt(data.substring(index, (index + 4)), 16) * 0.001);
            index += 4;
            meter.setFrequency(Integer.parseInt(data.substring(index, (index + 4)), 16) * 0.01);
            index += 4;
            // Each of the three 8-character power fields goes through ConvertCode.hexToDecimal
            // with width 8; the result is parsed as a long and scaled by 0.1.
            meter.setHavePower(Long.parseLong(String.valueOf(ConvertCode.hexToDecimal(data.substring(index, (index + 8)), 8))) * 0.1);
            index += 8;
            meter.setNoPower(Long.parseLong(String.valueOf(ConvertCode.hexToDecimal(data.substring(index, (index + 8)), 8))) * 0.1);
            index += 8;
            meter.setPower(Long.parseLong(String.valueOf(ConvertCode.hexToDecimal(data.substring(index, (index + 8)), 8))) * 0.1);
            index += 8;
            meter.setFactor(Integer.parseInt(data.substring(index, (index + 4)), 16) * 0.001);
            index += 4;
            // Long.parseLong reads all 8 hex digits, so values up to FFFFFFFF do not overflow;
            // 00002710 (10000) gives 100.0.
            meter.setElectricity(Long.parseLong(data.substring(index, (index + 8)), 16) * 0.01);
            index += 8;
            meterList.add(meter);
        }

        List<QdDeviceMeterEntity> list;
        if(!redisUtils.hasKey(RedisKeys.getDeviceMeterListKey(device.getSerialNumber()))){
            list = this.selectList(new EntityWrapper<QdDeviceMeterEntity>().eq("serial_number", device.getSerialNumber()));
        }else {
            list = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceMeterListKey(device.getSerialNumber())),QdDeviceMeterEntity.class);
        }

        Date now =new Date();
        // CollectionUtils.isEmpty is true for a null list as well as an empty one.
        if (CollectionUtils.isEmpty(list)) {
            for (QdDeviceMeterEntity meter : meterList) {
                meter.setSerialNumber(device.getSerialNumber());
                meter.setDeviceId(device.getDeviceId());
                meter.setCreateTime(now);
            }
            // The cache is seeded only when the frame held at least one meter.
            if (!meterList.isEmpty()) {
                qdDeviceMeterDao.insertList(meterList);
                redisUtils.set(RedisKeys.getDeviceMeterListKey(device.getSerialNumber()),meterList);
            }
        } else {
            // Matching by meter number copies the readings into the cached entries. Meters not
            // already in the list are dropped, and this branch writes only Redis, not the database
            // rows.
            for (QdDeviceMeterEntity e : meterList) {
                for(QdDeviceMeterEntity m : list){
                    if(m.getNumber().equals(e.getNumber())){
                        m.setStatus(e.getStatus());
                        m.setVoltage(e.getVoltage());
                        m.setElec(e.getElec());
                        m.setFrequency(e.getFrequency());
                        m.setHavePower(e.getHavePower());
                        m.setNoPower(e.getNoPower());
                        m.setPower(e.getPower());
                        m.setFactor(e.getFactor());
                        m.setElectricity(e.getElectricity());
                        break;
                    }
                }
            }
            // The updated list replaces the cached value.
            redisUtils.set(RedisKeys.getDeviceMeterListKey(device.getSerialNumber()),list);
        }
    }
}
