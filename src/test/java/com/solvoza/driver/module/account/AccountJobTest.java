/*
 * Walks the account-recovery screens the way a user would. The identity check opens the code
 * screen, the code the backend recorded for the phone is typed into four one-digit fields, and the
 * new-password screen submits and moves on. The reset helper chains these steps, and both the
 * forgot-password path from login and the first-login path share it; the first-login path ends in
 * a profile screen. A third test builds each screen on its own and checks field validation, the
 * 60-second resend countdown on the main looper, and the rejection of a wrong code.
 */
package com.solvoza.driver.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.solvoza.driver.AppTestCase;
import com.solvoza.driver.R;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.module.account.code.CodeActivity;
import com.solvoza.driver.module.account.firstlogin.FirstLoginActivity;
import com.solvoza.driver.module.account.identity.IdentityActivity;
import com.solvoza.driver.module.account.newpwd.NewPwdActivity;
import com.solvoza.driver.module.login.LoginActivity;
import com.solvoza.driver.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AccountJobTest extends AppTestCase {
    /**
     * The four one-digit inputs in entry order; enterCode fills them from left to right.
     */
    private static final int[] CODE = {R.id.et0, R.id.et1, R.id.et2, R.id.et3};

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void enterCode(CodeActivity code, String digits) {
        // digits must have at least four characters or substring throws; only the first four are
        // used.
        for (int i = 0; i < CODE.length; i++) type(code, CODE[i], digits.substring(i, i + 1));
    }

    /** Identity check, code and new password; returns the new password screen once it has been answered. */
    private NewPwdActivity reset(IdentityActivity identity, String phone, String idCard, String password) {
        type(identity, R.id.et_id, idCard);
        identity.findViewById(R.id.tv_next).performClick();
        CodeActivity code = opened(identity, CodeActivity.class);
        // Waits until the backend holds a code for this phone and the notice names the phone, so
        // the send request has finished before the code is read.
        waitFor(() -> backend.smsCode(phone) != null && text(code, R.id.tv_notice).contains(phone));
        enterCode(code, backend.smsCode(phone));
        NewPwdActivity newPwd = opened(code, NewPwdActivity.class);
        type(newPwd, R.id.et_new_pwd, password);
        newPwd.findViewById(R.id.btn_submit).performClick();
        // The submit answer arrives asynchronously; the reset counts as done once the new-password
        // screen has started its next activity.
        waitFor(() -> shadowOf(newPwd).peekNextStartedActivity() != null);
        return newPwd;
    }

    @Test
    public void forgotPasswordResetsItThenOnlyTheNewOneLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, PHONE);
        login.findViewById(R.id.tv_login_forget).performClick();
        IdentityActivity identity = next(login, IdentityActivity.class);
        assertEquals(PHONE, text(identity, R.id.et_phone));
        // The ID number passes the identity check for PHONE, and the new password set here is used
        // by the final login below.
        NewPwdActivity newPwd = reset(identity, PHONE, "110101199003071234", "abcd1234");
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), waitStarted(newPwd).getComponent().getClassName());
        assertTrue(newPwd.isFinishing());

        // A different phone with the fixture password must get the wrong-credentials toast, while
        // PHONE with the new password reaches main.
        login("13800000001", PASSWORD);
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MainActivity.class.getName(), waitStarted(login(PHONE, "abcd1234")).getComponent().getClassName());
    }

    @Test
    public void firstLoginEndsInItsProfileThenRelogin() {
        // Logging in with this account opens the identity screen instead of main, and the phone
        // field there is locked.
        IdentityActivity identity = opened(login("13800000002", "654321"), IdentityActivity.class);
        assertFalse(identity.findViewById(R.id.et_phone).isEnabled());
        NewPwdActivity newPwd = reset(identity, "13800000002", "110101199105082345", "first2020");
        FirstLoginActivity first = next(newPwd, FirstLoginActivity.class);
        assertEquals("李师傅", text(first, R.id.tv_name));
        assertEquals("京B67890", text(first, R.id.tv_car_number));
        assertEquals("白色•丰田凯美瑞", text(first, R.id.tv_car_info));

        first.findViewById(R.id.tv_relogin).performClick();
        assertEquals(LoginActivity.class.getName(), waitStarted(first).getComponent().getClassName());
        // Relogin leaves no temporary driver entity in the user repository.
        assertNull(Application.getAppComponent().userRepository().getTempDriverEntity());
        assertEquals(MainActivity.class.getName(), waitStarted(login("13800000002", "first2020")).getComponent().getClassName());
    }

    @Test
    public void identityCodeAndPasswordChecks() {
        IdentityActivity identity = Robolectric.buildActivity(IdentityActivity.class,
                new Intent(app(), IdentityActivity.class).putExtra("PHONE", PHONE)).setup().get();
        TextView next = identity.findViewById(R.id.tv_next);
        // A 14-character ID keeps next enabled, yet the click is rejected locally with the
        // wrong-format toast.
        type(identity, R.id.et_id, "11010119900307");
        assertTrue(next.isEnabled());
        next.performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        // This 15-character value gets past the local check and reaches the server, which answers
        // that the ID and phone do not match.
        type(identity, R.id.et_id, "110101900307123");
        next.performClick();
        waitFor(() -> "身份证号与手机号不匹配".equals(ShadowToast.getTextOfLatestToast()));
        // A ten-digit phone disables next, and none of the clicks above started another screen.
        type(identity, R.id.et_phone, "1380000000");
        assertFalse(next.isEnabled());
        assertNull(shadowOf(identity).getNextStartedActivity());

        CodeActivity code = Robolectric.buildActivity(CodeActivity.class,
                new Intent(app(), CodeActivity.class).putExtra("PHONE", PHONE)).setup().get();
        TextView resend = code.findViewById(R.id.tv_resend);
        waitFor(() -> backend.smsCode(PHONE) != null && "60秒后重新获取".equals(resend.getText().toString()));
        assertFalse(resend.isEnabled());
        // Advancing the looper one second moves the countdown from 60 to 59; another 59 seconds
        // re-enable resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重新获取", resend.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertTrue(resend.isEnabled());
        String first = backend.smsCode(PHONE);
        // Chooses a code that surely differs from the one sent: 0000, or 1111 when the sent code
        // was 0000.
        enterCode(code, first.equals("0000") ? "1111" : "0000");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong code the fields are cleared; checking the first and the last field covers
        // both ends.
        assertEquals("", ((TextView) code.findViewById(R.id.et0)).getText().toString());
        assertEquals("", ((TextView) code.findViewById(R.id.et3)).getText().toString());
        assertNull(shadowOf(code).getNextStartedActivity());

        NewPwdActivity newPwd = Robolectric.buildActivity(NewPwdActivity.class).setup().get();
        TextView submit = newPwd.findViewById(R.id.btn_submit);
        // Seven characters keep submit disabled and eight enable it, so eight is the minimum
        // length.
        type(newPwd, R.id.et_new_pwd, "1234567");
        assertFalse(submit.isEnabled());
        type(newPwd, R.id.et_new_pwd, "12345678");
        assertTrue(submit.isEnabled());
    }
}
