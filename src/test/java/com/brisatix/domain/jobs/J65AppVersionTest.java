/*
 * Checks that the settings screen shows the app's version text, V1.11.
 */
package com.brisatix.domain.jobs;

import android.widget.TextView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.myActivity.Login.meUI.SettingMessageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class J65AppVersionTest extends MeTabSupport {

    @Test
    public void theAppsVersionIsShown() {
        MainActivity main = meTab("13800000065", "王版");
        click(main, R.id.settingLL);
        SettingMessageActivity setting = follow(main, SettingMessageActivity.class);
        // The comparison is exact, so any change to the shown version text must be repeated here.
        assertEquals("V1.11", ((TextView) setting.findViewById(R.id.tv_version)).getText().toString());
    }
}
