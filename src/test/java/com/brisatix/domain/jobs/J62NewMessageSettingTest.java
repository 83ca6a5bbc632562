/*
 * Tests the new-message switch in settings. Turning the box off saves receiveState 0 on the
 * server. After the screen is closed and the me tab reloads, the reopened screen shows the box
 * off.
 */
package com.brisatix.domain.jobs;

import android.widget.CheckBox;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.myActivity.Login.meUI.SettingMessageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class J62NewMessageSettingTest extends MeTabSupport {

    @Test
    public void newMessagesAreSwitchedOff() {
        MainActivity main = meTab("13800000062", "李消");
        click(main, R.id.settingLL);
        SettingMessageActivity setting = follow(main, SettingMessageActivity.class);
        // A new user starts with the box on.
        assertTrue(((CheckBox) setting.findViewById(R.id.newMessageSetting)).isChecked());

        click(setting, R.id.newMessageSetting);
        waitFor("saved", () -> "设置成功".equals(lastToast()));
        // receiveState 0 is what the off state is stored as.
        assertEquals(0, server.store().userByPhone("13800000062").receiveState);

        // the me tab reloads; the settings screen opened again shows the box off
        setting.finish();
        settle();
        click(main, R.id.settingLL);
        setting = follow(main, SettingMessageActivity.class);
        assertFalse(((CheckBox) setting.findViewById(R.id.newMessageSetting)).isChecked());
    }
}
