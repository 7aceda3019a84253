/*
 * Static factories for bottom-anchored pickers and a simple title dialog. Each factory inflates a
 * layout into a new Dialog, wires its cancel and confirm views to the given listener, and returns
 * the dialog without showing it. The seat picker offers the numbers 1 to 6. The time picker fills
 * one wheel with dates from TimeUtils and a second wheel with times, and the time list changes
 * with the selected date. The time picker keeps its date and time arrays in static fields shared
 * with its click handlers.
 */
package com.solvoza.driver.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.solvoza.driver.R;
import com.solvoza.driver.util.TimeUtils;
import com.cynemex.view.wheel.adapter.ArrayWheelAdapter;
import com.cynemex.view.wheel.hh.OnWheelChangedListener;
import com.cynemex.view.wheel.hh.WheelView;

/**
 * 创建相关的dialog
 */

public class DialogCreator {

    /**
     * Returns a seat-count picker. Confirm reports the selected number and dismisses. Cancel only
     * notifies the listener, but the dialog also closes with the back key.
     */
    public static Dialog selectSeatNumberDialog(Context context, final OnNumberListener listener) {
        final Dialog dialog = new Dialog(context, R.style.select_image_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_seat_number, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Full-width window pinned to the bottom-left, so the picker sits along the bottom edge.
        window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);

        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        final WheelView wv = (WheelView) view.findViewById(R.id.wv);
        wv.setVisibleItems(3);
        wv.setCyclic(false);
        final Integer[]data = new Integer[]{1, 2, 3, 4, 5, 6};;

        wv.setViewAdapter(new ArrayWheelAdapter<>(context, data));
        // Item 3 of the array 1 to 6 is the value 4, so 4 is preselected.
        wv.setCurrentItem(3);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The wheel index maps straight into data. For example, index 0 reports 1.
                    listener.onComfig(data[wv.getCurrentItem()]);
                }
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Returns a date-and-time picker. The date wheel shows labels, while confirm reports the year
     * cut from the raw date string, the shown date label and the selected time string. Only
     * confirm dismisses it.
     */
    public static Dialog selectTimeDialog(Context context, final OnTimeListener listener) {
        final Dialog dialog = new Dialog(context, R.style.select_image_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_time, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);

        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        final WheelView wv_date = (WheelView) view.findViewById(R.id.wv_date);
        wv_date.setVisibleItems(3);
        wv_date.setCyclic(false);
        // Sized for 15 labels, so the date list from TimeUtils must hold at most 15 entries.
        String[] date = new String[15];
        // String comparison works as a time comparison for zero-padded HH:mm values. For example,
        // "23:15" is greater than "23:00" and less than "24:00", so getDates2 is used, while
        // "22:59" selects getDates.
        if (TimeUtils.getCurTime().compareTo("23:00") > 0 &&
                TimeUtils.getCurTime().compareTo("24:00") < 0) {
            temp = TimeUtils.getDates2();
        } else {
            temp = TimeUtils.getDates();
        }
        // A date equal to today, tomorrow or the day after (as returned by TimeUtils) gets a word
        // label for that day. Any other date shows a 5-character slice.
        for (int i = 0; i < temp.length; i++) {
            if (temp[i].equals(TimeUtils.getTodayWithYear())) {
                date[i] = "今天";
            } else if (temp[i].equals(TimeUtils.getTomorrowWithYear())) {
                date[i] = "明天";
            } else if (temp[i].equals(TimeUtils.getBermorgenWithYear())) {
                date[i] = "后天";
            } else {
                // Keeps characters 5 to 9. For an entry laid out as yyyy-MM-dd that is MM-dd. Each
                // entry needs at least 10 characters, or substring throws.
                date[i] = temp[i].substring(5, 10);
            }
        }

        wv_date.setViewAdapter(new ArrayWheelAdapter<>(context, date));
        wv_date.setCurrentItem(0);
        final WheelView wv_time = (WheelView) view.findViewById(R.id.wv_time);
        wv_time.setVisibleItems(3);
        wv_time.setCyclic(false);
        wv_time.setCurrentItem(0);
        // The first time list depends on the current time with a 23:30 threshold, which differs
        // from the 23:00 threshold used for dates.
        if (TimeUtils.getCurTime().compareTo("23:30") > 0 &&
                TimeUtils.getCurTime().compareTo("24:00") < 0) {
            time = TimeUtils.getAllTimes2();
        } else {
            time = TimeUtils.getTimes();
        }

        wv_time.setViewAdapter(new ArrayWheelAdapter<>(context, time));
        // Item 0 (the first date) gets the time-dependent list again. Any later date gets the full
        // list from getAllTimes. The time wheel's current index is not reset when its adapter is
        // swapped.
        wv_date.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (wheel.getCurrentItem() == 0) {
                    if (TimeUtils.getCurTime().compareTo("23:30") > 0 &&
                            TimeUtils.getCurTime().compareTo("24:00") < 0) {
                        time = TimeUtils.getAllTimes2();
                    } else {
                        time = TimeUtils.getTimes();
                    }
                    wv_time.setViewAdapter(new ArrayWheelAdapter<>(context, time));
                } else {
                    time = TimeUtils.getAllTimes();
                    wv_time.setViewAdapter(new ArrayWheelAdapter<>(context, time));
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // substring(0, 4) takes the first four characters of the raw date, read as the
                    // year. The date reported is the shown label, such as the word for today, not
                    // the raw string.
                    listener.onComfig(temp[wv_date.getCurrentItem()].substring(0, 4),
                            date[wv_date.getCurrentItem()], time[wv_time.getCurrentItem()]);
                }
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Static, so a later call to selectTimeDialog replaces the arrays that the click handlers of
     * an earlier, still-open dialog read.
     */
    private static String[] temp;

    private static String[] time;

    /**
     * Builds a title dialog with confirm and an optional cancel button. Neither button dismisses
     * it, and back-key and outside-touch cancelling are off, so it stays open until the caller
     * dismisses the returned dialog.
     */
    public static Dialog defaultDialog(Context context, String title, boolean show, final OnDefaultListener listener) {
        final Dialog dialog = new Dialog(context, R.style.select_image_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_default, null);
        TextView titleTV = (TextView) view.findViewById(R.id.tv_title);
        titleTV.setText(title);
        TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        if (show) {
            cancel.setVisibility(View.VISIBLE);
        } else {
            // With cancel hidden, confirm gets the sel_dialog_btn background, since it is the only
            // button.
            cancel.setVisibility(View.GONE);
            confirm.setBackgroundResource(R.drawable.sel_dialog_btn);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onComfig();
                }
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        return dialog;
    }
}
