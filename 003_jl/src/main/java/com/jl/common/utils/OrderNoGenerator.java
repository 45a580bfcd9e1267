package com.jl.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Work order numbers: time to the millisecond plus a 3-digit rolling counter.
 */
public class OrderNoGenerator {

    private static final AtomicInteger SEQ = new AtomicInteger(0);

    public static String getOrderIdByTime() {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // floorMod keeps the suffix in 000-999 even after the counter overflows to negative
        // values. The result is 17 + 3 = 20 digits. Numbers made in one millisecond stay distinct
        // only up to 1000 per JVM.
        return time + String.format("%03d", Math.floorMod(SEQ.getAndIncrement(), 1000));
    }
}
