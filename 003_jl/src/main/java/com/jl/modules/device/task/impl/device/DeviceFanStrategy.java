/*
 * Switches fans for scheduled tasks. It selects fan rows for the task's serial numbers and, unless
 * isAll is set, its setno values. It sends each fan the operation through nettyUpdateFanSwitch. It
 * then writes the new status back, in one batch, for the fans whose send returned true. It uses
 * the device map that IHandleStrategy.handle fills in to tell online devices from offline or
 * unknown ones. A fan is retried only when the send throws RRException.
 */
package com.jl.modules.device.task.impl.device;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.exception.RRException;
import com.jl.common.utils.I18nUtil;
import com.jl.modules.device.entity.TaskEntity;
import com.jl.modules.device.task.IHandleStrategy;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceFanEntity;
import com.jl.modules.sys.service.QdDeviceFanService;

import java.beans.ConstructorProperties;
import java.util.LinkedList;
import java.util.List;

import lombok.AllArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @description: 定时风扇开关机处理
 **/
@Service(value = "deviceFanHandleStrategy")
@AllArgsConstructor(onConstructor = @__(@ConstructorProperties("qdDeviceFanService")))
public class DeviceFanStrategy implements IHandleStrategy{

    private static final Logger log = LoggerFactory.getLogger(DeviceFanStrategy.class);

    private final QdDeviceFanService qdDeviceFanService;

    @Override
    public void handle(TaskEntity task) {
        List<QdDeviceFanEntity> fanList;
        // With isAll set, only serial numbers filter the rows. Otherwise pnoList is matched
        // against setno, so a fan must be on a listed device and carry a listed number.
        if (task.isAll()) {
            fanList = qdDeviceFanService.selectList(
                    new EntityWrapper<QdDeviceFanEntity>()
                            .in("serial_number", task.getSnList())
            );
        } else {
            fanList = qdDeviceFanService.selectList(
                    new EntityWrapper<QdDeviceFanEntity>()
                            .in("serial_number", task.getSnList())
                            .in("setno", task.getPnoList())
            );
        }
        if (fanList.isEmpty()) {
            return;
        }
        // The localized operation name is looked up once and used only in log lines.
        String message = I18nUtil.getMessage(task.getOperation().getI18n());
        List<QdDeviceFanEntity> updateList = new LinkedList<>();
        for (QdDeviceFanEntity fan : fanList) {
            int errorCount = 0;
            // retry counts extra attempts after the first, e.g. retry 2 allows up to 3 sends for
            // one fan.
            int retry = task.getTaskBody().getRetry();
            // Each path through the body, except RRException, sets errorCount above retry;
            // success, a false return, an offline device or a missing device all end the loop
            // after one pass. A negative retry means the body never runs and the fan is not
            // switched.
            while (errorCount <= retry) {
                try {
                    QdDeviceEntity device = task.getDeviceMap().get(fan.getSerialNumber());
                    // Status 1 is treated as online. Any other status is logged as offline and
                    // nothing is sent.
                    if (device.getStatus() == 1) {
                        // A false result is neither retried nor logged, and the fan is simply left
                        // out of updateList.
                        if (qdDeviceFanService.nettyUpdateFanSwitch(
                                fan.getSerialNumber(), String.valueOf(task.getOperation().getOperation()), fan.getSetno())
                        ) {
                            // The stored status is the same operation value that was sent as a
                            // string.
                            fan.setStatus(task.getOperation().getOperation());
                            updateList.add(fan);
                            log.info("【定时任务-风扇】设备：{} 的 风扇-{} 在 {} 自动执行 【{}】操作成功！",
                                    fan.getSerialNumber(), fan.getSetno(), task.getTaskBody().getRunTime(), message);
                        }
                    } else {
                        log.warn("【定时任务-风扇】设备：{} 已离线！ 风扇-{} 在 {} 自动执行【{}】操作失败！",
                                fan.getSerialNumber(), fan.getSetno(), task.getTaskBody().getRunTime(), message);
                    }
                    errorCount = retry + 1;
                } catch (NullPointerException e) {
                    // A serial number missing from the device map gives a null device, and the
                    // resulting NullPointerException lands here, is logged as not initialised, and
                    // is not retried.
                    log.error("【定时任务-风扇】设备：{} 未初始化！风扇-{} 在 {} 自动执行 【{}】操作失败！",
                            fan.getSerialNumber(), fan.getSetno(), task.getTaskBody().getRunTime(), message);
                    errorCount = retry + 1;
                } catch (RRException e) {
                    // Trace with retry 1: the first RRException makes errorCount 1, not above 1,
                    // so retry 1 is logged and the loop sends again. The second makes it 2, above
                    // 1, so the final failure is logged and the loop ends.
                    if (++errorCount > retry) {
                        log.warn("【定时任务-风扇】设备：{} 的 风扇-{} 在 {} 自动执行 【{}】操作失败！",
                                fan.getSerialNumber(), fan.getSetno(), task.getTaskBody().getRunTime(), message);
                    } else {
                        log.warn("【定时任务-风扇】设备：{} 的 风扇-{} 在 {} 自动执行【{}】操作失败！进行第{}次重试！",
                                fan.getSerialNumber(), fan.getSetno(), task.getTaskBody().getRunTime(), message, errorCount);
                    }
                }
            }
        }
        if (!updateList.isEmpty()) {
            // The database is written once, after all fans, so only fans whose send returned true
            // change. Any other runtime exception leaving the loop skips this write for every fan.
            qdDeviceFanService.updateBatchById(updateList);
        }
    }
}
