package com.brisatix.domain.jobs;

import android.app.Dialog;
import android.widget.TextView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.myActivity.Login.meUI.SettingMessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class J65AppVersionTest extends MeTabSupport {

    @Test
    public void theAppsVersionIsShownAndTheCheckFindsNothingNew() {
        MainActivity main = meTab("13800000065", "王版");
        click(main, R.id.settingLL);
        SettingMessageActivity setting = follow(main, SettingMessageActivity.class);
        assertEquals("V1.11", ((TextView) setting.findViewById(R.id.tv_version)).getText().toString());

        // Bugly's Beta asks its own service, which cannot be had here: no upgrade is offered
        while (shadowOf(setting).getNextStartedActivity() != null) {
            idle();
        }
        Dialog before = ShadowDialog.getLatestDialog();
        click(setting, R.id.vesionLL);
        settle();
        assertSame(before, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(setting).getNextStartedActivity());
    }
}
