/*
 * Checks the login screen's enabling rules, its local error toasts, the server's answers for a
 * wrong password and a blocked account, and the three links that open the web screen. The link
 * test takes each started intent, builds a WebActivity from it, and reads the URL its WebView
 * loaded and its header title. No request is sent until both fields are valid and the agreement
 * box is ticked.
 */
package com.solvoza.driver.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.solvoza.driver.AppTestCase;
import com.solvoza.driver.R;
import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.module.main.MainActivity;
import com.solvoza.driver.module.web.WebActivity;
import com.solvoza.driver.widget.dialog.TwoSelectorDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginJobTest extends AppTestCase {
    @Test
    public void rightLoginOpensMain() {
        LoginActivity login = login(PHONE, PASSWORD);
        assertEquals(MainActivity.class.getName(), waitStarted(login).getComponent().getClassName());
    }

    @Test
    public void buttonAndChecksSendNothingUntilFilledAndAgreed() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.et_login_phone);
        EditText pwd = login.findViewById(R.id.et_login_pwd);
        TextView button = login.findViewById(R.id.btn_login);
        pwd.setText("123456");
        // A ten-digit phone with a six-character password leaves the button disabled; the phone
        // must reach eleven digits.
        phone.setText("1380000000");
        assertFalse(button.isEnabled());
        phone.setText(PHONE);
        assertTrue(button.isEnabled());
        // Five characters disable the button again, so six is the shortest password it accepts.
        pwd.setText("12345");
        assertFalse(button.isEnabled());
        pwd.setText(PASSWORD);
        assertTrue(button.isEnabled());

        // The agreement box is ticked only after this click, so the not-agreed toast is the one
        // expected here.
        button.performClick();
        assertEquals(app().getString(R.string.login_not_agree), ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.checkBoxAgree)).setChecked(true);
        // performClick runs the listener even on a disabled button, so the empty-field checks are
        // reached; with both fields empty the phone toast appears, so the phone is checked first.
        pwd.setText("");
        button.performClick();
        assertEquals(app().getString(R.string.login_empty_pwd), ShadowToast.getTextOfLatestToast());
        phone.setText("");
        button.performClick();
        assertEquals(app().getString(R.string.login_empty_phone), ShadowToast.getTextOfLatestToast());
        // Idling the looper runs any posted work before the check that these clicks started no
        // screen and opened no dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongAndBlockedAnswers() {
        // A wrong password for PHONE yields the wrong-credentials toast.
        login(PHONE, "999999");
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // This account is blocked on the backend, so the answer is a two-choice dialog carrying
        // the ban title and text.
        login("13800000003", PASSWORD);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TwoSelectorDialog);
        Dialog blocked = ShadowDialog.getLatestDialog();
        assertEquals("账号被封", ((TextView) blocked.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("您的账号已被封禁，请联系客服",
                ((TextView) blocked.findViewById(R.id.dialog_content)).getText().toString());
    }

    @Test
    public void agreementPrivacyAndRegisterOpenTheirPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ll_agress).performClick();
        // Each intent is built into a real WebActivity so the URL its WebView loaded can be
        // compared.
        WebActivity agreement = web(waitStarted(login));
        assertEquals(AppConfig.HOST + "/h5/driver/userAgreement.yueyue?appid=driver", url(agreement));
        assertEquals("用户协议", title(agreement));

        login.findViewById(R.id.yinsi_zhengce).performClick();
        WebActivity privacy = web(shadowOf(login).getNextStartedActivity());
        // Only the prefix is checked for the privacy and register pages; their query tails are not
        // pinned here.
        assertTrue(url(privacy).startsWith(AppConfig.HOST + "/h5/passenger/privacyPolicy"));
        assertEquals("隐私政策", title(privacy));

        login.findViewById(R.id.tv_register).performClick();
        WebActivity register = web(shadowOf(login).getNextStartedActivity());
        assertTrue(url(register).startsWith(AppConfig.HOST + "/h5/driver/register.yueyue?appid="));
        assertEquals("司机申请", title(register));
    }

    private static WebActivity web(Intent intent) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // Fails the test if the intent targets another screen, before building anything.
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static String url(WebActivity web) {
        // Reads the last URL the shadow WebView was asked to load.
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static String title(WebActivity web) {
        return ((TextView) web.findViewById(R.id.tx_head_title)).getText().toString();
    }
}
