/*
 * Checks the three category screens reached from the network tab: government, region and industry.
 * Each is a ZhiNengActivity listing categories with friend counts, and tapping a category opens a
 * FriendListActivity holding only that category's friends. The first test uses the friends from
 * suzhouFriends. The second gives 张三 a single friend with set user and identity types and expects
 * the region screen to show its empty view. The third adds a friend in another city and filters
 * regions by typed text. Each screen is opened by tapping the same tab and following the activity
 * MainActivity started.
 */
package com.brisatix.domain.jobs;

import android.view.View;
import android.widget.ListView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.myActivity.Login.insertFriend.FriendListActivity;
import com.brisatix.domain.ui.myActivity.Login.insertFriend.ZhiNengActivity;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class J39FriendsByCategoryTest extends PulseSupport {

    @Test
    public void categoriesListTheirFriends() {
        MainActivity main = mainOf("13800000001", "张三");
        suzhouFriends(me("13800000001"));
        View tab = pulse(main);

        tap(tab, R.id.zfLL);
        final ZhiNengActivity zf = follow(main, ZhiNengActivity.class);
        waitFor("government categories", () -> texts(zf).contains("招商局"));
        // The header and the count "1人" are looked for separately in the joined texts, not as one
        // adjacent pair.
        assertTrue(texts(zf), texts(zf).contains("政府好友 | ") && texts(zf).contains("1人"));
        ListView rows = zf.findViewById(R.id.country_lvcountry);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        final FriendListActivity govs = follow(zf, FriendListActivity.class);
        waitFor("government friends", () -> texts(govs).contains("李局"));
        // 王总's absence shows that the list holds only the tapped government category's friends.
        assertFalse(texts(govs), texts(govs).contains("王总"));

        tap(tab, R.id.dqLL);
        final ZhiNengActivity dq = follow(main, ZhiNengActivity.class);
        waitFor("regions", () -> texts(dq).contains("苏州市"));
        // Both suzhouFriends users are counted under the region, unlike the one government friend
        // above.
        assertTrue(texts(dq), texts(dq).contains("地区好友 | ") && texts(dq).contains("2人"));
        rows = dq.findViewById(R.id.country_lvcountry);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        final FriendListActivity local = follow(dq, FriendListActivity.class);
        // Both friends are expected in the first region's list, matching the "2人" count.
        waitFor("friends in the city", () -> texts(local).contains("李局") && texts(local).contains("王总"));

        tap(tab, R.id.qyLL);
        final ZhiNengActivity qy = follow(main, ZhiNengActivity.class);
        waitFor("industries", () -> texts(qy).contains("新能源"));
        // Only the industry header and its "新能源" row are checked; no industry list is opened.
        assertTrue(texts(qy), texts(qy).contains("同行好友 | "));
    }

    @Test
    public void categoryWithoutFriendsSaysSo() {
        MainActivity main = mainOf("13800000001", "张三");
        Store.User gov = other("13900000002", "李局");
        gov.userType = 2;
        gov.identityType = "21";
        // With this as the only friend, the region screen must show wztLL with "暂无好友" and hide
        // fram_LL.
        server.store().befriend(me("13800000001"), gov);
        View tab = pulse(main);
        tap(tab, R.id.dqLL);
        final ZhiNengActivity dq = follow(main, ZhiNengActivity.class);
        waitFor("empty view", () -> dq.findViewById(R.id.wztLL).getVisibility() == View.VISIBLE);
        assertTrue(texts(dq), texts(dq).contains("暂无好友"));
        assertEquals(View.GONE, dq.findViewById(R.id.fram_LL).getVisibility());
    }

    @Test
    public void filteredCategoryOpensItsOwnFriends() {
        MainActivity main = mainOf("13800000001", "张三");
        Store.User me = me("13800000001");
        suzhouFriends(me);
        Store.User nanjing = other("13900000004", "赵六");
        // This cityId is expected to produce a 南京市 row next to 苏州市.
        nanjing.cityId = "320100";
        server.store().befriend(me, nanjing);
        tap(pulse(main), R.id.dqLL);
        final ZhiNengActivity dq = follow(main, ZhiNengActivity.class);
        waitFor("regions", () -> texts(dq).contains("南京市") && texts(dq).contains("苏州市"));
        type(dq, R.id.filter_edit, "苏州");
        waitFor("filtered", () -> !texts(dq).contains("南京市"));
        ListView rows = dq.findViewById(R.id.country_lvcountry);
        // After filtering by "苏州" only one region is left, so row 0 opens it, and the list must
        // hold 王总 but not 赵六.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        final FriendListActivity local = follow(dq, FriendListActivity.class);
        waitFor("friends in 苏州", () -> texts(local).contains("王总"));
        assertFalse(texts(local), texts(local).contains("赵六"));
    }
}
