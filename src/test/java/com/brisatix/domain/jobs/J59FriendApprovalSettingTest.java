/*
 * Tests the friend-request approval setting, reached through the privacy screen. Choosing the No
 * row saves joinState 2 on the server. After leaving the me tab and returning, so its view is
 * built again, the reopened setting screen shows noCheck on and yesCheck off.
 */
package com.brisatix.domain.jobs;

import android.widget.CheckBox;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.myActivity.Login.meUI.PrivacySettingActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.SettingAddActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class J59FriendApprovalSettingTest extends MeTabSupport {

    @Test
    public void friendRequestsNoLongerNeedMyApproval() {
        MainActivity main = meTab("13800000059", "赵设");
        click(main, R.id.privacyLL);
        PrivacySettingActivity privacy = follow(main, PrivacySettingActivity.class);
        click(privacy, R.id.myAddYZ);
        SettingAddActivity setting = follow(privacy, SettingAddActivity.class);
        // A new user starts with yesCheck checked.
        assertTrue(((CheckBox) setting.findViewById(R.id.yesCheck)).isChecked());

        // The choice is made by tapping the NoLL row, not the CheckBox. The save ends only after
        // the server answers, so the test polls for the toast.
        click(setting, R.id.NoLL);
        waitFor("saved", () -> "设置成功".equals(lastToast()));
        // joinState 2 is the server value the No choice is stored as.
        assertEquals(2, server.store().userByPhone("13800000059").joinState);

        // away from the tab and back (its view is made again), then the screen shows the new choice
        click(main, R.id.rb_sy);
        click(main, R.id.rb_wd);
        // Waiting for the user name makes sure the rebuilt tab has loaded the user info before the
        // privacy row is tapped again.
        waitFor("me tab", () -> "赵设".equals(text(main, R.id.myUserName)));
        click(main, R.id.privacyLL);
        privacy = follow(main, PrivacySettingActivity.class);
        click(privacy, R.id.myAddYZ);
        setting = follow(privacy, SettingAddActivity.class);
        assertTrue(((CheckBox) setting.findViewById(R.id.noCheck)).isChecked());
        assertFalse(((CheckBox) setting.findViewById(R.id.yesCheck)).isChecked());
    }
}
