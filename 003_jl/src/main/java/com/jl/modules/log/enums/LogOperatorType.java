/*
 * Lists operator categories with message keys. getI18nByOrdinal maps 0 to OTHER, 1 to SYSTEM and 2
 * to MOBILE, and returns OTHER's key for any other index.
 */
package com.jl.modules.log.enums;

/**
 * 操作人类别
 */
public enum LogOperatorType
{
    /**
     * 其他
     */
    OTHER("log.other"),

    /**
     * 系统
     */
    SYSTEM("log.operator.system"),


    /**
     * 手机端用户
     */
    MOBILE("log.operator.mobile");

    private final String i18n;

    public static String getI18nByOrdinal(int index) {
        if (index < 0 || index >= LogOperatorType.values().length) {
            return LogOperatorType.OTHER.getI18n();
        }
        return LogOperatorType.values()[index].getI18n();
    }

    LogOperatorType(String i18n) {
        this.i18n = i18n;
    }

    public String getI18n() {
        return i18n;
    }
}
