/*
 * Tests the blacklist screen reached through privacy settings. A second user is created on the
 * server and its id added to my blacks before the screen opens. The list must show that user's
 * name, company and friend count. Tapping ycUser empties both the list and the server's blacks.
 */
package com.brisatix.domain.jobs;

import android.widget.ListView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.myActivity.Login.meUI.HMDListActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.PrivacySettingActivity;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class J61BlacklistTest extends MeTabSupport {

    @Test
    public void aBlockedUserIsListedAndRemoved() {
        MainActivity main = meTab("13800000061", "孙黑");
        Store.User me = server.store().userByPhone("13800000061");
        // The second user's nickname, company, position and progress fill the row's texts, and
        // adding its id to me.blacks places it on the list the screen loads.
        Store.User other = server.store().createUser("13800000161");
        other.nickName = "周烦";
        other.jobHome = "烦人公司";
        other.jobPosition = "销售";
        other.progress = 10;
        me.blacks.add(other.id);

        click(main, R.id.privacyLL);
        PrivacySettingActivity privacy = follow(main, PrivacySettingActivity.class);
        click(privacy, R.id.myHMD);
        final HMDListActivity list = follow(privacy, HMDListActivity.class);
        waitFor("blacklist", () -> texts(list).contains("周烦"));
        // texts(list) is passed as the failure message, so a mismatch prints everything the screen
        // shows.
        assertTrue(texts(list), texts(list).contains("烦人公司") && texts(list).contains("同行共0个好友"));

        click(list, R.id.ycUser);
        // The row disappears only after the server answers, so the adapter count is polled until
        // it reaches 0.
        waitFor("row removed", () -> ((ListView) list.findViewById(R.id.myList)).getAdapter().getCount() == 0);
        assertEquals(0, me.blacks.size());
    }
}
