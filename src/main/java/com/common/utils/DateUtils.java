package com.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Millisecond time given as text to a date-time string that is safe in a file name,
     * e.g. "20240131_235959".
     */
    public static String timetodate(String time) {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date(Long.parseLong(time)));
    }

    /**
     * A server time in Unix seconds, formatted with the given pattern in the local time zone.
     */
    public static String formatDate(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }
}
