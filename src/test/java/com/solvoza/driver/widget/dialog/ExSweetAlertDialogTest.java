/*
 * Two dialog tests under Robolectric. TwoSelectorDialog with empty content hides the content view.
 * Its confirm listener leaves the dialog open, and the cancel listener closes it itself. The
 * clicks are recorded in order. A typed ERROR dialog with only a confirm text hides its cancel
 * button and closes on confirm when no listener is set.
 */
package com.solvoza.driver.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.cynemex.view.dialog.ExSweetAlertDialog;
import com.solvoza.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExSweetAlertDialogTest {

    @Test
    public void twoSelectorButtonsCallTheirListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        // The empty second argument is the content, hidden below; 查看详情 ends up on the confirm
        // button.
        ExSweetAlertDialog dialog = new TwoSelectorDialog(activity, "标题", "", "取消", "查看详情")
                .setConfirmClickListener(d -> clicks.add("confirm"))
                .setCancelClickListener(d -> {
                    clicks.add("cancel");
                    d.dismiss();
                });
        dialog.show();
        TextView confirm = dialog.findViewById(R.id.dialog_confirm_button);
        assertEquals("查看详情", confirm.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_content).getVisibility());
        confirm.performClick();
        // Once a listener is set, closing is up to it; this confirm listener does not dismiss.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_cancel_button).performClick();
        assertFalse(dialog.isShowing());
        // Both listeners ran once each, confirm first.
        assertEquals(List.of("confirm", "cancel"), clicks);
    }

    @Test
    public void typedDialogClosesOnAButtonWithoutListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExSweetAlertDialog dialog = new ExSweetAlertDialog(activity, ExSweetAlertDialog.AlertDialogType.ERROR_TYPE)
                .setContentText("获取权限失败，退出应用？")
                .setConfirmText("确定");
        dialog.show();
        // No cancel text was set, so the cancel button stays hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.sweet_cancel).getVisibility());
        // No confirm listener is set, so the dialog dismisses itself on the click.
        dialog.findViewById(R.id.sweet_confirm).performClick();
        assertFalse(dialog.isShowing());
    }
}
