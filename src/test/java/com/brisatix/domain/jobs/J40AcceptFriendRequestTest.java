/*
 * Checks the new-friend requests screen. A stored NOTIFY_FRIEND_SAVE notice is listed with its
 * digest, and its button leads to the sender's profile. Accepting there makes the two users
 * friends both ways and caches the sender in UserInfoDao, after which the network tab counts the
 * new friend. The second test lists a request from someone already a friend as "已添加", shows no
 * "消息助手" entry, and opens the profile by clicking the row itself. The request helper writes each
 * notice straight into the stub store under a fresh id from nextId.
 */
package com.brisatix.domain.jobs;

import android.view.View;
import android.widget.ListView;

import com.brisatix.domain.Dao.dataBase.UserInfoDao;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.ProfileActivity;
import com.brisatix.domain.ui.myActivity.Login.insertFriend.NewFriendActivity;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class J40AcceptFriendRequestTest extends PulseSupport {

    @Test
    public void requestIsListedAndAcceptedOnTheProfile() {
        MainActivity main = mainOf("13800000001", "张三");
        Store store = server.store();
        Store.User me = me("13800000001");
        Store.User asker = other("13900000005", "赵六");
        request(store, asker, me, "我是赵六，想认识您");
        me.notify = true;
        View tab = pulse(main);
        // me.notify was set before the tab opened, so the new-friend dot shows.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.xpyImg).getVisibility());

        tap(tab, R.id.xpyLL);
        final NewFriendActivity requests = follow(main, NewFriendActivity.class);
        // Opening the requests screen hides the dot right away, before the list has loaded.
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.xpyImg).getVisibility());
        waitFor("requests", () -> texts(requests).contains("赵六"));
        assertTrue(texts(requests), texts(requests).contains("我是赵六，想认识您 | 查看"));
        ListView rows = requests.findViewById(R.id.myList);
        // The click goes to the row's selectFriend button; the second test clicks the row instead.
        rows.getChildAt(0).findViewById(R.id.selectFriend).performClick();

        final ProfileActivity profile = follow(requests, ProfileActivity.class);
        waitFor("profile", () -> texts(profile).contains("赵六"));
        // For someone who sent a request, the profile's add label reads "同意添加".
        assertEquals("同意添加", text(profile.getWindow().getDecorView(), R.id.addFriend));
        click(profile, R.id.addFriendLL);
        // settingLL appearing and addFriendLL going away show the profile turning into a friend's
        // view once accepted.
        waitFor("accepted", () -> profile.findViewById(R.id.settingLL).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, profile.findViewById(R.id.addFriendLL).getVisibility());
        assertTrue(store.isFriend(me, asker) && store.isFriend(asker, me));
        assertNotNull(new UserInfoDao(profile).query(asker.id));

        // Accepting also refreshes the network tab, whose default group now counts one friend, and
        // the dot stays hidden.
        waitFor("network reloaded", () -> texts(tab).contains("我的好友 | 1人"));
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.xpyImg).getVisibility());
        // A freshly launched requests screen shows the same notice, now marked "已添加".
        final NewFriendActivity again = launch(NewFriendActivity.class);
        waitFor("request done", () -> texts(again).contains("已添加"));
    }

    @Test
    public void assistantEntryIsHiddenAndAddedRequestsAreMarked() {
        mainOf("13800000001", "张三");
        Store store = server.store();
        Store.User me = me("13800000001");
        Store.User friend = other("13900000005", "赵六");
        request(store, friend, me, "老朋友");
        // The request is stored before the friendship, so it is already answered when the screen
        // loads.
        store.befriend(me, friend);
        request(store, store.user(Store.SYSTEM_ID), me, "系统通知");

        final NewFriendActivity requests = launch(NewFriendActivity.class);
        waitFor("requests", () -> texts(requests).contains("赵六"));
        assertFalse(texts(requests), texts(requests).contains("消息助手"));
        assertTrue(texts(requests), texts(requests).contains("老朋友 | 已添加"));
        ListView rows = requests.findViewById(R.id.myList);
        // Row 0 is 赵六's request, the first notice stored, and the profile must receive his id as
        // the "identify" extra.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        ProfileActivity profile = follow(requests, ProfileActivity.class);
        assertEquals(friend.id, profile.getIntent().getStringExtra("identify"));
    }

    private static void request(Store store, Store.User from, Store.User to, String digest) {
        Store.Notify n = new Store.Notify();
        n.id = store.nextId();
        n.from = from.id;
        n.to = to.id;
        n.type = "NOTIFY_FRIEND_SAVE";
        n.digest = digest;
        store.notifies.add(n);
    }
}
