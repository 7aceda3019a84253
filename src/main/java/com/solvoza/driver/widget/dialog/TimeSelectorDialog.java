package com.solvoza.driver.widget.dialog;

import android.content.Context;

import com.cynemex.view.wheel.hh.SelectorDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择年月日
 */

public class TimeSelectorDialog {

    private SelectorDialog mDialog;
    private int tabStart0, tabStart1, tabStart2;
    private List<String> tab0Strs, tab1Strs, tab2Strs;

    /**
     * Builds a three-wheel year/month/day picker. Every wheel starts from the same fixed lists, so
     * the result does not depend on the now argument.
     */
    public TimeSelectorDialog(Context context, String title, long now, final TimeSelectorListener listener) {
        SelectorDialog.WheelConfig config = new SelectorDialog.WheelConfig.Builder(3, title).build();
        SelectorDialog.SelectorListener mListener = new SelectorDialog.SelectorListener() {
            @Override
            public void onConfirm(int[] indexes) {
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
                // When wheel i changes, every wheel after it is rebuilt. This puts the later
                // wheels back to their default positions.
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
        // The dialog must exist before update runs, because update writes to mDialog.
        update(0);
        update(1);
        update(2);
    }

    private void update(int tabIndex) {
        if (tabIndex == 0) {
            tab0Strs.clear();
            // Each year is 51 entries, 1970 to 2020. Default index 48 is 1970 + 48 = 2018.
            for (int i = 1970; i <= 2020; i ++) {
                tab0Strs.add(i + "年");
            }
            mDialog.setWheel(0, tab0Strs, 48);
        } else if (tabIndex == 1) {
            tab1Strs.clear();
            for (int i = 1; i <= 12; i ++) {
                tab1Strs.add(i + "月");
            }
            // Index 5 selects 6月 and, on line 75, index 15 selects 16日. Days are always 1 to 31.
            mDialog.setWheel(1, tab1Strs, 5);
        } else if (tabIndex == 2) {
            tab2Strs.clear();
            for (int i = 1; i <= 31; i ++) {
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
