/*
 * Parses a single-unit second-version UPS frame and upserts one row per device id and unit number.
 * deviceUpsTwo reads fixed-width hex fields from offset 16, scales most of them by ten, looks up
 * an existing row by device_id and number, and reuses its id so insertOrUpdate updates instead of
 * inserting. queryPage gives paged reads with an optional device_id filter.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.sys.dao.QdDeviceUpsTwoDao;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceUpsTwoEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceUpsTwoService;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * UPS电源(第二版)
 *
 */
@Service("qdDeviceUpsTwoService")
public class QdDeviceUpsTwoServiceImpl extends ServiceImpl<QdDeviceUpsTwoDao, QdDeviceUpsTwoEntity> implements QdDeviceUpsTwoService {

    @Override
    public PageUtils queryPage(CommonDeviceDTO commonDeviceDTO) {
        // The device_id condition applies only when the DTO's device id is non-null; otherwise all
        // rows are paged.
        Page<QdDeviceUpsTwoEntity> page = this.selectPage(
                new Query(commonDeviceDTO).getPage(),
                new EntityWrapper<QdDeviceUpsTwoEntity>().eq(commonDeviceDTO.getDeviceId() != null, "device_id", commonDeviceDTO.getDeviceId())
        );

        return new PageUtils(page);
    }

    /**
     * 分析切析UPS数据(第二版)
     *
     * @param data 完整16进制数据
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void deviceUpsTwo(String data, QdDeviceEntity qdDeviceEntity) {
        // Offsets count hex characters; the length field occupies characters 12 to 15.
        int pos = 12;
        // 长度
        int length = Integer.parseInt(data.substring(pos, pos + 4), 16);
        if (length < 26) {
            return;
        }
        pos += 4;
        QdDeviceUpsTwoEntity upsTwoEntity = new QdDeviceUpsTwoEntity();
        upsTwoEntity.setDeviceId(qdDeviceEntity.getDeviceId());
        upsTwoEntity.setSerialNumber(qdDeviceEntity.getSerialNumber());
        upsTwoEntity.setNumber(Integer.parseInt(data.substring(pos, pos + 2), 16));
        pos += 2;
        // Values in tenths become strings, e.g. 0x0898 = 2200 gives "220.0".
        upsTwoEntity.setInVoltage(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16) / 10.0));
        pos += 4;
        upsTwoEntity.setOutVoltage(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16) / 10.0));
        pos += 4;
        upsTwoEntity.setOutCurrent(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16) / 10.0));
        pos += 4;
        // Load proportion stays an integer, and the charge and discharge currents below are stored
        // unscaled.
        upsTwoEntity.setLoadProportion(Integer.parseInt(data.substring(pos, pos + 4), 16));
        pos += 4;
        upsTwoEntity.setInFrequency(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16) / 10.0));
        pos += 4;
        upsTwoEntity.setOutFrequency(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16) / 10.0));
        pos += 4;
        upsTwoEntity.setBusVoltage(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16) / 10.0));
        pos += 4;
        upsTwoEntity.setBatteryVoltage(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16) / 10.0));
        pos += 4;
        upsTwoEntity.setChargeCurrent(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16)));
        pos += 4;
        upsTwoEntity.setDischargeCurrent(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16)));
        pos += 4;
        upsTwoEntity.setTemp(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16) / 10.0));
        pos += 4;
        upsTwoEntity.setStatus(Integer.parseInt(data.substring(pos, pos + 2), 16));
        pos += 2;
        // UPS status is kept as its two raw hex characters rather than converted to a number.
        upsTwoEntity.setUpsStatus(data.substring(pos, pos + 2));
        pos += 2;
        // The mode byte is stored as the character with that code, e.g. 0x41 gives "A"; pos is not
        // advanced because this is the last field.
        upsTwoEntity.setUpsMode(String.valueOf((char) Integer.parseInt(data.substring(pos, pos + 2), 16)));
        // Device id together with unit number identifies the row; a match supplies the id to
        // reuse.
        QdDeviceUpsTwoEntity one = this.selectOne(new EntityWrapper<QdDeviceUpsTwoEntity>()
                .eq("device_id", upsTwoEntity.getDeviceId()).eq("number", upsTwoEntity.getNumber()));
        if (one != null) {
            upsTwoEntity.setId(one.getId());
        }
        // With an id set, insertOrUpdate updates that row, otherwise it inserts a new one; the
        // method runs in one transaction that rolls back on any exception.
        this.insertOrUpdate(upsTwoEntity);
    }
}
