/*
 * Shows the vehicle details form, whose city, color, model and registration date fields are filled
 * through pickers. Touching a field opens the matching picker activity or a date dialog.
 * startIntent and startIntent2 relaunch this form carrying a city or a color. The value is read in
 * onCreate on a fresh start, or in onNewIntent when an existing form is reused. Each intent
 * carries only one of the two extras.
 */
package com.solvoza.driver.module.recruit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.module.recruit.selectcar.SelectCarModleActivity;
import com.solvoza.driver.module.recruit.selectcity.SelectCityActivity;
import com.solvoza.driver.module.recruit.selectcolor.SelectColorActivity;
import com.solvoza.driver.widget.dialog.TimeSelectorDialog;
import com.solvoza.driver.widget.select.SmoothCheckBox;

public class CarInfoEntryActivity extends BaseActivity implements View.OnTouchListener {
    /**
     * Extra keys shared by the two launch methods, onCreate and onNewIntent.
     */
    private static final String KEY_DEFAULT_CITY = "DEFAULT_CITY";
    private static final String KEY_DEFAULT_COLOR = "DEFAULT_COLOR";
    private SmoothCheckBox checkBox;
    private TextView tv_agree;
    private MyEditText et_car_color;
    private MyEditText et_car_model;
    private MyEditText et_server_city;
    private MyEditText et_car_regist_date;

    /**
     * CLEAR_TOP with SINGLE_TOP closes the picker above an open form and hands this intent to
     * that form's onNewIntent, so the fields already filled in stay.
     */
    public static void startIntent(Context context, String defaultCity) {
        Intent intent = new Intent(context, CarInfoEntryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_DEFAULT_CITY, defaultCity);
        context.startActivity(intent);
    }

    /**
     * Same relaunch as startIntent but carrying a color; only this extra is set, so the city extra
     * is absent from the intent.
     */
    public static void startIntent2(Context context, String defaultColor) {
        Intent intent = new Intent(context, CarInfoEntryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_DEFAULT_COLOR, defaultColor);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carinfo_entry_view);
        bindView(getWindow().getDecorView());
        initView();
        // On a fresh launch at most one extra is present, so the other comes back null and
        // setText(null) leaves that field empty.
        String cityname = getIntent().getStringExtra(KEY_DEFAULT_CITY);
        String colorname = getIntent().getStringExtra(KEY_DEFAULT_COLOR);
        et_server_city.setText(cityname);
        et_car_color.setText(colorname);
        checkBox.setOnCheckedChangeListener((checkBox, isChecked) -> {

        });
        tv_agree.setOnClickListener(v -> {

        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A picker's answer fills only its own field.
        String cityname = intent.getStringExtra(KEY_DEFAULT_CITY);
        String colorname = intent.getStringExtra(KEY_DEFAULT_COLOR);
        if (cityname != null) et_server_city.setText(cityname);
        if (colorname != null) et_car_color.setText(colorname);
    }

    private void initView() {

        // All four fields share this activity's onTouch, which tells them apart by view id.
        et_car_regist_date.setOnTouchListener(this);
        et_car_color.setOnTouchListener(this);
        et_car_model.setOnTouchListener(this);
        et_server_city.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN opens a picker, so a tap opens it once rather than again on the move or
        // ACTION_UP events that follow.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (view.getId()) {
                case R.id.et_car_color:
                    SelectColorActivity.startIntent(this);
                    break;
                case R.id.et_car_model:
                    SelectCarModleActivity.startIntent(this);
                    break;
                case R.id.et_car_regist_date:
                    TimeSelectorDialog yearMonthDialog = new TimeSelectorDialog(this, "车辆注册日期", System.currentTimeMillis(), (String year, String month, String day) -> {
                        // Joins the year, month and day strings with no separator, so the field
                        // shows one run of characters exactly as the dialog formats each part.
                        et_car_regist_date.setText(year + month + day);
                    });
                    yearMonthDialog.show();
                    break;
                case R.id.et_server_city:
                    SelectCityActivity.startIntent(this);
                    break;
            }
        }
        // Returning false lets the EditText handle the event too, so it still takes focus and
        // keeps its usual touch behavior.
        return false;
    }

    private void bindView(View root) {
        checkBox = root.findViewById(R.id.checkbox);
        tv_agree = root.findViewById(R.id.tv_agree_protocol);
        et_server_city = root.findViewById(R.id.et_server_city);
        et_car_regist_date = root.findViewById(R.id.et_car_regist_date);
        et_car_model = root.findViewById(R.id.et_car_model);
        et_car_color = root.findViewById(R.id.et_car_color);

    }


}
