/*
 * Lombok-built carrier for one schedule run: the operation, target SN and pno lists or an
 * all-targets flag, the source schedule, and device and terminal lookup maps keyed by string.
 */
package com.jl.modules.device.entity;

import com.jl.modules.device.enums.ScheduleOperation;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdTerminalEntity;

import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class TaskEntity {

    private ScheduleOperation operation;

    private List<String> snList;

    private List<String> pnoList;

    /**
     * For a boolean field named isAll, Lombok generates isAll() and setAll().
     */
    private boolean isAll;

    private QdDeviceScheduleEntity taskBody;

    private Map<String, QdDeviceEntity> deviceMap;

    private Map<String, QdTerminalEntity> termianlMap;
}
