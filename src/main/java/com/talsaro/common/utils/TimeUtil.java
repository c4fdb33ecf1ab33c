/*
 * Tells whether two millisecond timestamps share a calendar day in the device's default time zone.
 */
package com.talsaro.common.utils;

import java.text.SimpleDateFormat;

public class TimeUtil {
    public static boolean isSameDay(long ts1, long ts2) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        return day.format(ts1).equals(day.format(ts2));
    }
}
