/*
 * Builds a dialog in code that is anchored to the bottom and spans the full width. A bar with
 * cancel, title and confirm sits above a row of equal-width wheels, whose count and title come
 * from WheelConfig. The wheels start empty and are filled by setWheel. Each scroll change is
 * reported to the listener with the wheel's index and the dialog itself, so the listener can
 * refill other wheels through setWheel. Confirm returns every wheel's current index, in order.
 */
package com.cynemex.view.wheel.hh;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynemex.base.R;
import com.cynemex.view.wheel.adapter.ArrayWheelAdapter;

import java.util.List;

/**
 * 底部多滚轮选择对话框: 标题栏(取消, 标题, 确定)和WheelConfig给定个数的滚轮
 */
public class SelectorDialog extends Dialog {

    private final WheelView[] mWheels;
    private final SelectorListener mListener;

    public SelectorDialog(Context context, WheelConfig config, SelectorListener listener) {
        super(context, R.style.dialog);
        mListener = listener;
        // 15dp converted to pixels, e.g. 45 px at density 3.
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = barText(context, "取消", padding);
        TextView title = barText(context, config.title, padding);
        TextView confirm = barText(context, "确定", padding);
        bar.addView(cancel);
        // Zero width with weight 1 lets the title fill the space between the two buttons.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        mWheels = new WheelView[config.count];
        for (int i = 0; i < config.count; i++) {
            // Copied to a final local so each lambda reports its own wheel.
            final int wheelIndex = i;
            mWheels[i] = new WheelView(context);
            mWheels[i].addChangingListener((wheel, oldValue, newValue) -> {
                if (mListener != null) {
                    mListener.onSelected(wheelIndex, newValue, this);
                }
            });
            // Zero width and equal weights split the row evenly among the wheels.
            wheels.addView(mWheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        setContentView(root);

        cancel.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            // The dialog closes before the listener runs, so both buttons still close it when the
            // listener is null.
            dismiss();
            if (mListener != null) {
                // indexes[i] is the current item of wheel i, e.g. [2, 0] for two wheels.
                int[] indexes = new int[mWheels.length];
                for (int i = 0; i < mWheels.length; i++) {
                    indexes[i] = mWheels[i].getCurrentItem();
                }
                mListener.onConfirm(indexes);
            }
        });
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView barText(Context context, String text, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /**
     * 设置第index个滚轮的数据和默认选中项
     */
    public void setWheel(int index, List<String> items, int current) {
        // index must be below the configured count. The list is copied into an array for the
        // adapter.
        mWheels[index].setViewAdapter(new ArrayWheelAdapter<>(getContext(), items.toArray(new String[0])));
        mWheels[index].setCurrentItem(current);
    }

    public interface SelectorListener {
        void onConfirm(int[] indexes);

        void onCancel();

        /**
         * 第wheelIndex个滚轮选中了itemIndex项
         */
        void onSelected(int wheelIndex, int itemIndex, SelectorDialog dialog);
    }

    /**
     * Immutable settings that are created only through Builder; the dialog reads the fields
     * directly.
     */
    public static class WheelConfig {
        final int count;
        final String title;

        private WheelConfig(Builder builder) {
            count = builder.count;
            title = builder.title;
        }

        public static class Builder {
            private final int count;
            private final String title;

            public Builder(int count, String title) {
                this.count = count;
                this.title = title;
            }

            public WheelConfig build() {
                return new WheelConfig(this);
            }
        }
    }
}
