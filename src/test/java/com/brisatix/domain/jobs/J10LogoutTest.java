/*
 * Logs out from the settings screen, reached through the main tabs' rb_wd tab, and checks that the
 * session is gone everywhere. The main screen finishes, the login screen opens, the IM login user
 * is cleared, and both the loginId and accessToken preferences are empty, so a fresh start asks to
 * log in.
 */
package com.brisatix.domain.jobs;

import android.widget.TextView;

import com.brisatix.domain.AppTestSupport;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.SplashActivity;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.SettingMessageActivity;
import com.tencent.imsdk.TIMManager;
import com.zalrifen.network.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class J10LogoutTest extends AppTestSupport {

    @Test
    public void logoutEndsTheSessionAndTheLauncherAsksToLogIn() {
        MainActivity main = mainOf("13800000101", "赵六");
        click(main, R.id.rb_wd);
        // The settings entry is clicked only after the user's name has loaded on that tab.
        waitFor("my info", () -> "赵六".equals(((TextView) main.findViewById(R.id.myUserName)).getText().toString()));
        click(main, R.id.settingLL);
        SettingMessageActivity setting = follow(main, SettingMessageActivity.class);
        // closeApp is the logout action on the settings screen.
        click(setting, R.id.closeApp);
        assertNotNull(follow(setting, LoginActivity.class));
        assertTrue(main.isFinishing());
        assertNull(TIMManager.getInstance().getLoginUser());
        assertEquals("", SPUtils.get(RuntimeEnvironment.getApplication(), "loginId", ""));
        assertEquals("", SPUtils.get(RuntimeEnvironment.getApplication(), "accessToken", ""));
        // started again, the app shows the login screen
        assertNotNull(follow(launch(SplashActivity.class), LoginActivity.class));
    }
}
