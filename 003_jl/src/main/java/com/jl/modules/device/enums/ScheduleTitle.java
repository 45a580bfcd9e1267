/*
 * Sub-titles under each task module, each linking a module, a name, a localization key and the
 * operations offered for that title. Stored tasks keep the title's ordinal, which getByOrdinal
 * maps back with OTHER as the fallback, so inserting or reordering constants changes what existing
 * ordinals mean.
 */
package com.jl.modules.device.enums;

import lombok.Getter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 自动任务模块下子标题枚举
 */
@Getter
public enum ScheduleTitle {
    OTHER(ScheduleModule.OTHER,"other","log.other",Collections.singletonList(ScheduleOperation.OTHER)),
    DEVICE_OUT(ScheduleModule.DEVICE,"deviceOut","log.sub.title.device.21", Arrays.asList(ScheduleOperation.OPEN, ScheduleOperation.CLOSE, ScheduleOperation.RESET)),
    DEVICE_FAN(ScheduleModule.DEVICE,"deviceFan","log.sub.title.device.12",Arrays.asList(ScheduleOperation.LOW_SPEED, ScheduleOperation.MIDDLE_SPEED, ScheduleOperation.HIGH_SPEED,ScheduleOperation.CLOSE_SPEED)),
    DEVICE_AIR_TWO(ScheduleModule.DEVICE,"deviceAirTwo","log.sub.title.device.3",Arrays.asList(ScheduleOperation.AIR_COOL_OPEN,ScheduleOperation.AIR_HEAT_OPEN,ScheduleOperation.CLOSE));

    private final ScheduleModule module;

    private final String name;

    private final String i18n;

    private final List<ScheduleOperation> operations;

    public static ScheduleTitle getByOrdinal(int index){
        if(index < 0 || index >= values().length){
            return OTHER;
        }
        return values()[index];
    }
    /**
     * Appends a fixed suffix to name, e.g. deviceOut becomes deviceOutHandleStrategy.
     */
    public String getBeanName(){
        return name + "HandleStrategy";
    }

    /**
     * Keeps declaration order: DEVICE yields DEVICE_OUT, DEVICE_FAN and DEVICE_AIR_TWO, while
     * TERMINAL has no titles and yields an empty list.
     */
    public static List<ScheduleTitle> getTitleListByModule(ScheduleModule module){
        return Arrays.stream(values()).filter(scheduleTitle -> scheduleTitle.getModule().equals(module)).collect(Collectors.toList());
    }
    ScheduleTitle(final ScheduleModule module,final String name, final String i18n, final List<ScheduleOperation> operations) {
        this.module = module;
        this.name = name;
        this.i18n = i18n;
        this.operations = operations;
    }
}
