/*
 * Every five seconds pings each camera row and keeps open camera-offline alerts in step with the
 * result. A reachable camera closes its open alert and releases the linked work order. An
 * unreachable one gets a new alert, a notification and a work order when none is open. Offline
 * cameras with a linked output device may also get one status 3 command. The online and offline
 * totals of the latest pass are published through a shared static JSONObject.
 */
package com.jl.modules.job.task;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.modules.notify.SendNotifyService;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceCameraEntity;
import com.jl.modules.sys.entity.QdDeviceOutEntity;
import com.jl.modules.sys.service.QdAlertService;
import com.jl.modules.sys.service.QdDeviceCameraService;
import com.jl.modules.sys.service.QdDeviceOutService;
import com.jl.modules.sys.service.QdWorkOrderService;
import com.jl.modules.utils.AlarmType;
import com.jl.modules.utils.Ping;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 视频监控在线检测
 */
@Component
@Transactional
public class CameraTask {

    @Autowired
    private QdDeviceCameraService qdDeviceCameraService;

    @Autowired
    private QdDeviceOutService qdDeviceOutService;

    @Autowired
    private QdAlertService qdAlertService;

    @Autowired
    private QdWorkOrderService qdWorkOrderService;

    @Autowired
    private SendNotifyService sendNotifyService;

    /**
     * Shared by every caller of getJsonObject and overwritten at the end of each pass, so readers
     * see the totals from the most recent run.
     */
    private final static JSONObject jsonObject = new JSONObject();

    /**
     * 视频监控(5秒一次)
     */
    @Scheduled(cron = "*/5 * * * * ?")
    public void pingCamera() {
        List<QdDeviceCameraEntity> list = qdDeviceCameraService.selectList(new EntityWrapper<>());
        // Counts start at zero on each pass, so an empty camera table publishes online 0 and
        // offline 0.
        int online = 0;
        int offline = 0;
        if (!CollectionUtils.isEmpty(list)) {
            for (QdDeviceCameraEntity entity : list) {
                // Looks for an open (status 1) offline alert for this camera; its presence decides
                // whether to close an alert or raise a new one. A camera bound to no device has a
                // null device_id, which "= NULL" would never match.
                QdAlertEntity alertEntity = qdAlertService.selectOne(new EntityWrapper<QdAlertEntity>()
                        .eq(entity.getDeviceId() != null, "device_id", entity.getDeviceId()).eq("alert_type", 3)
                        .eq("type", AlarmType.CAMERA_OFFLINE.getWarnno()).eq("alert_id", entity.getId())
                        .eq("status", 1));
                if (Ping.ping(entity.getIp(), 1, 500)) {
                    online ++;
                    if (alertEntity != null) {
                        // Status 2 takes the alert out of the status 1 lookup, so a camera that
                        // drops again later gets a fresh alert.
                        alertEntity.setStatus(2); //标记已处理
                        alertEntity.setDisposeTime(new Date());
                        qdAlertService.updateById(alertEntity); //处理告警
                        qdWorkOrderService.deleteOrder(alertEntity.getId()); //解除工单绑定
                    }
                } else {
                    offline++;
                    // The command goes out only when the camera has a linked output, its offline
                    // flag is 1 and its restart flag is 0. Setting restart to 1 stops later passes
                    // from sending it again while the flag stays set.
                    if (entity.getAcId() != null && entity.getOffline().intValue() == 1 && entity.getRestart().intValue() == 0 ) {
                        //获取关联控制端
                        QdDeviceOutEntity out = qdDeviceOutService.selectById(entity.getAcId());
                        if(out != null){
                            qdDeviceOutService.nettyUpdateDeviceOutStatus(out.getSerialNumber(), out.getPno(), 3); //给控制端发送指令
                            entity.setRestart(1);
                            qdDeviceCameraService.updateById(entity);
                        }
                    }
                    // While an open alert exists for a camera that stays down, later passes raise
                    // no duplicate alert, notification or work order.
                    if (alertEntity == null) {
                        QdAlertEntity addAlert = new QdAlertEntity();
                        addAlert.setDeviceId(entity.getDeviceId()); //主设备id
                        addAlert.setDeviceSn(entity.getSerialNumber());
                        addAlert.setAlertType(3);
                        addAlert.setAlertId(entity.getId());
                        addAlert.setStatus(1);
                        addAlert.setType(AlarmType.CAMERA_OFFLINE.getWarnno());
                        addAlert.setCreateTime(new Date());
                        qdAlertService.insert(addAlert);
                        sendNotifyService.sendNotify(null, addAlert, AlarmType.CAMERA_OFFLINE.getWarnno(), 3); //发送通知
                        qdWorkOrderService.generateOrder(3, AlarmType.CAMERA_OFFLINE.getWarnno(), addAlert);
                    }
                }
            }
        }
        // Written only after the loop, so the values are totals for the whole pass.
        jsonObject.put("online", online);
        jsonObject.put("offline", offline);
    }


    public static JSONObject getJsonObject() {
        return jsonObject;
    }


}
