/*
 * Shows the first step of driver entry: the licence date field opens a date dialog when touched,
 * and the next button opens the vehicle details form.
 */
package com.solvoza.driver.module.recruit;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.util.Navigate;
import com.solvoza.driver.widget.dialog.TimeSelectorDialog;

public class DriverInfoEntryActivity extends BaseActivity {
    private MyEditText et_driver_data;
    private Button bt_next;
    private View mBtNext;
    private View mEtDriverData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_entry_activity);
        bindView(getWindow().getDecorView());
        // Opens the dialog on ACTION_DOWN and returns true for every event, so this listener
        // consumes all touches on the field and the EditText's own touch handling does not run.
        et_driver_data.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                TimeSelectorDialog yearMonthDayDialog = new TimeSelectorDialog(this, "初次领取驾照日期", System.currentTimeMillis(), (String year, String month, String day) -> {
                    // Joins the three parts with no separator, in the same way as the vehicle
                    // form's registration date.
                    et_driver_data.setText(year + month + day);
                });
                yearMonthDayDialog.show();
            }
            return true;
        });
    }

    private void onClick(View view) {
        // Only the next button has a case here; any other id does nothing.
        switch (view.getId()) {
            case R.id.bt_next:
                Navigate.openCarInfoEntryView(this);
                break;

        }
    }

    private void bindView(View root) {
        et_driver_data = root.findViewById(R.id.et_driver_data);
        bt_next = root.findViewById(R.id.bt_next);

        mBtNext = root.findViewById(R.id.bt_next);
        mEtDriverData = root.findViewById(R.id.et_driver_data);
        // Both views route clicks through onClick, which decides by view id.
        mBtNext.setOnClickListener(view -> onClick(view));
        mEtDriverData.setOnClickListener(view -> onClick(view));
    }


}
