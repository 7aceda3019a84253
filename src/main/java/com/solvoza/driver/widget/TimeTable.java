/*
 * A week picker that shows a Monday-to-Sunday range in yyyy-MM-dd form, with left and right
 * arrows, and stops forward moves at the current week. startDate and endDate hold the range.
 * detailCurrentTime trims endDate to today whenever it lies in the future. currentDay, fixed at
 * construction, is the limit the right arrow is checked against. Each arrow click updates the
 * range and label, then reports startDate and endDate to the DateListener.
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

public class TimeTable extends RelativeLayout implements View.OnClickListener {

    private RelativeLayout rl_left, rl_right;
    private TextView       tv_date;
    private String         startDate;
    private String         endDate;
    /**
     * Sunday of the week containing construction time, saved before any trimming and not changed
     * by navigation; getEndDate returns this, not endDate.
     */
    private String         paramterEndData;
    private DateListener   listener;
    /**
     * End of the opening week after trimming; the right arrow is hidden once the next week would
     * start after it.
     */
    private String         currentDay;

    public TimeTable(Context context) {
        this(context, null);
    }

    public TimeTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_time_table, null);
        rl_left = (RelativeLayout) view.findViewById(R.id.rl_left);
        rl_right = (RelativeLayout) view.findViewById(R.id.rl_right);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        rl_left.setOnClickListener(this);
        rl_right.setOnClickListener(this);

        addView(view);

        // Starts with the week containing today.
        startDate = getMonday(new Date());
        endDate = getAddDate(startDate, 6);
        paramterEndData = endDate;
        // Runs before currentDay is set. Either this week's Sunday is today or endDate is trimmed
        // to today, so currentDay ends up as today's date.
        detailCurrentTime();
        currentDay = endDate;
        tv_date.setText(startDate + getResources().getString(R.string.to) +
                endDate);

        // With dashes removed, dates become yyyyMMdd integers that compare in calendar order. The
        // day after endDate is always later than currentDay, which equals endDate here, so the
        // right arrow starts hidden.
        int endDateDay = Integer.valueOf(getAddDate(endDate, 1).replace("-", ""));
        int endDay = Integer.valueOf(currentDay.replace("-", ""));
        if (endDateDay > endDay) {
            rl_right.setVisibility(GONE);
            rl_right.setClickable(false);
        }

    }

    /**
     * endDate parses to midnight, so it counts as future only from the next day on, and then it is
     * replaced by today's date. If that puts it before startDate, the range moves back one week.
     */
    private void detailCurrentTime() {
        Date date1 = str2Date(endDate);
        long time1 = date1.getTime();
        long time2 = new Date().getTime();
        if (time1 > time2) {
            endDate = getAddDate(date2Str(new Date()), 0);
            Date date = str2Date(endDate);
            Date date2 = str2Date(startDate);
            if (date.getTime() < date2.getTime()) {
                subWeek();
            }
        }
    }

    /**
     * 获取星期一
     */
    private String getMonday(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        // Sunday maps to -6 and Monday to 0, so a Wednesday starts its range two days earlier and
        // weeks run Monday to Sunday.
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
        c.add(Calendar.DATE, dayOfWeek);
        Date monday1 = c.getTime();
        String monday = date2Str(monday1);
        return monday;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return paramterEndData;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                subWeek();
                break;
            case R.id.rl_right:
                addWeek();
                break;
        }
        // Called after either arrow; endDate may have been trimmed to today for the current week.
        if (listener != null) {
            listener.onDate(startDate, endDate);
        }
    }

    private String date2Str(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        return sdf.format(date);
    }

    /**
     * Returns null when parsing fails, after printing the stack trace.
     */
    private Date str2Date(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Adds i days in yyyy-MM-dd form; with i = 0, as detailCurrentTime uses it, it only reformats.
     */
    private String getAddDate(String day, int i) {
        Date curDate = str2Date(day);

        Calendar c = Calendar.getInstance();
        c.setTime(curDate);
        c.add(Calendar.DATE, i);

        String nextStrDay = date2Str(c.getTime());
        return nextStrDay;
    }

    /**
     * The next week starts the day after the current endDate and is trimmed to today if it reaches
     * into the future.
     */
    private void addWeek() {
        startDate = getAddDate(endDate, 1);
        endDate = getAddDate(startDate, 6);
        detailCurrentTime();
        // If the week after this one would start after currentDay, the right arrow is hidden and
        // made unclickable; otherwise it is shown again.
        int endDateDay = Integer.valueOf(getAddDate(endDate, 1).replace("-", ""));
        int endDay = Integer.valueOf(currentDay.replace("-", ""));
        if (endDateDay > endDay) {
            rl_right.setVisibility(GONE);
            rl_right.setClickable(false);
            tv_date.setText(startDate + getResources().getString(R.string.to) +
                    endDate);
        } else {
            rl_right.setVisibility(VISIBLE);
            rl_right.setClickable(true);
            tv_date.setText(startDate + getResources().getString(R.string.to) +
                    endDate);
        }
    }

    /**
     * Going back always leaves a later week to return to, so the right arrow is re-enabled.
     * endDate is derived from the old startDate before startDate moves.
     */
    private void subWeek() {
        rl_right.setVisibility(VISIBLE);
        rl_right.setClickable(true);
        endDate = getAddDate(startDate, -1);
        startDate = getAddDate(endDate, -6);
        tv_date.setText(startDate + getResources().getString(R.string.to) +
                endDate);
    }

    public void setDateListener(DateListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the range in yyyy-MM-dd form after each arrow press.
     */
    public interface DateListener {
        void onDate(String startDate, String endDate);
    }
}
