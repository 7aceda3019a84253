/*
 * A date navigator with a month mode and a week mode, moved back and forward by left and right
 * arrows. Month mode keeps curMonth as a full yyyy-MM-dd date and shows only its yyyy-MM prefix.
 * Week mode keeps a Monday-to-Sunday range in startDay and endDay as yyyy.MM.dd strings. Arrow
 * clicks and switchMode update the label, then call the DateListener with the title TextView and
 * dates in yyyy-MM or yyyy-MM-dd form. MODE records which pair of fields the arrows move.
 */
package com.solvoza.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvoza.driver.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * des: 日历切换View
 */

public class SwitchTable extends RelativeLayout implements View.OnClickListener {

    private RelativeLayout rl_left, rl_right;
    private TextView      tv_text1, tv_text2;

    /**
     * Mode codes for switchMode; any value other than MONTH is handled as week mode.
     */
    public final int WEEK  = 0;
    public final int MONTH = 1;

    /**
     * Decides which fields the arrows change. switchMode reads the old value before overwriting
     * it, so it knows whether to rebuild the week from curMonth or the month from startDay.
     */
    private int MODE = MONTH; //默认月模式

    /**
     * Stored form for curMonth and the form sent to listeners; PATTERM_DAY is the dotted form used
     * to store and show the week bounds.
     */
    private String PATTERM_MONTH = "yyyy-MM-dd";
    private String PATTERM_DAY   = "yyyy.MM.dd";
    /**
     * Holds a whole day, but only its first seven characters (year and month) are shown or passed
     * on; the day part decides which week opens when switching to week mode.
     */
    private String curMonth;
    private String startDay;
    private String endDay;
    private DateListener listener;

    public SwitchTable(Context context) {
        this(context, null);
    }

    public SwitchTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the layout's root layout_* attributes are not applied;
        // addView below attaches it with default parameters.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_switch_table, null);
        rl_left = (RelativeLayout) view.findViewById(R.id.rl_left);
        rl_right = (RelativeLayout) view.findViewById(R.id.rl_right);
        tv_text1 = (TextView) view.findViewById(R.id.tv_text1);
        tv_text2 = (TextView) view.findViewById(R.id.tv_text2);
        rl_left.setOnClickListener(this);
        rl_right.setOnClickListener(this);

        addView(view);

        //默认显示当前月份
        Date date = new Date();
        // Starts on today's date, so the first month shown is the current one and the first week
        // is the one containing today.
        curMonth = date2Str(date, PATTERM_MONTH);
        tv_text1.setText("0.0");
        tv_text2.setText(curMonth.substring(0, 7));

