/*
 * Decodes multi-channel electrical readings from hex frames and keeps each device's list in Redis,
 * seeding it from the database. deviceElectric parses fixed-size records, then loads the stored
 * list from Redis, or from rows by serial number when the key is absent. It inserts the parsed
 * list when nothing is stored, and otherwise merges the new readings into the cached list by
 * number.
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
import com.jl.modules.sys.dao.QdDeviceElectricDao;
import com.jl.modules.sys.entity.QdDeviceElectricEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceElectricService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("qdDeviceElectricService")
public class QdDeviceElectricServiceImpl extends ServiceImpl<QdDeviceElectricDao, QdDeviceElectricEntity> implements QdDeviceElectricService {

    @Autowired
    private RedisUtils redisUtils;

    @Resource
    private QdDeviceElectricDao qdDeviceElectricDao;

    @Override
    public PageUtils queryPage(CommonDeviceDTO params) {
        // Rows are filtered by device_id only when the DTO carries one.
        Page<QdDeviceElectricEntity> page = this.selectPage(
            new Query(params).getPage(),
            new EntityWrapper<QdDeviceElectricEntity>()
                .eq(params.getDeviceId() != null, "device_id", params.getDeviceId())
        );

        return new PageUtils(page);
    }

    @Override
    public void deviceElectric(String soc, QdDeviceEntity deviceEntity) {
        int index = 12;
        // The byte count at offset 12 is doubled to get hex characters; for example "0010" is 16
        // bytes, or 32 characters.
        int len = Integer.parseInt(soc.substring(index, index+4),16) * 2;

        index+=4;
        List<QdDeviceElectricEntity> electricList = new ArrayList<>();
        // Each record is 16 hex characters, so 32 characters give 2 records; any remainder is
        // ignored.
        int size = len / 16;
        for (int j=0;j<size;j++){
            QdDeviceElectricEntity electricEntity = new QdDeviceElectricEntity();
            electricEntity.setNumber(Integer.parseInt(soc.substring(index,index+2), 16));
            index+=2;
            electricEntity.setStatus(Integer.parseInt(soc.substring(index,index+2), 16));
            index+=2;
            // Electric and temperature values are in tenths, so "00FA" (250) becomes 25.0.
            electricEntity.setElectric(Integer.parseInt(soc.substring(index,index+4), 16) / 10.0);
            index+=4;
            electricEntity.setTemp(Integer.parseInt(soc.substring(index,index+4), 16) / 10.0);
            // Advancing 8 after a 4-character read skips 4 characters and closes the 16-character
            // record.
            index+=8;
            electricList.add(electricEntity);
        }

        List<QdDeviceElectricEntity> deviceElectricList;
        if (!redisUtils.hasKey(RedisKeys.getDeviceElectricListKey(deviceEntity.getSerialNumber()))) {
            deviceElectricList = this.selectList(new EntityWrapper<QdDeviceElectricEntity>()
                    .eq("serial_number", deviceEntity.getSerialNumber()));
        } else {
            String deviceElectricListStr = redisUtils.get(RedisKeys.getDeviceElectricListKey(deviceEntity.getSerialNumber()));
            deviceElectricList = JSONObject.parseArray(deviceElectricListStr,QdDeviceElectricEntity.class);
        }

        // A Redis key holding an empty list also counts as nothing stored, so the parsed list is
        // inserted again.
        if (CollectionUtils.isEmpty(deviceElectricList)) {
            Date date = new Date();
            for (QdDeviceElectricEntity temp: electricList) {
                temp.setSerialNumber(deviceEntity.getSerialNumber());
                temp.setDeviceId(deviceEntity.getDeviceId());
                temp.setCreateTime(date);
            }
            // An empty frame leaves both the database and Redis unchanged.
            if (!electricList.isEmpty()) {
                qdDeviceElectricDao.insertList(electricList);
                redisUtils.set(RedisKeys.getDeviceElectricListKey(deviceEntity.getSerialNumber()), electricList);
            }
            return;
        }

        // Merging is by number, and readings for numbers not already stored are dropped.
        for (QdDeviceElectricEntity curTemp: electricList) {
            for (QdDeviceElectricEntity saveTemp: deviceElectricList) {
                if (saveTemp.getNumber().equals(curTemp.getNumber())) {
                    saveTemp.setElectric(curTemp.getElectric());
                    saveTemp.setStatus(curTemp.getStatus());
                    saveTemp.setTemp(curTemp.getTemp());
                    break;
                }
            }
        }
        // Only the Redis list is refreshed here; once a list exists, this method does not write
        // the database rows again.
        redisUtils.set(RedisKeys.getDeviceElectricListKey(deviceEntity.getSerialNumber()), deviceElectricList);
    }


}
