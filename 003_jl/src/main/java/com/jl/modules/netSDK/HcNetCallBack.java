/*
 * Receives alarms that the native camera SDK pushes asynchronously, and turns motion-detection and
 * occlusion alarms into alert records. invoke is the callback entry point and passes everything to
 * alarmDataHandle. alarmDataHandle matches the reporting IP to a stored camera and then to that
 * camera's bound device. For event code 16384 it copies the native buffer into an alarm struct to
 * read the alarm type. For types 3 and 6, and only if the camera has that detection switched on,
 * the device's open alert of the same kind is closed (status 2) and a new open alert (status 1) is
 * inserted.
 */
package com.jl.modules.netSDK;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.modules.netSDK.Common.HCNetSDK;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceCameraEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.service.QdAlertService;
import com.jl.modules.sys.service.QdDeviceCameraService;
import com.jl.modules.sys.service.QdDeviceService;
import com.sun.jna.Pointer;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 实现SDK异步上报功能的回调处理
 */
@Component
public class HcNetCallBack implements HCNetSDK.FMSGCallBack_V31 {
    /**
     * These services are static and filled by the Spring setters below because the object
     * registered with the SDK is created with new in HcNetInit, outside Spring. The Spring bean
     * must therefore exist before an alarm arrives, or these fields are still null.
     */
    private static QdDeviceCameraService qdDeviceCameraService;
    private static QdAlertService qdAlertService;
    private static QdDeviceService qdDeviceService;
    @Autowired
    private void setChatService(QdDeviceService qdDeviceService) {this.qdDeviceService = qdDeviceService;}
    @Autowired
    private void setAlertService(QdAlertService qdAlertService){
        this.qdAlertService=qdAlertService;
    }
    @Autowired
    private void setIpService(QdDeviceCameraService qdDeviceCameraService){
        this.qdDeviceCameraService=qdDeviceCameraService;
    }
    private Logger log = LoggerFactory.getLogger(this.getClass());
    /*
        alarmDataHandle(int lCommand, HCNetSDK.NET_DVR_ALARMER pAlarmer, Pointer pAlarmInfo, int dwBufLen, Pointer pUser)
        - lCommand: 表示上传的报警类型, 取报警类型宏定义值
        - pAlarmer: 表示报警设备信息, 包括设备的序列号, IP地址等
        - pAlarmInfo: 表示上传的报警信息, 不同的报警上传的内容可能不同
        - dwBufLen: 表示返回的报警信息缓存大小
        - pUser: 用户数据
    * */
    @Override
    public boolean invoke(int lCommand, HCNetSDK.NET_DVR_ALARMER pAlarmer, Pointer pAlarmInfo, int dwBufLen, Pointer pUser) {
        // The result is true whatever the handler did, including when it skipped the alarm.
        alarmDataHandle(lCommand, pAlarmer, pAlarmInfo, dwBufLen, pUser);
        return true;
    }
    public void alarmDataHandle(int lCommand, HCNetSDK.NET_DVR_ALARMER pAlarmer, Pointer pAlarmInfo, int dwBufLen, Pointer pUser) {
        // sDeviceIP is a fixed-size byte array, and trim strips the trailing NUL padding and
        // whitespace so the text can match the stored ip column.
        String ip = new String(pAlarmer.sDeviceIP).trim();
        // Alarms from an IP with no camera row, or from a camera whose device row is missing, are
        // dropped before anything is written.
        QdDeviceCameraEntity cameraEntity=qdDeviceCameraService.selectOne(new EntityWrapper().eq("ip",ip));
        if (cameraEntity==null) {
            log.info("摄像机没添加不处理!");
            return;
        }
        QdDeviceEntity deviceEntity=qdDeviceService.selectById(cameraEntity.getDeviceId());
        if (deviceEntity==null){
            log.info("摄像机没有绑定设备不出来!");
            return;
        }
        // The alert is prefilled as open with alert type 3, but it is inserted only in the two
        // handled branches; every other event builds it and discards it.
        QdAlertEntity entity=new QdAlertEntity();
        entity.setDeviceId(deviceEntity.getDeviceId());
        entity.setDeviceSn(deviceEntity.getSerialNumber());
        entity.setStatus(1);
        entity.setCreateTime(new Date());
        //告警类型3
        entity.setAlertType(3);
        //报警数据类型
        switch (lCommand) {
            //移动侦测、视频丢失、遮挡、IO信号量等报警信息(V3.0以上版本支持的设备)
            case 16384:
                HCNetSDK.NET_DVR_ALARMINFO_V30 struAlarmInfo = new HCNetSDK.NET_DVR_ALARMINFO_V30();
                struAlarmInfo.write();
                Pointer pAlarmInfo_V30 = struAlarmInfo.getPointer();
                // The first size() bytes of the SDK buffer overwrite the struct's own native
                // memory, and read() then maps those bytes into Java fields. The SDK buffer must
                // hold at least size() bytes, because dwBufLen is not consulted here.
                pAlarmInfo_V30.write(0, pAlarmInfo.getByteArray(0, struAlarmInfo.size()), 0, struAlarmInfo.size());
                struAlarmInfo.read();
                //报警类型
                switch (struAlarmInfo.dwAlarmType) {
                    case 3: //移动侦测
                        System.out.println("报警类型_移动侦测：" + struAlarmInfo.dwAlarmType + ", IP:" + ip);
                        //是否开启移动侦随
                        if (cameraEntity.getMotionDetecting()!=1){
                            return;
                        }
                        // Close-then-insert: the device's open motion alert (type 1, alert type 3,
                        // status 1) is marked handled with a dispose time, so the alert inserted
                        // below becomes the open one.
                        QdAlertEntity alertEntity=qdAlertService.selectOne(new EntityWrapper().eq("device_id",deviceEntity.getDeviceId()).eq("type",1).eq("alert_type",3).eq("status",1));
                        if (alertEntity!=null){
                            alertEntity.setStatus(2);
                            alertEntity.setDisposeTime(new Date());
                            qdAlertService.updateById(alertEntity);
                        }
                        entity.setDescribe(ip+","+cameraEntity.getCameraName());
                        entity.setType(1);
                        qdAlertService.insert(entity);
                        break;
                    case 6: //遮挡报警
                        System.out.println("报警类型_遮挡报警：" + struAlarmInfo.dwAlarmType + ", IP:" + ip);
                        //是否开启遮挡侦测
                        if (cameraEntity.getShelter()!=1){
                            return;
                        }
                        // Same close-then-insert sequence as the motion branch, but for occlusion
                        // alerts, which use type 2.
                        QdAlertEntity alert=qdAlertService.selectOne(new EntityWrapper().eq("device_id",deviceEntity.getDeviceId()).eq("type",2).eq("alert_type",3).eq("status",1));
                        if (alert!=null){
                            alert.setStatus(2);
                            alert.setDisposeTime(new Date());
                            qdAlertService.updateById(alert);
                        }
                        // The description takes the form "<ip>,<camera name>".
                        entity.setDescribe(ip+","+cameraEntity.getCameraName());
                        entity.setType(2);
                        qdAlertService.insert(entity);
                        break;
                    default:
                        log.info("摄像机其他告警! ");
                        break;
                }
                break;

            // This event code is accepted and ignored without logging, unlike other unmatched
            // codes.
            case 16391:
                break;
            default:
                log.info("摄像机其他告警!");
                //其他报警——查看COMM_ALARM_V30结构体中的完整报警类型定义
                break;
        }


    }


}
