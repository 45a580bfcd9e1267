/*
 * Stores rain sensor readings per device and pages them back. deviceRain splits a hex frame into
 * fixed-size sensor records and upserts each one, matched by serial number and sensor number.
 * queryPage filters by device id only when one is given.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.sys.dao.QdDeviceRainDao;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceRainEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceRainService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 雨量
 */
@Service("qdDeviceRainService")
public class QdDeviceRainServiceImpl extends ServiceImpl<QdDeviceRainDao, QdDeviceRainEntity> implements QdDeviceRainService {

    /**
     * Without a device id the condition is skipped, and rows of every device are paged.
     */
    @Override
    public PageUtils queryPage(CommonDeviceDTO dto) {
        Page<QdDeviceRainEntity> page = this.selectPage(
                new Query<QdDeviceRainEntity>(dto).getPage(),
                new EntityWrapper<QdDeviceRainEntity>()
                        .eq(dto.getDeviceId() != null, "device_id", dto.getDeviceId())
        );
        return new PageUtils(page);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deviceRain(String data, QdDeviceEntity device) {
        int index = 12;
        // The length is used as a byte count here, not doubled into hex digits.
        int len = Integer.parseInt(data.substring(index, index += 4), 16);
        // Each sensor record is 10 bytes: number, status, then four two-byte values.
        int count = len / 10;
        List<QdDeviceRainEntity> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            QdDeviceRainEntity rain = new QdDeviceRainEntity();
            rain.setSerialNumber(device.getSerialNumber());
            rain.setDeviceId(device.getDeviceId());
            // Each record reads 20 hex digits; for a length of 0x14 (20 bytes), count is 2 and the
            // records span characters 16 to 56.
            rain.setNumber(Integer.parseInt(data.substring(index, index += 2), 16));
            rain.setComStatus(Integer.parseInt(data.substring(index, index += 2), 16));
            rain.setRainfall(String.valueOf(Integer.parseInt(data.substring(index, index += 4), 16))) ;
            rain.setLight(String.valueOf(Integer.parseInt(data.substring(index, index += 4), 16)));
            rain.setRainfallSensitivity(String.valueOf(Integer.parseInt(data.substring(index, index += 4), 16)));
            rain.setLightDeviation(String.valueOf(Integer.parseInt(data.substring(index, index += 4), 16)));
            list.add(rain);
        }
        // One select per record finds an existing row. When one is found, its id makes
        // insertOrUpdate update that row and the creation time is reset to now. Otherwise a new
        // row is inserted, and no creation time is set here.
        list.forEach(e -> {
            QdDeviceRainEntity rain = this.selectOne(new EntityWrapper<QdDeviceRainEntity>()
                    .eq("serial_number", e.getSerialNumber())
                    .eq("number", e.getNumber())
            );
            if (rain != null) {
                e.setId(rain.getId());
                e.setCreateTime(new Date());
            }
            this.insertOrUpdate(e);
        });
    }
}
