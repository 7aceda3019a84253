/*
 * Walks the driver recruit flow under Robolectric. The join button leads to the driver form, then
 * to the car form, whose fields open pickers for the city, model, registration date and color. The
 * second button opens the register page in a web view, and that page is also fetched over the
 * network. The car form is built through a controller so that back can deliver each picker's
 * answer to it as a new intent. touch opens a picker or dialog, next takes the started activity,
 * and back returns the answer, in that order.
 */
package com.solvoza.driver.module.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvoza.driver.AppTestCase;
import com.solvoza.driver.R;
import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.data.entity.CarModleEntity;
import com.solvoza.driver.module.recruit.selectcar.SelectCarModleActivity;
import com.solvoza.driver.module.recruit.selectcity.SelectCityActivity;
import com.solvoza.driver.module.recruit.selectcolor.SelectColorActivity;
import com.solvoza.driver.module.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RecruitJobTest extends AppTestCase {

    @Test
    public void joinEntersDriverAndCarDetails() {
        DriverCruitActivity recruit = Robolectric.buildActivity(DriverCruitActivity.class).setup().get();
        recruit.findViewById(R.id.bt_join).performClick();
        DriverInfoEntryActivity driverInfo = next(recruit, DriverInfoEntryActivity.class);
        TextView licence = driverInfo.findViewById(R.id.et_driver_data);
        // The date picker's default date must be June 16 of the current year for this check to
        // pass.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年6月16日", pickDate(licence));

        driverInfo.findViewById(R.id.bt_next).performClick();
        // Building the form from the intent driverInfo started keeps its controller, which back
        // needs to call newIntent on it.
        ActivityController<CarInfoEntryActivity> form = Robolectric.buildActivity(CarInfoEntryActivity.class, shadowOf(driverInfo).getNextStartedActivity()).setup();
        CarInfoEntryActivity car = form.get();

        // The fields open their pickers on a touch-down, not on a click, so touch is used in place
        // of performClick.
        touch(car.findViewById(R.id.et_server_city));
        SelectCityActivity city = next(car, SelectCityActivity.class);
        ViewGroup indexable = city.findViewById(R.id.indexable_layout);
        // The first child of the indexable layout holds the rows; their texts come in layout
        // order, group letters included, so index 0 is the heading letter.
        List<String> rows = texts(indexable.getChildAt(0));
        assertEquals("B", rows.get(0));
        // 北京 sits right under B, and the C heading comes before 长沙.
        assertTrue(rows.indexOf("北京") == 1 && rows.indexOf("C") < rows.indexOf("长沙"));
        // the letter bar scrolls the list to its group
        withText(indexable.getChildAt(1), "S").performClick();
        // The scroll is posted, so the looper is idled before the rows are read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("S", texts(indexable.getChildAt(0)).get(0));
        withText(city.getWindow().getDecorView(), "上海").performClick();
        assertTrue(city.isFinishing());
        back(city, form);
        assertEquals("上海", ((TextView) car.findViewById(R.id.et_server_city)).getText().toString());

        touch(car.findViewById(R.id.et_car_model));
        SelectCarModleActivity model = next(car, SelectCarModleActivity.class);
        ListView list = model.findViewById(R.id.lv_main);
        // a letter heads only the first row of its group
        View benz = list.getAdapter().getView(1, null, list), bmw = list.getAdapter().getView(2, null, list);
        assertEquals("B", ((TextView) benz.findViewById(R.id.tv_item_letter)).getText().toString());
        assertEquals(View.VISIBLE, benz.findViewById(R.id.tv_item_letter).getVisibility());
        assertEquals(View.GONE, bmw.findViewById(R.id.tv_item_letter).getVisibility());
        View sideBar = model.findViewById(R.id.sidebar);
        // the letter T is the 20th of the bar's 27
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, sideBar.getHeight() * 19.5f / 27, 0));
        // The 20th letter (index 19) fills 19/27 to 20/27 of the bar's height, so a y of 19.5/27
        // of the height lands mid-slot; the dialog then shows T.
        assertEquals("T", ((TextView) model.findViewById(R.id.tv_dialog)).getText().toString());
        // The bar's jump selects the list's first T row, which must be the Tesla entry.
        int tesla = list.getSelectedItemPosition();
        assertEquals("Tesla 特斯拉", ((CarModleEntity) list.getItemAtPosition(tesla)).getName());
        list.performItemClick(null, tesla, tesla);
        ListView slide = model.findViewById(R.id.lv_slide);
        assertEquals(View.VISIBLE, slide.getVisibility());
        slide.performItemClick(null, tesla, tesla);
        // The toast joins the model name and the position clicked in the slide list.
        assertEquals("Tesla 特斯拉-" + tesla, ShadowToast.getTextOfLatestToast());

        // The registration date field uses the same picker and default as the licence date.
        String date = pickDate(car.findViewById(R.id.et_car_regist_date));
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年6月16日", date);
        touch(car.findViewById(R.id.et_car_color));
        SelectColorActivity color = next(car, SelectColorActivity.class);
        color.findViewById(R.id.ll_hong).performClick();
        back(color, form);
        assertEquals("红色", ((TextView) car.findViewById(R.id.et_car_color)).getText().toString());
        // The city from the first answer must survive the color answer that arrives later as a new
        // intent; the date check below does the same.
        assertEquals("上海", ((TextView) car.findViewById(R.id.et_server_city)).getText().toString());

        assertEquals(date, ((TextView) car.findViewById(R.id.et_car_regist_date)).getText().toString());
    }

    @Test
    public void secondButtonOpensTheRegisterPage() throws Exception {
        DriverCruitActivity recruit = Robolectric.buildActivity(DriverCruitActivity.class).setup().get();
        recruit.findViewById(R.id.bt_join2).performClick();
        WebActivity web = next(recruit, WebActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(AppConfig.HOST + "/h5/driver/register.yueyue?appid=" + AppConfig.YUEYUE_APPKEY + "&type=2", url);
        // Opens the real page at AppConfig.HOST, so this test needs that host to be reachable.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>司机申请</title>"));
        }
    }

    /** Touches the date field and confirms the picker's default date; returns the field's text. */
    private static String pickDate(TextView field) {
        touch(field);
        // The date field shows its picker as a dialog, taken here as the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        withText(dialog.getWindow().getDecorView(), "确定").performClick();
        return field.getText().toString();
    }

    /** Hands a picker's answer to the open form, as CLEAR_TOP with SINGLE_TOP does. */
    private static void back(Activity picker, ActivityController<CarInfoEntryActivity> form) {
        // The picker answers by starting CarInfoEntryActivity again; checking the target and the
        // SINGLE_TOP flag makes the test fail if a new form would be created instead of reusing
        // the open one.
        Intent answer = shadowOf(picker).getNextStartedActivity();
        assertEquals(CarInfoEntryActivity.class.getName(), answer.getComponent().getClassName());
        assertTrue((answer.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        form.newIntent(answer);
    }

    private static void touch(View view) {
        // Only a down event at (1,1) is sent; idling runs what it posts, such as the picker start
        // or the dialog.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View root) {
        // Collected depth-first, parents before their children, so the list follows the on-screen
        // order of a vertical layout.
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }
}
