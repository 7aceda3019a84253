/*
 * Splits a millisecond timestamp into calendar fields in the default time zone. It also keeps the
 * timestamp rounded down to the start of its hour, and formats day and hour as a label.
 */
package com.solvoza.driver.module.vo;

import java.util.Calendar;

public class TimeVO {

    public int year;
    public int month;
    public int day;
    public int hour;
    public long timeStmap;

    public static TimeVO createFrom(Long time) {
        // Null yields null here, unlike the other VO factories, which return an empty object.
        if (null == time) {
            return null;
        }

        TimeVO vo = new TimeVO();

        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(time);
        vo.year = calendar.get(Calendar.YEAR);
        // Calendar months count from 0, so January becomes 1.
        vo.month = calendar.get(Calendar.MONTH) + 1;
        vo.day = calendar.get(Calendar.DATE);
        vo.hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Zeroes the minutes, seconds and milliseconds, e.g. 14:37:05.120 becomes 14:00:00.000 on
        // the same day.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        vo.timeStmap = calendar.getTimeInMillis();
        return vo;
    }

    /**
     * Pads day and hour to two digits, e.g. day 5 and hour 9 give "05日09时".
     */
    public String getStrTime() {
        StringBuilder str = new StringBuilder();
        if (day < 10) {
            str.append(0);
        }
        str.append(day);
        str.append("日");
        if (hour < 10) {
            str.append(0);
        }
        str.append(hour);
        str.append("时");

        return str.toString();
    }


}
