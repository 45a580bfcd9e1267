/*
 * Parses per-circuit leakage readings from a device's hex frame and keeps one row per device and
 * circuit (pno), plus a Redis copy of the device's rows. deviceLeakage reads the known rows from
 * Redis when the key exists and from the database otherwise. It updates matched circuits in both,
 * inserts new ones and then rewrites the cached list. queryPage pages the stored rows ordered by
 * pno.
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
import com.jl.modules.sys.dao.QdDeviceLeakageDao;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceLeakageEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceLeakageService;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 漏电数据表 服务实现类
 *
 */
@Service("qdDeviceLeakageService")
public class QdDeviceLeakageServiceImpl extends ServiceImpl<QdDeviceLeakageDao, QdDeviceLeakageEntity> implements QdDeviceLeakageService {

    @Autowired
    private RedisUtils redisUtils;

    @Resource
    private QdDeviceLeakageDao qdDeviceLeakageDao;

    @Override
    public PageUtils queryPage(CommonDeviceDTO params) {
        Page<QdDeviceLeakageEntity> page = this.selectPage(new Query(params).getPage(), new EntityWrapper()
                .eq(params.getDeviceId() != null, "device_id", params.getDeviceId()).orderBy("pno")
        );
        return new PageUtils(page);
    }


    @Override
    public void deviceLeakage(String data, QdDeviceEntity device) {
        int index = 12;
        // The length field counts bytes, so doubling it gives hex characters. Each circuit uses 8
        // characters (a 1-byte pno and a 3-byte value), so a field of 0008 yields 16 characters
        // and 2 circuits.
        int len = Integer.parseInt(data.substring(index, index + 4), 16) * 2;
        index += 4;
        int count = len / 8;
        List<QdDeviceLeakageEntity> leakageList = new LinkedList<>();
        for (int i = 0; i < count; i++) {
            QdDeviceLeakageEntity entity = new QdDeviceLeakageEntity();
            entity.setPno(Integer.parseInt(data.substring(index, (index + 2)), 16));
            index += 2;
            // The 24-bit value is stored as its decimal text, so 0001F4 becomes "500".
            entity.setElec(String.valueOf(Integer.parseInt(data.substring(index, (index + 6)), 16)));
            index += 6;
            leakageList.add(entity);
        }

        List<QdDeviceLeakageEntity> deviceLeakageEntityList ;

        // When the Redis key exists, its JSON list is used in place of a database query; the same
        // key is rewritten at the end.
        if(!redisUtils.hasKey(RedisKeys.getDeviceLeakageListKey(device.getSerialNumber()))){
            deviceLeakageEntityList = qdDeviceLeakageDao.selectList(new EntityWrapper<QdDeviceLeakageEntity>()
                    .eq("device_id", device.getDeviceId()));
        }else {
            deviceLeakageEntityList = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceLeakageListKey(device.getSerialNumber())),QdDeviceLeakageEntity.class);
        }

        // On the first frame for a device, every parsed circuit is inserted and the method returns
        // without writing Redis, so the next frame loads the list from the database.
        if(deviceLeakageEntityList.isEmpty()){
            Date date = new Date();
            for(QdDeviceLeakageEntity qdDeviceLeakageEntity : leakageList){
                qdDeviceLeakageEntity.setDeviceId(device.getDeviceId());
                qdDeviceLeakageEntity.setSerialNumber(device.getSerialNumber());
                qdDeviceLeakageEntity.setCreateTime(date);
            }
            qdDeviceLeakageDao.insertList(leakageList);
            return;
        }

        // bs[m] stays true for circuits with no known row; those are inserted after the loop.
        boolean[] bs = new boolean[leakageList.size()];

        //进行回路比较
        for (int m = 0;m<leakageList.size();m++){
            bs[m] = true;
           for (QdDeviceLeakageEntity qdDeviceLeakageEntity : deviceLeakageEntityList){
               if(leakageList.get(m).getPno().equals(qdDeviceLeakageEntity.getPno())){
                   // Matches update the cached copy's value and the stored row for this circuit.
                   qdDeviceLeakageEntity.setElec(leakageList.get(m).getElec());
                   // The update filters on device_id and pno rather than an id, because parsed
                   // entities carry no id.
                   qdDeviceLeakageDao.update(leakageList.get(m), new EntityWrapper<QdDeviceLeakageEntity>()
                           .eq("device_id", device.getDeviceId()).eq("pno", qdDeviceLeakageEntity.getPno()));
                   bs[m] = false;
                   break;
               }
           }
        }

        List<QdDeviceLeakageEntity> list = new ArrayList<>();

        for (int i = 0;i<bs.length;i++){
            if(bs[i]){
                QdDeviceLeakageEntity entity = leakageList.get(i);
                entity.setDeviceId(device.getDeviceId());
                entity.setSerialNumber(device.getSerialNumber());
                entity.setCreateTime(new Date());
                list.add(entity);
            }
        }

        if(!list.isEmpty()){
            qdDeviceLeakageDao.insertList(list);
            // New rows join the known list so that the cache written next covers every circuit
            // seen.
            deviceLeakageEntityList.addAll(list);
        }

        // The list is written back on every frame after the first, even when nothing new was
        // inserted, so the cached values follow the latest readings.
        redisUtils.set(RedisKeys.getDeviceLeakageListKey(device.getSerialNumber()),deviceLeakageEntityList);
    }
}
