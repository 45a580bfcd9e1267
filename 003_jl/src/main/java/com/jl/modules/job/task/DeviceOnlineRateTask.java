/*
 * At 01:00 each day records how many devices and how many terminals have status 1. Each snapshot
 * is stored as an online-rate row with the total count, the status-1 count and a type: 1 for
 * devices, 2 for terminals.
 */
package com.jl.modules.job.task;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdOnlineRateEntity;
import com.jl.modules.sys.entity.QdTerminalEntity;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.QdOnlineRateService;
import com.jl.modules.sys.service.QdTerminalService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 设备在线率监测
 */
@Component
@Transactional
public class DeviceOnlineRateTask {

    @Autowired
    private QdDeviceService qdDeviceService;

    @Autowired
    private QdOnlineRateService qdOnlineRateService;

    @Autowired
    private QdTerminalService qdTerminalService;


    /**
     * 每天凌晨一点保存在线率
     */
    @Scheduled(cron = "0 0 1 * * ?")
    public void saveRate() {
        List<QdDeviceEntity> list = qdDeviceService.selectList(new EntityWrapper<>());
        // An empty device table writes no type 1 row that day rather than a row of zeros.
        if (!CollectionUtil.isEmpty(list)) {
            int onCount = 0;
            for (QdDeviceEntity entity : list) {
                // Only status 1 counts as online; any other status adds to the total alone.
                if (entity.getStatus().intValue() == 1) {
                    onCount = onCount + 1;
                }
            }
            // Only the two counts are stored, not a percentage. E.g. 8 of 10 devices online stores
            // deviceCount 10 and onCount 8.
            QdOnlineRateEntity onlineRateEntity = new QdOnlineRateEntity();
            onlineRateEntity.setDeviceCount(list.size());
            onlineRateEntity.setOnCount(onCount);
            onlineRateEntity.setType(1);
            onlineRateEntity.setCreateTime(new Date());
            qdOnlineRateService.insert(onlineRateEntity);
        }

        // The terminal snapshot does not depend on the device one, and an empty terminal table
        // skips only the type 2 row.
        List<QdTerminalEntity> terminalList = qdTerminalService.selectList(new EntityWrapper<>());
        if (!CollectionUtil.isEmpty(terminalList)) {
            int onCount = 0;
            for (QdTerminalEntity entity : terminalList) {
                if (entity.getStatus().intValue() == 1) {
                    onCount = onCount + 1;
                }
            }
            QdOnlineRateEntity onlineRateEntity = new QdOnlineRateEntity();
            onlineRateEntity.setDeviceCount(terminalList.size());
            onlineRateEntity.setOnCount(onCount);
            onlineRateEntity.setType(2);
            onlineRateEntity.setCreateTime(new Date());
            qdOnlineRateService.insert(onlineRateEntity);
        }


    }


}
