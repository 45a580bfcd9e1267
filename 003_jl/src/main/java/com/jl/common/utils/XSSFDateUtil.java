/*
 * The class is package-private, so only classes in this package can call the pass-through
 * absoluteDay, which returns POI's day number unchanged.
 */
package com.jl.common.utils;

import java.util.Calendar;

import org.apache.poi.ss.usermodel.DateUtil;

/**
 * 继承DateUtil，以获得对absoluteDay方法的访问权限，
 * 该权限为protected，限制对包org.apache.poi.ss.usermodel
 */
class XSSFDateUtil extends DateUtil{
    protected static int absoluteDay(Calendar cal, boolean use1904windowing) {
        return DateUtil.absoluteDay(cal, use1904windowing);
    }
}
