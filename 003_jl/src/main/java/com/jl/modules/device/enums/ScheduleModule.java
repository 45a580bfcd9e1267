/*
 * Localization keys for the modules an automatic task can belong to, looked up from a stored
 * ordinal with OTHER as the fallback.
 */
package com.jl.modules.device.enums;

import lombok.Getter;

/**
 * 自动任务模块类型
 */
@Getter
public enum ScheduleModule {
    OTHER("log.other"),
    DEVICE("log.module.device"),
    TERMINAL("log.module.terminal");

    private final String i18n;
    /**
     * Index 5 is past the three constants, so it yields OTHER.
     */
    public static ScheduleModule getByOrdinal(int index){
        if(index < 0 || index >= values().length){
            return OTHER;
        }
        return values()[index];
    }
    ScheduleModule(final String i18n) {
        this.i18n = i18n;
    }
}
