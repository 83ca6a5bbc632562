/*
 * Tests the me tab's summary of the signed-in user, using MeTabSupport. It checks the shown
 * company and position, and that the user info reply is kept in SPUtils under userInfoBean while
 * the user is stored in the local table. It also checks when the complete-your-profile prompt
 * shows, and that rows needing user info start nothing before that info has loaded. The last test
 * restores a main screen from saved state with the database helper reset and checks that the user
 * row reloads.
 */
package com.brisatix.domain.jobs;

import android.os.Bundle;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.brisatix.domain.Dao.dataBase.DbOpenHelper;
import com.brisatix.domain.Dao.dataBase.UserInfoDao;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.zalrifen.network.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J51ProfileSummaryTest extends MeTabSupport {

    @Test
    public void meTabShowsMyCardAndKeepsIt() {
        MainActivity main = meTab("13800005101", "李四");
        Store.User me = server.store().userByPhone("13800005101");
        assertEquals("李四的公司", text(main, R.id.myUsetGS));
        assertEquals("经理", text(main, R.id.myUserZW));
        // A freshly created user shows the complete-your-profile prompt.
        assertEquals(View.VISIBLE, main.findViewById(R.id.isVisLL).getVisibility());
        // the reply is cached for the verification screens and the user kept in the local table
        assertTrue(String.valueOf(SPUtils.get(main, "userInfoBean", "")).contains(me.uniqueId));
        assertEquals("李四", new UserInfoDao(main).query(me.id).getNick());
    }

    @Test
    public void completePromptHidesOnlyOnceAVerificationPassed() {
        final MainActivity main = meTab("13800005102", "赵六");
        Store.User me = server.store().userByPhone("13800005102");
        // With wkStatus set to 3, the prompt stays visible. Only setting emailStatus to 2
        // afterwards hides it.
        me.wkStatus = 3;
        refresh();
        // The wait looks for the new status in the cached reply, so the assertion that follows
        // sees the refreshed data, not the first load.
        waitFor("reload", () -> String.valueOf(SPUtils.get(main, "userInfoBean", "")).contains("\"ce_wkvoucher_status\":3"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.isVisLL).getVisibility());
        me.emailStatus = 2;
        refresh();
        waitFor("prompt hidden", () -> main.findViewById(R.id.isVisLL).getVisibility() == View.GONE);
    }

    @Test
    public void rowsThatShowMyInfoWaitUntilItLoaded() {
        MainActivity main = mainOf("13800005103", "钱七");
        // The server property is pointed at an unreachable local address before the tab opens, so
        // the user info never loads and the rows must start nothing.
        System.setProperty("baike.server", "http://127.0.0.1:1");
        click(main, R.id.rb_wd);
        settle();
        // Earlier starts are cleared, so the final null check sees only what the row clicks
        // started.
        shadowOf(main).clearNextStartedActivities();
        for (int row : new int[]{R.id.bjLL, R.id.myQrcodeInfo, R.id.privacyLL, R.id.settingLL, R.id.shareLL}) {
            click(main, row);
        }
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theAppRestoredOnTheMeTabStillKeepsMyRow() throws Exception {
        MainActivity main = meTab("13800005104", "郑十");
        Store.User me = server.store().userByPhone("13800005104");
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, saved);
        // the system ended the app in the background: a new process starts the saved screen again
        resetStatic(DbOpenHelper.class, "helper");
        // The nick is changed on the server, so the restored tab passes only if it reloads instead
        // of reusing old data.
        me.nickName = "郑十一";
        final MainActivity restored = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(saved).get();
        click(restored, R.id.rb_wd);
        waitFor("my info", () -> "郑十一".equals(text(restored, R.id.myUserName)));
        assertEquals("郑十一", new UserInfoDao(restored).query(me.id).getNick());
    }
}
