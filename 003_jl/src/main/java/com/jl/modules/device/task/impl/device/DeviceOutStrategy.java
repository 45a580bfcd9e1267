/*
 * Switches device output ports for scheduled tasks. It selects output rows for the task's serial
 * numbers and, unless isAll is set, its pno values. It sends each port the operation through
 * nettyUpdateDeviceOutStatus. It then batch-updates the status of the ports whose send returned
 * true. The device map built in IHandleStrategy.handle decides whether a port's device is online,
 * offline or unknown. Only an RRException from the send leads to another attempt, up to the
 * schedule's retry count.
 */
package com.jl.modules.device.task.impl.device;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.exception.RRException;
import com.jl.common.utils.I18nUtil;
import com.jl.modules.device.entity.TaskEntity;
import com.jl.modules.device.enums.ScheduleOperation;
import com.jl.modules.device.task.IHandleStrategy;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceOutEntity;
import com.jl.modules.sys.service.QdDeviceOutService;

import java.beans.ConstructorProperties;
import java.util.LinkedList;
import java.util.List;

import lombok.AllArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @description: 定时设备输出开关机处理
 **/
@Service(value = "deviceOutHandleStrategy")
@AllArgsConstructor(onConstructor = @__(@ConstructorProperties("qdDeviceOutService")))
public class DeviceOutStrategy implements IHandleStrategy {

    private static final Logger log = LoggerFactory.getLogger(DeviceOutStrategy.class);

    private final QdDeviceOutService qdDeviceOutService;

    @Override
    public void handle(TaskEntity task) {
        List<QdDeviceOutEntity> outList;
        // With isAll set, every output of the listed devices is selected. Otherwise a row must
        // also have its pno in pnoList.
        if (task.isAll()) {
            outList = qdDeviceOutService.selectList(new EntityWrapper<QdDeviceOutEntity>()
                    .in("serial_number", task.getSnList())
            );
        } else {
            outList = qdDeviceOutService.selectList(new EntityWrapper<QdDeviceOutEntity>()
                    .in("serial_number", task.getSnList())
                    .in("pno", task.getPnoList())
            );
        }
        if (outList.isEmpty()) {
            return;
        }
        // The localized operation name serves only the log messages.
        String message = I18nUtil.getMessage(task.getOperation().getI18n());
        List<QdDeviceOutEntity> updateList = new LinkedList<>();
        for (QdDeviceOutEntity out : outList) {
            int errorCount = 0;
            // retry is the number of attempts added after the first, e.g. retry 0 allows exactly
            // one send.
            int retry = task.getTaskBody().getRetry();
            // Success, a false return, an offline device and a missing device all set errorCount
            // to retry + 1 and end the loop at once; only RRException counts up and tries again.
            while (errorCount <= retry) {
                try {
                    QdDeviceEntity device = task.getDeviceMap().get(out.getSerialNumber());
                    // Status 1 means the device is online; otherwise the port is logged as offline
                    // and skipped.
                    if (device.getStatus() == 1) {
                        // A false return leaves the port out of updateList without a log line or
                        // retry.
                        if (qdDeviceOutService.nettyUpdateDeviceOutStatus(
                                out.getSerialNumber(), out.getPno(), task.getOperation().getOperation())
                        ) {
                            // The stored status is CLOSE's value for a close operation and OPEN's
                            // value for any other operation.
                            out.setStatus(task.getOperation() == ScheduleOperation.CLOSE ?
                                    ScheduleOperation.CLOSE.getOperation() : ScheduleOperation.OPEN.getOperation());
                            updateList.add(out);
                            log.info("【定时任务-输出】设备：{} 的【{}】端口，在 {} 自动执行【{}】操作成功",
                                    out.getSerialNumber(), out.getPno(), task.getTaskBody().getRunTime(), message);
                        }
                    } else {
                        log.warn("【定时任务-输出】设备：{} 已离线！ 【{}】端口在 {} 自动执行【{}】操作失败！",
                                out.getSerialNumber(), out.getPno(), task.getTaskBody().getRunTime(), message);
                    }
                    errorCount = retry + 1;
                } catch (NullPointerException e) {
                    // Reached when the device map has no entry for the port's serial number; this
                    // message carries no port number.
                    log.error("【定时任务-输出】设备：{} 未初始化！在 {} 自动执行输出的 【{}】操作失败！",
                            out.getSerialNumber(), task.getTaskBody().getRunTime(), message);
                    errorCount = retry + 1;
                } catch (RRException e) {
                    // Trace with retry 2: RRExceptions raise errorCount to 1 and 2, each logged as
                    // a retry. The third raises it to 3, above 2, so the final failure is logged
                    // and the port is given up.
                    if (++errorCount > retry) {
                        log.warn("【定时任务-输出】设备：{} 的 【{}】端口，在 {} 自动执行 【{}】操作失败！",
                                out.getSerialNumber(), out.getPno(), task.getTaskBody().getRunTime(), message);
                    } else {
                        log.warn("【定时任务-输出】设备：{} 的 【{}】端口，在 {} 自动执行【{}】操作失败！进行第{}次重试！",
                                out.getSerialNumber(), out.getPno(), task.getTaskBody().getRunTime(), message, errorCount);
                    }
                }
            }
        }
        if (!updateList.isEmpty()) {
            // The status rows are saved in one batch after every port has been tried; an
            // unexpected runtime exception in the loop ends the method before this save.
            qdDeviceOutService.updateBatchById(updateList);
        }

    }
}
