package com.brisatix.domain.jobs;

import android.widget.CheckBox;

import com.brisatix.domain.AppTestSupport;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.myActivity.Login.meUI.PrivacySettingActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.SettingAddActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class J59FriendApprovalSettingTest extends AppTestSupport {

    /** The me tab, once it shows the user's info. */
    static MainActivity meTab(MainActivity main, final String name) {
        click(main, R.id.rb_wd);
        waitFor("me tab", () -> texts(main.findViewById(R.id.myUserName)).contains(name));
        return main;
    }

    @Test
    public void friendRequestsNoLongerNeedMyApproval() {
        MainActivity main = meTab(mainOf("13800000059", "赵设"), "赵设");
        click(main, R.id.privacyLL);
        PrivacySettingActivity privacy = follow(main, PrivacySettingActivity.class);
        click(privacy, R.id.myAddYZ);
        SettingAddActivity setting = follow(privacy, SettingAddActivity.class);
        assertTrue(((CheckBox) setting.findViewById(R.id.yesCheck)).isChecked());

        click(setting, R.id.NoLL);
        waitFor("saved", () -> "设置成功".equals(lastToast()));
        assertEquals(2, server.store().userByPhone("13800000059").joinState);

        // away from the tab and back (its view is made again), then the screen shows the new choice
        click(main, R.id.rb_sy);
        meTab(main, "赵设");
        click(main, R.id.privacyLL);
        privacy = follow(main, PrivacySettingActivity.class);
        click(privacy, R.id.myAddYZ);
        setting = follow(privacy, SettingAddActivity.class);
        assertTrue(((CheckBox) setting.findViewById(R.id.noCheck)).isChecked());
        assertFalse(((CheckBox) setting.findViewById(R.id.yesCheck)).isChecked());
    }
}
