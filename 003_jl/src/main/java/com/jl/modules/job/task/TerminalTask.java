/*
 * Ping-checks every terminal marked for patrol, records whether it answered, and keeps its offline
 * alert in line with the result. Reachable terminals get status 1 and any open alert cleared.
 * Unreachable ones get status 2, and an alert is raised only for those with no serial number. Each
 * terminal row is written back after its alert handling.
 */
package com.jl.modules.job.task;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.modules.notify.SendNotifyService;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdTerminalEntity;
import com.jl.modules.sys.service.QdAlertService;
import com.jl.modules.sys.service.QdTerminalService;
import com.jl.modules.sys.service.QdWorkOrderService;
import com.jl.modules.utils.AlarmType;
import com.jl.modules.utils.Ping;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

//ping检测Terminal定时任务 更新状态及告警
@Component("terminalTask")
@Transactional
@EnableAsync
public class TerminalTask {

@Autowired
private QdTerminalService qdTerminalService;
@Autowired
private QdAlertService qdAlertService;
@Autowired
private QdWorkOrderService qdWorkOrderService;
@Autowired
private SendNotifyService sendNotifyService;


      /**
       * Terminals with a null or blank IP are skipped entirely, so their status is not touched.
       */
      public void pingTerminalTask() {
        List<QdTerminalEntity> list = qdTerminalService.selectList(new EntityWrapper<QdTerminalEntity>().eq("patrol", 1));
        for (QdTerminalEntity entity : list) {
           if (entity.getIpAddress() == null  || entity.getIpAddress().trim().isEmpty()){
               continue;
           }
           if (Ping.ping(entity.getIpAddress()))//在线
           {
                entity.setStatus(1);
               handleAlert(1,entity);
           }else {//不在线
               entity.setStatus(2);
               // A terminal with a serial number is marked offline but gets no alert.
               if (entity.getSerialNumber() == null || entity.getSerialNumber().trim().isEmpty())//手机终端
                   handleAlert(2,entity);
           }
            qdTerminalService.updateById(entity);
        }
    }

    //处理终端告警：在线时消除告警，离线时新增告警
    public void handleAlert(int patrol,QdTerminalEntity terminal){
        // patrol here is the ping outcome, not the patrol column: 1 online, 2 offline; any other
        // value does nothing.
        if (patrol==1){//在线
            // Finds the open alert of type 5 for this terminal; none means nothing to clear.
            QdAlertEntity alertEntity = qdAlertService.selectOne(new EntityWrapper<QdAlertEntity>().eq("alert_type", 5).eq("alert_id", terminal.getId()).eq("status", "1"));
            if (alertEntity == null){return;}
            alertEntity.setStatus(2);
            alertEntity.setDisposeTime(new Date());
            qdAlertService.updateById(alertEntity);//处理告警
            qdWorkOrderService.deleteOrder(alertEntity.getId());//取消工单
        }else if (patrol==2){
            QdAlertEntity alertEntity = qdAlertService.selectOne(new EntityWrapper<QdAlertEntity>().eq("alert_type", 5).eq("alert_id", terminal.getId()).eq("status", "1"));
            // An existing open alert stops a duplicate from being raised.
            if (alertEntity != null){return;}

            QdAlertEntity entity = new QdAlertEntity();
            entity.setStatus(1);
            if (terminal.getDeviceId() != null) {
                entity.setDeviceId(terminal.getDeviceId());
                entity.setDeviceSn(terminal.getSerialNumber());
            }
            entity.setAlertId(terminal.getId());
            entity.setAlertType(5);
            entity.setType(AlarmType.TERMINAL_OFFLINE.getWarnno());
            entity.setCreateTime(new Date());
            qdAlertService.insert(entity);
            // Notification and work order follow only when the terminal is bound to a device; an
            // unbound terminal's alert is stored alone.
            if (entity.getDeviceId() != null) {//绑定设备动作
                sendNotifyService.sendNotify(null, entity, AlarmType.TERMINAL_OFFLINE.getWarnno(), 5);
                qdWorkOrderService.generateOrder(5, AlarmType.TERMINAL_OFFLINE.getWarnno(), entity);
            }
        }
    }


}
