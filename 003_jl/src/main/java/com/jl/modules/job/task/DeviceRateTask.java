/*
 * Every hour computes the share of devices with status 1. It appends a map holding the online
 * count and the whole-number percentage to a shared static list, which keeps only the latest four
 * results.
 */
package com.jl.modules.job.task;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.service.QdDeviceService;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional
public class DeviceRateTask {

    @Autowired
    private QdDeviceService qdDeviceService;

    public static LinkedList deviceRate = new LinkedList();


    //每隔一小时计算一次设备在线率
    @Scheduled(cron = "0 0 * * * ?")
    public void deviceRate() {
        Double onCount = new Double(0);
        List<QdDeviceEntity> list = qdDeviceService.selectList(new EntityWrapper<>());
        Map<String, Object> map = new HashMap<>();
        for (QdDeviceEntity entity : list) {
            if (entity.getStatus().intValue() == 1) { //状态在线
                onCount = onCount + 1;
            }
        }
        // E.g. 3 of 8 online gives 37.5, stored as "37%" because intValue truncates. With no
        // devices, 0/0 gives NaN and the entry reads "0%".
        Double rate = (onCount / list.size()) * 100;
        map.put("orders", onCount.intValue() + "");
        map.put("amount", rate.intValue() + "%");
        // Removing the oldest entry once the list holds four, before adding, caps it at four
        // entries, under the keys orders and amount.
        if (deviceRate.size() > 3) {
            deviceRate.poll();
        }
        deviceRate.add(map);


    }


}
