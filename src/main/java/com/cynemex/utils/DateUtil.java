/*
 * Formats dates with a new SimpleDateFormat on each call, gives the weekday name, and labels times
 * that fall today or tomorrow.
 */
package com.cynemex.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期格式化
 */
public class DateUtil {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Sunday is 1 and Saturday is 7.
     */
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String transferLongToDate(String pattern, long millis) {
        return formatDate(new Date(millis), pattern);
    }

    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 今天、明天显示为 "今天 HH:mm"、"明天 HH:mm"，其它日期为 "MM月dd日 HH:mm"；null 得 ""
     */
    public static String getTodayOrTomorrow(Long millis) {
        if (millis == null) {
            return "";
        }
        // Resets to midnight today. Adding days through Calendar keeps the boundaries right across
        // month ends.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long dayStart = today.getTimeInMillis();
        today.add(Calendar.DAY_OF_MONTH, 1);
        long tomorrowStart = today.getTimeInMillis();
        today.add(Calendar.DAY_OF_MONTH, 1);
        long afterTomorrowStart = today.getTimeInMillis();
        Date date = new Date(millis);
        // Example: a time of 09:30 on the next day falls in the second range and gives "明天 09:30".
        // Yesterday and earlier dates use the full format.
        if (millis >= dayStart && millis < tomorrowStart) {
            return "今天 " + formatDate(date, "HH:mm");
        } else if (millis >= tomorrowStart && millis < afterTomorrowStart) {
            return "明天 " + formatDate(date, "HH:mm");
        }
        return formatDate(date, "MM月dd日 HH:mm");
    }
}
