/*
 * Decodes circuit-breaker status frames that arrive as hex strings, and keeps each device's list
 * of breakers in both the database and Redis. It also stores raw config frames in Redis and builds
 * switch commands for NettyUtils. deviceCircuitBreaker reads the cached list first and falls back
 * to rows by serial number. It inserts the whole parsed list when nothing is stored yet, and
 * otherwise updates matching breakers by number. The Redis list under
 * getDeviceCircuitBreakerListKey is the shared state that later frames read back with
 * JSONObject.parseArray.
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
import com.jl.modules.sys.dao.QdDeviceCircuitBreakerDao;
import com.jl.modules.sys.entity.QdDeviceCircuitBreakerEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceCircuitBreakerService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service("qdDeviceCircuitBreakerService")
public class QdDeviceCircuitBreakerServiceImpl extends ServiceImpl<QdDeviceCircuitBreakerDao, QdDeviceCircuitBreakerEntity> implements QdDeviceCircuitBreakerService {

    @Autowired
    private NettyUtils nettyUtils;

    @Autowired
    private RedisUtils redisUtils;

    @Resource
    private QdDeviceCircuitBreakerDao qdDeviceCircuitBreakerDao;

    @Override
    public PageUtils queryPage(CommonDeviceDTO params) {
        // Rows are filtered by device_id only when the DTO carries one; otherwise every row is
        // paged.
        Page<QdDeviceCircuitBreakerEntity> page = this.selectPage(
            new Query(params).getPage(),
            new EntityWrapper<QdDeviceCircuitBreakerEntity>()
            .eq(params.getDeviceId()!=null, "device_id", params.getDeviceId())
        );

        return new PageUtils(page);
    }

    @Override
    public void deviceCircuitBreaker(String soc, QdDeviceEntity deviceEntity) {
        int index = 12;
        // The four hex characters at offset 12 are a byte count, and doubling gives hex
        // characters; for example "0060" is 96 bytes, so len is 192 characters.
        int len = Integer.parseInt(soc.substring(index, index+4),16) * 2;


        index+=4;
        List<QdDeviceCircuitBreakerEntity> circuitBreakerList = new ArrayList<>();
        // Each breaker record spans 48 hex characters, so the example above yields 4 records; any
        // remainder is ignored.
        int size = len / 48;
        for (int j=0;j<size;j++){
            QdDeviceCircuitBreakerEntity circuitBreaker = new QdDeviceCircuitBreakerEntity();
            circuitBreaker.setNo(Integer.parseInt(soc.substring(index,index+2), 16));
            index+=2;
            circuitBreaker.setStatus(Integer.parseInt(soc.substring(index,index+2), 16));
            index+=2;
            circuitBreaker.setVoltage(String.valueOf(Integer.parseInt(soc.substring(index,index+4), 16)));
            index+=4;
            // Current is scaled by 0.01, so a raw value of 250 gives 2.5.
            circuitBreaker.setElec(String.valueOf(Integer.parseInt(soc.substring(index,index+4), 16) * 0.01));
            index+=4;
            circuitBreaker.setInstantPower(String.valueOf(Integer.parseInt(soc.substring(index,index+4), 16)));
            index+=4;
            circuitBreaker.setLeakageCurrent(String.valueOf(Integer.parseInt(soc.substring(index,index+4), 16)));
            index+=4;
            // Total energy is an 8-character field read as a Long and scaled by 0.001.
            circuitBreaker.setTotalElectricity(String.valueOf(Long.valueOf(soc.substring(index,index+8), 16) * 0.001));
            index+=8;
            circuitBreaker.setOverVoltage(String.valueOf(Long.valueOf(soc.substring(index,index+4), 16)));
            index+=4;
            circuitBreaker.setUnderVoltage(String.valueOf(Long.valueOf(soc.substring(index,index+4), 16)));
            index+=4;
            circuitBreaker.setOverCurrent(String.valueOf(Long.valueOf(soc.substring(index,index+4), 16) * 0.01));
            index+=4;
            circuitBreaker.setLeakageValue(String.valueOf(Long.valueOf(soc.substring(index,index+4), 16)));
            // The index moves 8 although only 4 characters are read, so each record ends at 48
            // characters: 2+2+4+4+4+4+8+4+4+4+8.
            index+=8;
            circuitBreakerList.add(circuitBreaker);
        }
        List<QdDeviceCircuitBreakerEntity> deviceCircuitBreakerList;
        // A present Redis key wins over the database even when it holds an empty list, and the
        // empty check below then treats the device as new.
        if (!redisUtils.hasKey(RedisKeys.getDeviceCircuitBreakerListKey(deviceEntity.getSerialNumber()))) {
            deviceCircuitBreakerList = qdDeviceCircuitBreakerDao.selectList(new EntityWrapper<QdDeviceCircuitBreakerEntity>()
                    .eq("serial_number", deviceEntity.getSerialNumber()));
        } else {
            String deviceCircuitBreakerListStr = redisUtils.get(RedisKeys.getDeviceCircuitBreakerListKey(deviceEntity.getSerialNumber()));
            deviceCircuitBreakerList = JSONObject.parseArray(deviceCircuitBreakerListStr,QdDeviceCircuitBreakerEntity.class);
        }

        if (CollectionUtils.isEmpty(deviceCircuitBreakerList)) {
            Date date = new Date();
            for (QdDeviceCircuitBreakerEntity temp: circuitBreakerList) {
                temp.setSerialNumber(deviceEntity.getSerialNumber());
                temp.setDeviceId(deviceEntity.getDeviceId());
                temp.setCreateTime(date);
            }

            // Insert and cache happen only when the frame held at least one record, so an empty
            // frame leaves both stores untouched.
            if (circuitBreakerList.size() > 0) {
                qdDeviceCircuitBreakerDao.insertList(circuitBreakerList);
                redisUtils.set(RedisKeys.getDeviceCircuitBreakerListKey(deviceEntity.getSerialNumber()), circuitBreakerList);
            }
            return;
        }

        // Matching is by breaker number. Parsed breakers whose number is not already stored are
        // not added, and stored breakers missing from the frame keep their old values.
        for (QdDeviceCircuitBreakerEntity curTemp: circuitBreakerList) {
            for (QdDeviceCircuitBreakerEntity saveTemp: deviceCircuitBreakerList) {
                if (saveTemp.getNo().equals(curTemp.getNo())) {
                    saveTemp.setStatus(curTemp.getStatus());
                    saveTemp.setVoltage(curTemp.getVoltage());
                    saveTemp.setElec(curTemp.getElec());
                    saveTemp.setInstantPower(curTemp.getInstantPower());
                    saveTemp.setLeakageCurrent(curTemp.getLeakageCurrent());
                    saveTemp.setTotalElectricity(curTemp.getTotalElectricity());
                    saveTemp.setOverVoltage(curTemp.getOverVoltage());
                    saveTemp.setUnderVoltage(curTemp.getUnderVoltage());
                    saveTemp.setOverCurrent(curTemp.getOverCurrent());
                    saveTemp.setLeakageValue(curTemp.getLeakageValue());
                    qdDeviceCircuitBreakerDao.updateById(saveTemp);
                    break;
                }
            }
        }
        // Matched breakers are updated in the database above and the whole list in Redis.
        redisUtils.set(RedisKeys.getDeviceCircuitBreakerListKey(deviceEntity.getSerialNumber()), deviceCircuitBreakerList);
    }


    @Override
    public void deviceCircuitBreakerConfig(String soc, QdDeviceEntity deviceEntity) {
        // The key is the config key plus ":" and the byte at characters 16–17 in decimal, so "0A"
        // gives ":10". The whole frame is the value, so a later frame for the same number
        // overwrites it.
        redisUtils.set(RedisKeys.getCircuitBreakerConfigKey(deviceEntity.getSerialNumber()) +
                ":" +
                Integer.parseInt(soc.substring(16,18), 16), soc);
    }

    @Override
    @Transactional(rollbackFor=Exception.class)
    public boolean setStatus(String id, int status) {
        // The breaker's number and serial number come from the stored row; an unknown id gives a
        // null entity and a NullPointerException before anything is sent.
        QdDeviceCircuitBreakerEntity circuitBreakerEntity = selectById(id);
        // The payload is the breaker number followed by the requested status, each converted by
        // ConvertCode.decimal2fitHex.
        String data = "FEA8000700000002" +
                ConvertCode.decimal2fitHex(circuitBreakerEntity.getNo()) +
                ConvertCode.decimal2fitHex(status);
        return nettyUtils.sendCommandAndCheck(data, circuitBreakerEntity.getSerialNumber(), "A8");
    }
}
