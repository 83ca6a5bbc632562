/*
 * Checks the network tab's rows, its three category counts and its new-friend dot. Before the
 * check, 张三 gets a group "投资圈" holding the users returned by suzhouFriends, and his notify flag is
 * set. The dot is expected visible because me.notify is set before pulse opens the tab.
 */
package com.brisatix.domain.jobs;

import android.view.View;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class J35NetworkOverviewTest extends PulseSupport {

    @Test
    public void networkTabShowsGroupsCountsAndNewFriendDot() {
        MainActivity main = mainOf("13800000001", "张三");
        Store.User me = me("13800000001");
        group(me, "投资圈", suzhouFriends(me));
        me.notify = true;

        View tab = pulse(main);

        String shown = texts(tab);
        // The joined texts are the failure message, so a mismatch shows exactly what was rendered.
        assertTrue(shown, shown.contains("我的好友 | 2人 | 投资圈 | 1人"));
        assertEquals("1人", text(tab, R.id.zfTVNum));
        assertEquals("2人", text(tab, R.id.dqTVNum));
        assertEquals("1人", text(tab, R.id.qyTVNum));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.xpyImg).getVisibility());
    }
}
