/*
 * Applies door switch reports from hex frames to the cached door list in Redis and builds door
 * commands for NettyUtils. deviceDoor finds the stored door by serial number and set number. Only
 * when that door's switch value has changed does it rewrite the door's entry in the Redis list
 * under getDeviceDoorListKey.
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
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.dao.QdDeviceDoorDao;
import com.jl.modules.sys.entity.QdDeviceDoorEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceDoorService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("qdDeviceDoorService")
public class QdDeviceDoorServiceImpl extends ServiceImpl<QdDeviceDoorDao, QdDeviceDoorEntity> implements QdDeviceDoorService {

    @Autowired
    private NettyUtils nettyUtils;

    @Autowired
    private RedisUtils redisUtils;

    @Override
    public PageUtils queryPage(CommonDeviceDTO params) {
        // Rows are filtered by device_id only when the DTO carries one.
        Page<QdDeviceDoorEntity> page = this.selectPage(
            new Query(params).getPage(),
            new EntityWrapper<QdDeviceDoorEntity>()
            .eq(params.getDeviceId() != null, "device_id", params.getDeviceId())
        );

        return new PageUtils(page);
    }

    @Override
    public void deviceDoor(String soc, QdDeviceEntity deviceEntity) {
        // Fields start at character 16: set number, type, then switch state, each one byte (two
        // hex characters).
        int index = 16;

        QdDeviceDoorEntity deviceDoorEntity = new QdDeviceDoorEntity();

        deviceDoorEntity.setSetno(Integer.parseInt(soc.substring(index, index+2), 16));
        index+=2;
        deviceDoorEntity.setType(Integer.parseInt(soc.substring(index, index+2), 16));
        index+=2;
        deviceDoorEntity.setSwitchs(Integer.parseInt(soc.substring(index, index+2), 16));

        // selectOne expects at most one door per serial number and set number.
        QdDeviceDoorEntity temp = this.selectOne(
               new EntityWrapper<QdDeviceDoorEntity>()
               .eq("serial_number",deviceEntity.getSerialNumber()).eq("setno",deviceDoorEntity.getSetno())
        );

        // Nothing happens for an unknown door or an unchanged switch value. A changed value is
        // kept only in memory and Redis, since no database update is made here.
        if (temp != null && !temp.getSwitchs().equals(deviceDoorEntity.getSwitchs())) {
            temp.setSwitchs(deviceDoorEntity.getSwitchs());
            String deviceDoorListStr = redisUtils.get(RedisKeys.getDeviceDoorListKey(temp.getSerialNumber()));

            List<QdDeviceDoorEntity> deviceDoorList = JSONObject.parseArray(deviceDoorListStr,QdDeviceDoorEntity.class);

            for (QdDeviceDoorEntity entity : deviceDoorList) {
                // Entries are matched by row id, so the cached list must hold the same ids as the
                // database rows.
                if (entity.getId().equals(temp.getId())) {
                    entity.setSwitchs(temp.getSwitchs());
                }
            }

            redisUtils.set(RedisKeys.getDeviceDoorListKey(temp.getSerialNumber()), deviceDoorList);

        }

    }

    @Override
    public boolean nettySetDoor(String deviceNo, Integer number, Integer type) {
        // The payload is the door number followed by the type, each converted by
        // ConvertCode.decimal2fitHex.
        String data = "FE70000700000002" +
                ConvertCode.decimal2fitHex(number)  +
                ConvertCode.decimal2fitHex(type);
        return nettyUtils.sendCommandAndCheck(data, deviceNo, "70");
    }
}