        // The week is prepared here so switching to week mode before any arrow press already has a
        // range.
        startDay = getMonday(str2Date(curMonth, PATTERM_MONTH));
        endDay = getAddDay(startDay, 6);
    }

    public TextView getTitleView() {
        return tv_text1;
    }

    /**
     * 月 周 切换
     */
    public void switchMode(int mode) {
        if (mode == MONTH) {
            // Already in month mode: the label is redrawn and the listener notified again, with
            // curMonth unchanged.
            if (MODE == MONTH) {
                tv_text2.setText(curMonth.substring(0, 7));
            } else {
                // Leaving week mode, the month becomes the one holding the week's Monday, so a
                // week spanning two months opens on the earlier month.
                curMonth = date2Str(str2Date(startDay, PATTERM_DAY), PATTERM_MONTH);
                String monthStr = curMonth;
                tv_text2.setText(monthStr.substring(0, 7));
            }
            if (listener != null) {
                listener.onMonth(tv_text1, curMonth.substring(0, 7));
            }
        } else {
            // Coming from month mode, the week is rebuilt around curMonth's day, so after moving
            // months the week lands in the chosen month; staying in week mode keeps the current
            // range.
            if (MODE == MONTH) {
                startDay = getMonday(str2Date(curMonth, PATTERM_MONTH));
                endDay = getAddDay(startDay, 6);
                tv_text2.setText("(" + startDay + " - " + endDay + ")");
            } else {
                tv_text2.setText("(" + startDay + " - " + endDay + ")");
            }
            if (listener != null) {
                // Week bounds are converted from the dotted form to yyyy-MM-dd before reaching the
                // listener.
                listener.onWeek(tv_text1, paseDate(startDay), paseDate(endDay));
            }
        }

        // Updated last because both branches above depend on the previous mode.
        MODE = mode;
    }

    /**
     * 获取星期一
     */
    private String getMonday(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        String monday = date2Str(date, PATTERM_DAY);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        // Each case is the number of days back to the Monday of the same week; Sunday goes back
        // six, so weeks run Monday to Sunday. A Thursday gives -3.
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                dayOfWeek = -6;
                break;

            case Calendar.MONDAY:
                dayOfWeek = 0;
                break;
            case Calendar.TUESDAY:
                dayOfWeek = -1;
                break;
            case Calendar.WEDNESDAY:
                dayOfWeek = -2;
                break;
            case Calendar.THURSDAY:
                dayOfWeek = -3;
                break;
            case Calendar.FRIDAY:
                dayOfWeek = -4;
                break;
            case Calendar.SATURDAY:
                dayOfWeek = -5;
                break;
        }
        // Calendar.add carries across month and year boundaries.
        c.add(Calendar.DATE, dayOfWeek);
        Date monday1 = c.getTime();
        monday = date2Str(monday1, PATTERM_DAY);
        return monday;
    }


    /**
     * 获取当前月份
     */
    public String getMonth() {
        // Also valid in week mode, where it is the month last shown or derived by switchMode.
        return curMonth.substring(0, 7);
    }


    /**
     * Takes a yyyy-MM-dd string and returns the last day of that month in the same form. Setting
     * day 1 and rolling DATE by -1 wraps within the month instead of moving to the previous one,
     * so a 30-day month yields day 30 with year and month unchanged.
     */
    public String getDaysForMoth(String month) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        Date date = str2Date(month, PATTERM_MONTH);
        calendar.setTime(date);
        calendar.set(Calendar.DATE, 1);//把日期设置为当月第一天
        calendar.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        int maxDate = calendar.get(Calendar.DATE);
        calendar.set(Calendar.DAY_OF_MONTH, maxDate);

        String format1 = format.format(calendar.getTime());

        return format1;

    }


    /**
     * 获取一周开始时间
     */
    public String getStartDay() {
        // In the dotted yyyy.MM.dd form, unlike the values passed to the listener.
        return startDay;
    }

    /**
     * 获取一周结束时间
     */
    public String getEndDay() {
        return endDay;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                sub();
                break;
            case R.id.rl_right:
                add();
                break;
        }
    }

    /**
     * Uses the default locale and time zone; str2Date parses the same way, so the two match for a
     * given pattern.
     */
    private String date2Str(Date date, String patter) {
        SimpleDateFormat sdf = new SimpleDateFormat(patter);
        return sdf.format(date);
    }

    /**
     * Returns null when the string doesn't match the pattern, after printing the stack trace.
     */
    private Date str2Date(String str, String patter) {
        SimpleDateFormat sdf = new SimpleDateFormat(patter);
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }


    /**
     * Calendar clamps the day to the target month's length, so the 31st moved into a 30-day month
     * becomes the 30th.
     */
    private String getAddMonth(Date date, int add) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MONTH, add);

        String nextStrDay = date2Str(c.getTime(), PATTERM_MONTH);
        return nextStrDay;
    }


    /**
     * Input and output are both in the dotted yyyy.MM.dd form.
     */
    private String getAddDay(String day, int add) {
        Date curDay = str2Date(day, PATTERM_DAY);

        Calendar c = Calendar.getInstance();
        c.setTime(curDay);
        c.add(Calendar.DAY_OF_YEAR, add);

        String nextStrDay = date2Str(c.getTime(), PATTERM_DAY);
        return nextStrDay;
    }


    /**
     * Right arrow: one month forward in month mode, otherwise the seven days after endDay.
     */
    private void add() {
        if (MODE == MONTH) {
            Date date = str2Date(curMonth, PATTERM_MONTH);
            String addMonth = getAddMonth(date, 1);
            curMonth = addMonth;
            tv_text2.setText(addMonth.substring(0, 7));

            if (listener != null) {
                listener.onMonth(tv_text1, curMonth.substring(0, 7));
            }
        } else {
            // startDay is taken from the old endDay before endDay is replaced, giving the next
            // Monday-to-Sunday block.
            startDay = getAddDay(endDay, 1);
            endDay = getAddDay(startDay, 6);
            tv_text2.setText("(" + startDay + " - " + endDay + ")");

            if (listener != null) {
                listener.onWeek(tv_text1, paseDate(startDay), paseDate(endDay));
            }
        }
    }


    /**
     * Left arrow, the mirror of add.
     */
    private void sub() {
        if (MODE == MONTH) {
            Date date = str2Date(curMonth, PATTERM_MONTH);
            String addMonth = getAddMonth(date, -1);
            curMonth = addMonth;
            tv_text2.setText(addMonth.substring(0, 7));

            if (listener != null) {
                listener.onMonth(tv_text1, curMonth.substring(0, 7));
            }
        } else {
            // endDay is computed first from the old startDay (the day before it, a Sunday), then
            // startDay goes six days further back.
            endDay = getAddDay(startDay, -1);
            startDay = getAddDay(endDay, -6);
            tv_text2.setText("(" + startDay + " - " + endDay + ")");

            if (listener != null) {
                listener.onWeek(tv_text1, paseDate(startDay), paseDate(endDay));
            }
        }
    }


    /**
     * Converts a yyyy.MM.dd day to yyyy-MM-dd, so it works on getStartDay and getEndDay results.
     */
    public String paseDate(String day) {
        Date date = str2Date(day, PATTERM_DAY);
        String date2Str = date2Str(date, PATTERM_MONTH);
        return date2Str;
    }


    public void setDateListener(DateListener listener) {
        this.listener = listener;
    }

    /**
     * Receives tv_text1 so the handler can fill the title for the new period; month is yyyy-MM,
     * start and end are yyyy-MM-dd.
     */
    public interface DateListener {
        void onMonth(TextView textView, String month);

        void onWeek(TextView textView, String start, String end);
    }

}
