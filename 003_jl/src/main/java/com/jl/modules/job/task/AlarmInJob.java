/*
 * Defines the bean named alarmInJob. Its timeJob reads a JSON array of device numbers from Redis,
 * loads each device's cached JSON record and sends one fixed hex command to that device's serial
 * number through NettyUtils.sendCommandAndIgnore.
 */
package com.jl.modules.job.task;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("alarmInJob")
public class AlarmInJob {

    @Autowired
    private RedisUtils redisUtils;

    @Autowired
    private NettyUtils nettyUtils;

    private Logger logger = LoggerFactory.getLogger(getClass());

    public void timeJob() {
        logger.info("执行定时任务timeJob");

        JSONArray jsonArray = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceNoSet()));
        // A missing or empty device-set key ends the run with nothing sent.
        if (jsonArray == null) {
            return;
        }
        for (Object object : jsonArray) {
            QdDeviceEntity deviceEntity = JSON.parseObject(redisUtils.get(RedisKeys.getDeviceKey(object.toString())), QdDeviceEntity.class);
            // Device numbers whose cached record is missing are skipped, and the loop goes on with
            // the next one.
            if (deviceEntity != null) {
                String data = "FE4D00070000000101";
                nettyUtils.sendCommandAndIgnore(data, deviceEntity.getSerialNumber());
            }
        }
    }

}
