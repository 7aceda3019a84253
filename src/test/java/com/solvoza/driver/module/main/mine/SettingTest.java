/*
 * Drives the settings screen from the Mine tab through several flows. The password change is
 * checked step by step, and the volume mode and keep-screen-on switch are shown to persist into
 * new activity instances. It also covers the about, agreement and privacy pages, the update check
 * and logging out. Stored choices are checked by building a fresh activity with Robolectric, and
 * server effects are read back from the test backend.
 */
package com.solvoza.driver.module.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;

import com.solvoza.driver.R;
import com.solvoza.driver.common.AppConfig;
import com.solvoza.driver.module.account.modify.PwdModifyActivity;
import com.solvoza.driver.module.login.LoginActivity;
import com.solvoza.driver.module.main.MainActivity;
import com.solvoza.driver.module.main.mine.setting.SettingActivity;
import com.solvoza.driver.module.main.mine.setting.about.AboutActivity;
import com.solvoza.driver.module.main.mine.setting.volume.VolumeActivity;
import com.solvoza.driver.module.web.WebActivity;

import com.tencent.bugly.beta.Beta;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

public class SettingTest extends MineTestCase {
    /**
     * Sets a device position before logging in, then opens settings through its row on the Mine
     * tab.
     */
    private SettingActivity setting() {
        setPosition(39.9088, 116.4605);
        mine();
        return row(R.id.rl_setting, SettingActivity.class);
    }

    /**
     * Presses the confirm button of the newest dialog; used for both the re-login prompt and the
     * logout prompt.
     */
    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        SettingActivity s = setting();
        click(s, R.id.rl_modify_title);
        PwdModifyActivity p = next(s, PwdModifyActivity.class);
        EditText old = p.findViewById(R.id.et_old_pw), pw = p.findViewById(R.id.et_new_pw), again = p.findViewById(R.id.et_comfig_pw);
        // The checks run in order: an empty old password is refused first, then an empty new one,
        // then a confirmation that differs, each with its own toast.
        click(p, R.id.btn_confirm_change);
        assertEquals(p.getString(R.string.please_input_old_pw), toast());
        old.setText("000000");
        click(p, R.id.btn_confirm_change);
        assertEquals(p.getString(R.string.please_input_new_pw), toast());
        pw.setText("abc 123");
        assertEquals("abc123", pw.getText().toString());   // no spaces
        again.setText("abc124");
        click(p, R.id.btn_confirm_change);
        assertEquals(p.getString(R.string.new_cofirm_different), toast());
        again.setText("abc123");
        click(p, R.id.btn_confirm_change);
        // A wrong old password passes the local checks, so the refusal comes back from the server
        // and the stored password stays unchanged.
        waitFor(() -> "原密码错误".equals(toast()));
        assertEquals(PASSWORD, backend.driver(PHONE).getString("password"));

        old.setText(PASSWORD);
        click(p, R.id.btn_confirm_change);
        waitFor(() -> "abc123".equals(backend.driver(PHONE).getString("password")));
        // The re-login dialog appears only after the change succeeds, so its title is awaited.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        assertEquals(p.getString(R.string.relogin), ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        confirm();   // log in again
        waitFor(p::isFinishing);
        next(p, LoginActivity.class);
        assertEquals(4, backend.located(PHONE).getIntValue("bizStatus"));   // off work (SJXB) stops business
        // The new password logs in and lands on the main screen.
        assertEquals(MainActivity.class.getName(), waitStarted(login(PHONE, "abc123")).getComponent().getClassName());
    }

    @Test
    public void volumeScreenOnPagesAndLogout() {
        SettingActivity s = setting();
        click(s, R.id.rl_volume);
        VolumeActivity v = next(s, VolumeActivity.class);
        // Fixed volume shows the seek bar, and its position is saved along with the mode.
        click(v, R.id.rl_immobilization_volume);
        ((SeekBar) v.findViewById(R.id.seek_bar)).setProgress(60);
        v = Robolectric.buildActivity(VolumeActivity.class).setup().get();   // kept
        assertEquals(View.VISIBLE, v.findViewById(R.id.seek_bar).getVisibility());
        assertEquals(60, ((SeekBar) v.findViewById(R.id.seek_bar)).getProgress());
        click(v, R.id.rl_system_volume);
        v = Robolectric.buildActivity(VolumeActivity.class).setup().get();
        // Switching back to system volume hides the seek bar in a new instance too.
        assertEquals(View.GONE, v.findViewById(R.id.seek_bar).getVisibility());

        ((SwitchCompat) s.findViewById(R.id.switch_light)).setChecked(true);
        // The keep-screen-on switch is stored, so a new settings screen shows it checked.
        assertTrue(((SwitchCompat) Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.switch_light)).isChecked());
        Robolectric.buildActivity(MainActivity.class).setup();   // resumes with the screen held on
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        click(s, R.id.rl_about);
        AboutActivity about = next(s, AboutActivity.class);
        assertTrue(shadowOf((WebView) about.findViewById(R.id.web_view)).getLastLoadedUrl()
                .startsWith(AppConfig.HOST + "/h5/driver/about.yueyue?appid=driver&version="));
        click(s, R.id.userAgreement);
        next(s, WebActivity.class);
        click(s, R.id.privacyPolicy);
        WebActivity privacy = next(s, WebActivity.class);
        assertTrue(shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl().contains("privacyPolicy"));

        click(s, R.id.rl_update);
        assertEquals("你已经是最新版了", toast());
        // publishedVersionCode is static, so it is raised only for this check and set back right
        // after.
        Beta.publishedVersionCode = Integer.MAX_VALUE;
        click(s, R.id.rl_update);
        assertEquals("发现新版本，请更新", toast());
        Beta.publishedVersionCode = 0;

        // Logging out ends the session on the backend and removes the stored token.
        click(s, R.id.rl_logout);
        confirm();
        waitFor(s::isFinishing);
        next(s, LoginActivity.class);
        assertFalse(backend.loggedIn(PHONE));
        assertNull(com.cynemex.network.RetrofitRequestTool.getToken(new com.cynemex.utils.SP(app())));
    }
}
