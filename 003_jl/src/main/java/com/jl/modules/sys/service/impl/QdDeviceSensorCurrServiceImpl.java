/*
 * Tracks the current reading of each sensor of a device, keeping the list in Redis under the
 * device serial number instead of writing it to the table. deviceSensorCurrent decodes four-byte
 * records from a hex frame and merges them into the cached list. queryPage pages that cached list
 * in memory.
 */
package com.jl.modules.sys.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.sys.dao.QdDeviceDao;
import com.jl.modules.sys.dao.QdDeviceSensorCurrDao;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceSensorCurrEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceSensorCurrService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 传感器电流
 */
@Service("qdDeviceSensorCurrService")
public class QdDeviceSensorCurrServiceImpl extends ServiceImpl<QdDeviceSensorCurrDao, QdDeviceSensorCurrEntity> implements QdDeviceSensorCurrService {

    @Autowired
    private RedisUtils redisUtils;
    @Autowired
    private QdDeviceDao qdDeviceDao;

    /**
     * Returns an empty page when the device id is missing or the device is unknown, and a default
     * PageUtils when nothing is cached.
     */
    @Override
    public PageUtils queryPage(CommonDeviceDTO dto) {
        if (dto.getDeviceId() == null) {
            return new PageUtils(new ArrayList(), 0, dto.getLimit(), dto.getPage());
        }
        QdDeviceEntity entity = qdDeviceDao.selectById(dto.getDeviceId());
        if (entity == null) {
            return new PageUtils(new ArrayList(), 0, dto.getLimit(), dto.getPage());
        }
        // 从redis中获取设备电流信息
        List<QdDeviceSensorCurrEntity> redisList = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceSensorCurrentListKey(entity.getSerialNumber())), QdDeviceSensorCurrEntity.class);
        if (CollectionUtils.isEmpty(redisList)) {
            return new PageUtils();
        }
        // Slices the cached list with the raw page and limit from the DTO; the total is the full
        // list size.
        List<QdDeviceSensorCurrEntity> l = (List<QdDeviceSensorCurrEntity>) PageUtils.listPage(dto.getPage(), dto.getLimit(), redisList);
        return new PageUtils(l, redisList.size(), dto.getLimit(), dto.getPage());
    }

    @Override
    public void deviceSensorCurrent(String data, QdDeviceEntity device) {
        int index = 12;
        // Each record is a one-byte pno, a one-byte type and a two-byte current, which is eight
        // hex digits. For example, a length field of 0x0008 gives 16 digits and 2 records.
        int len = Integer.parseInt(data.substring(index, index += 4), 16) * 2;
        int count = len / 0x08;
        List<QdDeviceSensorCurrEntity> l = new ArrayList<>();
        List<QdDeviceSensorCurrEntity> redisList = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceSensorCurrentListKey(device.getSerialNumber())), QdDeviceSensorCurrEntity.class);
        for (int i = 0; i < count; i++) {
            QdDeviceSensorCurrEntity entity = new QdDeviceSensorCurrEntity();
            entity.setDeviceId(device.getDeviceId());
            entity.setSerialNumber(device.getSerialNumber());
            entity.setPno(Integer.parseInt(data.substring(index, index += 2), 16));
            entity.setType(Integer.parseInt(data.substring(index, index += 2), 16));
            int current = Integer.parseInt(data.substring(index, index += 4), 16);
            entity.setCurrent(Integer.toString(current));
            l.add(entity);
        }
        // When nothing is cached, the new readings are stored as they are; an empty frame stores
        // nothing.
        if (CollectionUtils.isEmpty(redisList)) {
            // 如果电流信息redis中不存在，则将原数据直接存入redis
            if (!l.isEmpty()) {
                redisUtils.set(RedisKeys.getDeviceSensorCurrentListKey(device.getSerialNumber()), l);
            }
            return;
        }
        // 判断是否需要新增原有的list
        boolean[] bs = new boolean[l.size()];
        List<QdDeviceSensorCurrEntity> addList = new ArrayList<>();
        // Each reading is matched to a cached entry by pno, and a match only gets its current
        // replaced, so it keeps its cached type. Unmatched readings are appended after the loop,
        // so the inner search never sees them.
        for (int i = 0; i < l.size(); i++) {
            bs[i] = true;
            for (QdDeviceSensorCurrEntity redisEntity : redisList) {
                if (l.get(i).getPno().intValue() == redisEntity.getPno().intValue()) {
                    redisEntity.setCurrent(l.get(i).getCurrent());
                    bs[i] = false;
                    break;
                }
            }
            if (bs[i]) {
                addList.add(l.get(i));
            }
        }
        if (!addList.isEmpty()) {
            redisList.addAll(addList);
        }
        // The merged list is written back even when no reading matched.
        redisUtils.set(RedisKeys.getDeviceSensorCurrentListKey(device.getSerialNumber()), redisList);
    }
}
