/*
 * Tests the phone-visibility setting reached through privacy settings. One test picks the suoyou
 * option and checks that mobileState becomes 2 and that a reopened screen shows it. The other sets
 * mobileState 3 on the server, waits for the app to reload it, and checks that submitting without
 * a tap keeps 3.
 */
package com.brisatix.domain.jobs;

import android.widget.CheckBox;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.myActivity.Login.meUI.PrivacySettingActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.SettingMyInfoActivity;

import com.zalrifen.network.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class J60PhoneVisibilityTest extends MeTabSupport {

    /**
     * Opens a new SettingMyInfoActivity each time, so a second call shows the state the screen
     * builds from the current user info.
     */
    private SettingMyInfoActivity open(MainActivity main) {
        click(main, R.id.privacyLL);
        PrivacySettingActivity privacy = follow(main, PrivacySettingActivity.class);
        click(privacy, R.id.myVisPhone);
        return follow(privacy, SettingMyInfoActivity.class);
    }

    @Test
    public void everyoneMaySeeMyPhone() {
        MainActivity main = meTab("13800000060", "钱设");
        SettingMyInfoActivity setting = open(main);
        // A new user starts with haoyou checked.
        assertTrue(((CheckBox) setting.findViewById(R.id.haoyou)).isChecked());

        // Tapping suoyouLL only selects; onNext submits. The screen finishes once the save is
        // done, which the waitFor polls.
        click(setting, R.id.suoyouLL);
        click(setting, R.id.onNext);
        waitFor("saved", () -> setting.isFinishing());
        assertEquals("设置成功", lastToast());
        // mobileState 2 is what the suoyou choice is stored as.
        assertEquals(2, server.store().userByPhone("13800000060").mobileState);

        // settle lets the me tab's reload run before the screen is opened again.
        settle();
        SettingMyInfoActivity again = open(main);
        assertTrue(((CheckBox) again.findViewById(R.id.suoyou)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.haoyou)).isChecked());
    }

    @Test
    public void submittingWithoutATapKeepsTheSavedChoice() {
        final MainActivity main = meTab("13800000160", "孙设");
        server.store().userByPhone("13800000160").mobileState = 3;
        refresh();
        // The cached userInfoBean must carry mobile_state 3 before the screen opens; otherwise it
        // would preselect the old value.
        waitFor("reload", () -> String.valueOf(SPUtils.get(main, "userInfoBean", "")).contains("\"mobile_state\":3"));
        SettingMyInfoActivity setting = open(main);
        // mobileState 3 is shown as tongshi checked.
        assertTrue(((CheckBox) setting.findViewById(R.id.tongshi)).isChecked());
        click(setting, R.id.onNext);
        waitFor("saved", () -> setting.isFinishing());
        assertEquals("设置成功", lastToast());
        // The preselected value is sent unchanged, so 3 is not replaced by a default.
        assertEquals(3, server.store().userByPhone("13800000160").mobileState);
    }
}
