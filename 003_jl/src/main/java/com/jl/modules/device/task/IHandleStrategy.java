/*
 * Turns a stored schedule row into a TaskEntity and passes it to the Spring bean whose name the
 * schedule's title gives, which implements handle(TaskEntity). The static handle maps operation
 * and title from their ordinals, splits the comma-separated serial numbers and objects into lists,
 * and sets isAll when objects is exactly "ALL". For device-module titles it loads the listed
 * devices into a serial-number map before calling the strategy. Strategies rely on that map being
 * filled in.
 */
package com.jl.modules.device.task;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.SpringContextUtils;
import com.jl.modules.device.entity.QdDeviceScheduleEntity;
import com.jl.modules.device.entity.TaskEntity;
import com.jl.modules.device.enums.ScheduleModule;
import com.jl.modules.device.enums.ScheduleOperation;
import com.jl.modules.device.enums.ScheduleTitle;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.service.QdDeviceService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public interface IHandleStrategy {

    String BASE_NAME = "HandleStrategy";
    /**
     * An objects value equal to this marks a task for every sub-unit of the listed devices, so
     * strategies then filter by serial number only.
     */
    String BASE_ALL_OPERATIONS = "ALL";
    Logger log = LoggerFactory.getLogger(IHandleStrategy.class);
    /**
     * 任务处理接口
     * @param task param
     */
    void handle(TaskEntity task);

    /**
     * 定时任务处理
     * @param taskBody param
     */
    static void handle(QdDeviceScheduleEntity taskBody) {
        ScheduleOperation operation = ScheduleOperation.getByOrdinal(taskBody.getOperation());
        // Schedules whose operation maps to OTHER are dropped before any bean lookup or query.
        if (operation == ScheduleOperation.OTHER) {
            return;
        }
        ScheduleTitle title = ScheduleTitle.getByOrdinal(taskBody.getTitle());
        // Checking for the bean first means a title with no registered strategy is logged and
        // skipped, rather than failing at getBean further down.
        if (!SpringContextUtils.containsBean(title.getBeanName())) {
            log.error("未找到定时任务处理实现：" + title);
            return;
        }
        // 开始组装任务
        TaskEntity task = TaskEntity.builder()
                .operation(operation)
                .snList(Arrays.asList((taskBody.getSns().split(","))))
                .pnoList(Arrays.asList((taskBody.getObjects().split(","))))
                .isAll(StringUtils.isNotBlank(taskBody.getObjects()) && taskBody.getObjects().equals(IHandleStrategy.BASE_ALL_OPERATIONS))
                .taskBody(taskBody)
                .build();

        // 设备模块
        if (title.getModule() == ScheduleModule.DEVICE) {
            QdDeviceService qdDeviceService = SpringContextUtils.getBean(QdDeviceService.class);
            // snList is the sns field split on commas, e.g. "A1,B2" gives [A1, B2], and only
            // devices whose serial_number is in that list are loaded.
            List<QdDeviceEntity> deviceList = qdDeviceService.selectList(new EntityWrapper<QdDeviceEntity>()
                    .in("serial_number", task.getSnList()));
            // With no matching device there is nothing for a strategy to act on, so no bean is
            // called.
            if (deviceList.isEmpty()) {return;}
            // The map is keyed by serial number so strategies can find each row's device; two
            // devices with the same serial number make toMap throw IllegalStateException.
            Map<String, QdDeviceEntity> deviceMap = deviceList.stream().collect(Collectors.toMap(QdDeviceEntity::getSerialNumber, e -> e));
            task.setDeviceMap(deviceMap);
            IHandleStrategy iHandleStrategy = (IHandleStrategy) SpringContextUtils.getBean(title.getBeanName());
            iHandleStrategy.handle(task);
        }
        // 终端模块
        else if (title.getModule() == ScheduleModule.TERMINAL) {

        }

    }
}
