/*
 * Builds a year/month/day picker on a three-wheel SelectorDialog and hands the chosen labels to a
 * TimeSelectorListener. The three label lists and the selected year and month indexes are shared
 * state. update(n) rebuilds the list for one wheel, and the day wheel reads mYearIndex and
 * mMonthIndex to size itself. Moving a wheel rebuilds every wheel after it, so the day count
 * follows the chosen year and month.
 */
package com.solvoza.driver.widget.dialog;

import android.content.Context;

import com.cynemex.view.wheel.hh.SelectorDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择年月日
 */

public class TimeSelectorDialog {

    private SelectorDialog mDialog;
    private int tabStart0, tabStart1, tabStart2;
    private List<String> tab0Strs, tab1Strs, tab2Strs;
    /**
     * mYearIndex counts from 1970 and mMonthIndex is 0-based like Calendar.MONTH, so both go
     * straight into Calendar.set.
     */
    private int mNowYear, mYearIndex, mMonthIndex;

    /**
     * Builds a three-wheel year/month/day picker. The year wheel runs up to the year of the now
     * argument and starts on it.
     */
    public TimeSelectorDialog(Context context, String title, long now, final TimeSelectorListener listener) {
        SelectorDialog.WheelConfig config = new SelectorDialog.WheelConfig.Builder(3, title).build();
        SelectorDialog.SelectorListener mListener = new SelectorDialog.SelectorListener() {
            @Override
            public void onConfirm(int[] indexes) {
                // The indexes are positions in the lists filled by update, so the strings keep
                // their 年, 月 and 日 suffixes. With a null listener, confirming does nothing.
                if (null != listener) {
                    String year = tab0Strs.get(indexes[0]);
                    String month = tab1Strs.get(indexes[1]);
                    String day = tab2Strs.get(indexes[2]);
                    listener.selected(year, month, day);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSelected(int i, int i1, SelectorDialog selectorDialog) {
                // i is the wheel that moved and i1 its new position. Only the year and month
                // positions are stored, because only they shape later wheels.
                if (i == 0) {
                    mYearIndex = i1;
                } else if (i == 1) {
                    mMonthIndex = i1;
                }
                // Moving the year resets the month to 6月 and recomputes the days, moving the month
                // recomputes the days, and moving the day rebuilds nothing.
                int index = i + 1;
                while (index < 3) {
                    update(index);
                    index ++;
                }
            }
        };
        mDialog = new SelectorDialog(context, config, mListener);
        tab0Strs = new ArrayList<>();
        tab1Strs = new ArrayList<>();
        tab2Strs = new ArrayList<>();
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(now);
        mNowYear = nowCal.get(Calendar.YEAR);
        // Order matters: the day wheel needs mYearIndex from update(0) and mMonthIndex from
        // update(1).
        update(0);
        update(1);
        update(2);
    }

    private void update(int tabIndex) {
        if (tabIndex == 0) {
            tab0Strs.clear();
            // One entry per year, from 1970 to the later of 2020 and the current year. The default is the current year.
            int endYear = Math.max(mNowYear, 2020);
            for (int i = 1970; i <= endYear; i ++) {
                tab0Strs.add(i + "年");
            }
            // With mNowYear 2024 this is 54, the position of 2024年.
            mYearIndex = Math.max(mNowYear, 1970) - 1970;
            mDialog.setWheel(0, tab0Strs, mYearIndex);
        } else if (tabIndex == 1) {
            tab1Strs.clear();
            for (int i = 1; i <= 12; i ++) {
                tab1Strs.add(i + "月");
            }
            // Index 5 selects 6月, and index 15 on the day wheel selects 16日. Days run to the length of the chosen month.
            mMonthIndex = 5;
            mDialog.setWheel(1, tab1Strs, 5);
        } else if (tabIndex == 2) {
            tab2Strs.clear();
            Calendar cal = Calendar.getInstance();
            // clear() drops the current time, so only the date set below counts.
            cal.clear();
            cal.set(1970 + mYearIndex, mMonthIndex, 1);
            // Example: mYearIndex 54 and mMonthIndex 1 give February 2024, so maxDay is 29 and the
            // wheel lists 1日 to 29日.
            int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 1; i <= maxDay; i ++) {
                tab2Strs.add(i + "日");
            }
            mDialog.setWheel(2, tab2Strs, 15);
        }
    }

    public void show() {
        mDialog.show();
    }

    public interface TimeSelectorListener {
        void selected(String year, String month, String day);
    }

}
