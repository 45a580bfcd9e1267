/*
 * Parses multi-unit UPS frames and keeps each device's unit list in Redis, backed by the UPS
 * table. deviceUps splits the payload into fixed 32-character records, then loads the stored list
 * from Redis under a key built from the serial number, falling back to the database when the key
 * is absent. With no stored units the parsed ones are inserted in bulk and cached; otherwise
 * readings are copied onto stored units with the same number and only the cache is rewritten.
 * queryPage pages over the table by optional device id.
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
import com.jl.modules.sys.dao.QdDeviceUpsDao;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceUpsEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceUpsService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * UPS设备表
 *
 */
@Service("qdDeviceUpsService")
public class QdDeviceUpsServiceImpl extends ServiceImpl<QdDeviceUpsDao, QdDeviceUpsEntity> implements QdDeviceUpsService {

    /**
     * Holds each serial number's unit list as JSON; it is consulted before the database and
     * rewritten after each insert or update below.
     */
    @Autowired
    private RedisUtils redisUtils;

    /**
     * Mapper used directly for the bulk insertList of newly seen units.
     */
    @Resource
    private QdDeviceUpsDao qdDeviceUpsDao;

    @Override
    public PageUtils queryPage(CommonDeviceDTO commonDeviceDTO) {
        Page<QdDeviceUpsEntity> page = this.selectPage(
                new Query(commonDeviceDTO).getPage(),
                new EntityWrapper<QdDeviceUpsEntity>().eq(commonDeviceDTO.getDeviceId() != null, "device_id", commonDeviceDTO.getDeviceId())
        );

        return new PageUtils(page);
    }

    /**
     * 分析切析UPS数据
     *
     * @param data 完整16进制数据
     */
    @Override
    public void deviceUps(String data, QdDeviceEntity qdDeviceEntity) {
        // Offsets count hex characters: the length field sits at characters 12 to 15 and the
        // records start at 16.
        int index = 12;
        // Byte count doubled into hex characters; e.g. 0x0020 = 32 bytes gives 64 characters,
        // which the division below turns into two units, dropping any remainder.
        int len = Integer.parseInt(data.substring(index, index + 4), 16) * 2;
        index += 4;
        // UPS数量，每台32个字符
        int upsNumber = len / 32;
        // ups实体
        QdDeviceUpsEntity upsEntity = null;
        List<QdDeviceUpsEntity> qdDeviceUpsEntityList = new ArrayList<>();
        // 数据主体分析
        for (int i = 0; i < upsNumber; i++) {
            upsEntity = new QdDeviceUpsEntity();
            // Unit number, later used to match parsed units against stored ones.
            upsEntity.setNumber(Integer.parseInt(data.substring(index, index + 2), 16));
            index += 2;
            upsEntity.setInVoltage((double)Integer.parseInt(data.substring(index, index + 4), 16));
            index += 4;
            upsEntity.setOutVoltage((double)Integer.parseInt(data.substring(index, index + 4), 16));
            index += 4;
            int frequency = Integer.parseInt(data.substring(index, index + 4), 16);
            // Frequency may arrive in tenths or in whole units: 500 exceeds 100 and becomes 50.0,
            // while 50 is kept as 50.0.
            if (frequency > 100) {
                upsEntity.setInFrequency(frequency / 10.0);
            } else {
                upsEntity.setInFrequency((double)frequency);
            }
            index += 4;
            // Battery voltage is in hundredths, so 0x04B0 = 1200 becomes 12.0; temperature below
            // is in tenths.
            upsEntity.setBatteryVoltage(Integer.parseInt(data.substring(index, index + 4), 16) / 100.0);
            index += 4;
            upsEntity.setLoadProportion((double)Integer.parseInt(data.substring(index, index + 4), 16));
            index += 4;
            upsEntity.setTemp(Integer.parseInt(data.substring(index, index + 4), 16) / 10.0);
            index += 4;
            upsEntity.setStatus(Integer.parseInt(data.substring(index, index + 2), 16));
            // Only two status characters are read but six are skipped, so each record spans
            // 2+4+4+4+4+4+4+6 = 32 characters.
            index += 6;
            qdDeviceUpsEntityList.add(upsEntity);
        }
        List<QdDeviceUpsEntity> saveUpsList;
        // 查询当前表里面是否有ups列表
        if (!redisUtils.hasKey(RedisKeys.getDeviceUpsListKey(qdDeviceEntity.getSerialNumber()))) {
            saveUpsList = this.selectList(new EntityWrapper<QdDeviceUpsEntity>()
                    .eq("serial_number", qdDeviceEntity.getSerialNumber()));
        } else {
            // Cached JSON is parsed into new entity objects, so the edits below change this copy
            // until it is written back.
            saveUpsList = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceUpsListKey(qdDeviceEntity.getSerialNumber())), QdDeviceUpsEntity.class);
        }
        // 是否空列表
        if (CollectionUtils.isEmpty(saveUpsList)) {
            // One timestamp is shared by every unit inserted from this frame.
            Date date = new Date();
            for (QdDeviceUpsEntity upsDeviceEntity : qdDeviceUpsEntityList) {
                upsDeviceEntity.setSerialNumber(qdDeviceEntity.getSerialNumber());
                upsDeviceEntity.setDeviceId(qdDeviceEntity.getDeviceId());
                upsDeviceEntity.setCreateTime(date);
            }
            // A frame with no units inserts and caches nothing, so the next frame looks the device
            // up again.
            if (!qdDeviceUpsEntityList.isEmpty()) {
                qdDeviceUpsDao.insertList(qdDeviceUpsEntityList);
                redisUtils.set(RedisKeys.getDeviceUpsListKey(qdDeviceEntity.getSerialNumber()), qdDeviceUpsEntityList);
            }
            return;
        }

        // 更新ups信息
        for (QdDeviceUpsEntity currentUps : qdDeviceUpsEntityList) {
            for (QdDeviceUpsEntity saveUps : saveUpsList) {
                if (saveUps.getNumber().equals(currentUps.getNumber())) {
                    saveUps.setInVoltage(currentUps.getInVoltage());
                    saveUps.setOutVoltage(currentUps.getOutVoltage());
                    saveUps.setInFrequency(currentUps.getInFrequency());
                    saveUps.setBatteryVoltage(currentUps.getBatteryVoltage());
                    saveUps.setLoadProportion(currentUps.getLoadProportion());
                    saveUps.setTemp(currentUps.getTemp());
                    saveUps.setStatus(currentUps.getStatus());
                    break;
                }
            }
        }
        // This path writes only to the cache; the table rows inserted earlier are not changed
        // here.
        redisUtils.set(RedisKeys.getDeviceUpsListKey(qdDeviceEntity.getSerialNumber()), saveUpsList);
    }
}
