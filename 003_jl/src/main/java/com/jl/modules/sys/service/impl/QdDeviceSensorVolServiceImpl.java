/*
 * Decodes voltage-sensor records from a hex-encoded device frame and keeps them as one JSON list
 * in Redis, keyed by the device serial number, then serves paged views of that list.
 * deviceSensorVol writes the whole list and replaces the previous snapshot. queryPage reads the
 * list back. The only database read is the device row, which queryPage uses to find the serial
 * number for the Redis key.
 */
package com.jl.modules.sys.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.sys.dao.QdDeviceDao;
import com.jl.modules.sys.dao.QdDeviceSensorVolDao;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceSensorVolEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceSensorVolService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("qdDeviceSensorVolService")
public class QdDeviceSensorVolServiceImpl extends ServiceImpl<QdDeviceSensorVolDao, QdDeviceSensorVolEntity> implements QdDeviceSensorVolService {

    /**
     * Holds the per-device sensor list that deviceSensorVol writes and queryPage reads.
     */
    @Autowired
    private RedisUtils redisUtils;

    /**
     * Used only to turn the requested device id into its serial number.
     */
    @Autowired
    private QdDeviceDao qdDeviceDao;

    @Override
    public PageUtils queryPage(CommonDeviceDTO dto) {
        // A null device id, or an id with no device row, gives an empty page with total 0 that
        // keeps the caller's page and limit.
        if (dto.getDeviceId() == null) {
            return new PageUtils(new ArrayList(), 0, dto.getLimit().intValue(), dto.getPage().intValue());
        }
        QdDeviceEntity entity = qdDeviceDao.selectById(dto.getDeviceId());
        if (entity == null) {
            return new PageUtils(new ArrayList(), 0, dto.getLimit().intValue(), dto.getPage().intValue());
        }
        // The cached value is JSON text. A missing key or an empty array leads to the no-argument
        // PageUtils below.
        List<QdDeviceSensorVolEntity> redisList=JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceSensorVolListKey(entity.getSerialNumber())),QdDeviceSensorVolEntity.class);
        if(CollectionUtils.isEmpty(redisList)){
            return new PageUtils();
        }
        // listPage cuts out the requested page from the full cached list. The total passed next is
        // the size of the whole list, not of the slice.
        List<QdDeviceSensorVolEntity> l = (List) PageUtils.listPage(dto.getPage(), dto.getLimit(), redisList);
        return new PageUtils(l, redisList.size(), dto.getLimit().intValue(), dto.getPage().intValue());
    }

    @Override
    public void deviceSensorVol(String data, QdDeviceEntity device) {
        int index=12;
        // Doubling turns the byte count into hex characters, e.g. "000C" = 12 bytes → 24
        // characters.
        int len = Integer.parseInt(data.substring(index, index + 4), 16) * 2;//数据区长度
        // Each record takes 12 hex characters, so 24 characters give two records, and a partial
        // leftover is dropped.
        int count=len / 12;
        index+=4;
        List<QdDeviceSensorVolEntity> l=new ArrayList<>();
        for (int i = 0; i < count; i++) {
            QdDeviceSensorVolEntity entity=new QdDeviceSensorVolEntity();
            entity.setDeviceId(device.getDeviceId());
            entity.setSerialNumber(device.getSerialNumber());
            entity.setPno(Integer.parseInt(data.substring(index, index + 2), 16));
            index += 2;
            entity.setType(Integer.parseInt(data.substring(index, index + 2), 16));
            index += 2;
            // The raw value is in tenths, e.g. "00E6" = 230 → "23.0".
            double Vol = Integer.parseInt(data.substring(index, index + 4), 16) / 10.0;
            entity.setVol(Double.toString(Vol));
            index += 4;
            entity.setState(Integer.parseInt(data.substring(index, index + 2), 16));
            // State is read from two characters, but the index moves four, which skips the
            // record's last byte so the next record starts at its pno.
            index += 4;
            l.add(entity);
        }
        // An empty parse leaves the earlier Redis list in place instead of clearing it.
        if(!l.isEmpty()){
            redisUtils.set(RedisKeys.getDeviceSensorVolListKey(device.getSerialNumber()),l);
        }
    }
}
