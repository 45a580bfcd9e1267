/*
 * Operations a task can perform, each with a device command code and a localization key; codes
 * repeat across constants, e.g. 1 for OPEN, AIR_COOL_OPEN and MIDDLE_SPEED.
 */
package com.jl.modules.device.enums;

import lombok.Getter;

@Getter
public enum ScheduleOperation {
    OTHER(-1,"log.other"),
    OPEN(1,"open"),
    CLOSE(2,"close"),
    RESET(3,"restart"),
    AIR_COOL_OPEN(1,"schedule.airCoolOpen"),
    AIR_HEAT_OPEN(3,"schedule.airHeatOpen"),
    LOW_SPEED(0,"operation.log16"),
    MIDDLE_SPEED(1,"operation.log17"),
    HIGH_SPEED(2,"operation.log18"),
    CLOSE_SPEED(3,"close");

    private final int operation;
    private final String i18n;
    /**
     * Lookup is by declaration position, not by operation code: index 6 gives LOW_SPEED although
     * its code is 0.
     */
    public static ScheduleOperation getByOrdinal(int index){
        if(index < 0 || index >= values().length){
            return OTHER;
        }
        return values()[index];
    }
    ScheduleOperation(final int operation,final String i18n) {
        this.operation = operation;
        this.i18n = i18n;
    }
}
