/*
 * Builds the date and time choices for a booking picker and formats timestamps. Date lists hold 15
 * days starting today or tomorrow. Time lists step every 10 minutes, and getTimes and getAllTimes2
 * start 30 minutes after now, rounded up. Every result is computed from the clock at the moment of
 * the call.
 */
package com.solvoza.driver.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间工具: 预约用车的日期、时间列表(每10分钟一档, 最早为当前时间30分钟后)和时间格式化
 */
public class TimeUtils {

    private static final int DAYS = 15;
    private static final int STEP_MINUTES = 10;
    private static final int LEAD_MINUTES = 30;

    private static String format(Date date, String pattern) {
        // A new SimpleDateFormat on each call, since that class is not thread-safe and so none is
        // shared.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static String dayWithYear(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return format(c.getTime(), "yyyy-MM-dd");
    }

    private static String[] days(int from) {
        String[] days = new String[DAYS];
        for (int i = 0; i < DAYS; i++) {
            days[i] = dayWithYear(from + i);
        }
        return days;
    }

    /**
     * 从第startMinute分钟(含)起到当天结束的时间档, "HH:mm"
     */
    private static String[] timesFrom(int startMinute) {
        List<String> times = new ArrayList<>();
        // Rounds up to the next multiple of 10: at 13:47 the earliest minute is 857, which becomes
        // 860, shown as 14:20. From 23:30 on, the start is 1440 or more and the list comes back
        // empty.
        int first = (startMinute + STEP_MINUTES - 1) / STEP_MINUTES * STEP_MINUTES;
        // Java division truncates toward zero, so -690 becomes -680, which the clamp then raises
        // to 0.
        for (int m = Math.max(first, 0); m < 24 * 60; m += STEP_MINUTES) {
            times.add(String.format(Locale.getDefault(), "%02d:%02d", m / 60, m % 60));
        }
        return times.toArray(new String[0]);
    }

    private static int earliestMinute() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE) + LEAD_MINUTES;
    }

    /**
     * 当前时间 HH:mm
     */
    public static String getCurTime() {
        return format(new Date(), "HH:mm");
    }

    /**
     * 从今天起的日期 yyyy-MM-dd
     */
    public static String[] getDates() {
        return days(0);
    }

    /**
     * 从明天起的日期(今天已无可约时间时)
     */
    public static String[] getDates2() {
        return days(1);
    }

    public static String getTodayWithYear() {
        return dayWithYear(0);
    }

    public static String getTomorrowWithYear() {
        return dayWithYear(1);
    }

    public static String getBermorgenWithYear() {
        return dayWithYear(2);
    }

    /**
     * 今天还可约的时间
     */
    public static String[] getTimes() {
        return timesFrom(earliestMinute());
    }

    /**
     * 一整天的时间
     */
    public static String[] getAllTimes() {
        return timesFrom(0);
    }

    /**
     * 临近零点时明天可约的时间(跨过零点的部分顺延)
     */
    public static String[] getAllTimes2() {
        // Moves the earliest minute into tomorrow: at 23:50 it is 1460 - 1440 = 20, so the list
        // starts at 00:20; earlier in the day the start is negative and the whole day is returned.
        return timesFrom(earliestMinute() - 24 * 60);
    }

    /**
     * 毫秒时间 -> yyyy-MM-dd
     */
    public static String paseDate(long time) {
        return format(new Date(time), "yyyy-MM-dd");
    }

    /**
     * 毫秒时间 -> yyyy-MM-dd HH:mm
     */
    public static String paseDateAndTime(long time) {
        return format(new Date(time), "yyyy-MM-dd HH:mm");
    }
}
