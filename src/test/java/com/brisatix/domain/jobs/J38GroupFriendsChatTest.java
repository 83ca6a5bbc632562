/*
 * Checks the friend list reached from a group row on the network tab. A user group lists only its
 * members and opens a chat with the tapped friend. The default group lists every friend and can be
 * filtered by typed Latin letters. A list that has been closed must no longer be registered on the
 * default EventBus. Friendships and groups are written into the stub store after the first login,
 * and the app is started again from SplashActivity before the tab is read. openGroup clicks a
 * group row by position and follows the FriendListActivity that MainActivity started.
 */
package com.brisatix.domain.jobs;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.ChatActivity;
import com.brisatix.domain.ui.SplashActivity;
import com.brisatix.domain.ui.myActivity.Login.insertFriend.FriendListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J38GroupFriendsChatTest extends PulseSupport {

    private static FriendListActivity openGroup(MainActivity main, View tab, int position) {
        ListView groups = tab.findViewById(R.id.myList);
        // The position is passed as both the item position and the id.
        groups.performItemClick(groups.getChildAt(position), position, position);
        return follow(main, FriendListActivity.class);
    }

    @Test
    public void groupListsItsFriendsAndOpensChat() {
        mainOf("13800000001", "张三");
        Store store = server.store();
        Store.User me = me("13800000001");
        Store.User boss = other("13900000003", "王总");
        store.befriend(me, boss);
        store.befriend(me, other("13900000004", "李四"));
        group(me, "投资圈", boss);
        // the next start loads the friends into the local cache
        MainActivity main = follow(launch(SplashActivity.class), MainActivity.class);
        View tab = pulse(main);

        // Position 1 is "投资圈", the only user group, which holds only 王总.
        final FriendListActivity list = openGroup(main, tab, 1);
        waitFor("group friends", () -> texts(list).contains("王总"));
        assertFalse(texts(list), texts(list).contains("李四"));
        ListView rows = list.findViewById(R.id.country_lvcountry);
        // 王总 is the group's only member, so row 0 is him, and the chat title confirms it.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        ChatActivity chat = follow(list, ChatActivity.class);
        assertEquals("王总", ((TextView) chat.findViewById(R.id.chatTitle)).getText().toString());

        // Position 0 is the default group, which must list both friends.
        final FriendListActivity all = openGroup(main, tab, 0);
        waitFor("all friends", () -> texts(all).contains("王总") && texts(all).contains("李四"));
        // Typing "li" keeps 李四 and drops 王总, so the filter matches Latin letters against Chinese
        // names.
        type(all, R.id.filter_edit, "li");
        waitFor("filtered", () -> !texts(all).contains("王总"));
        assertTrue(texts(all), texts(all).contains("李四"));
    }

    @Test
    public void filteredFriendOpensTheirChatAndTheClosedListStopsListening() {
        mainOf("13800000001", "张三");
        Store store = server.store();
        Store.User me = me("13800000001");
        store.befriend(me, other("13900000003", "王总"));
        store.befriend(me, other("13900000004", "李四"));
        MainActivity main = follow(launch(SplashActivity.class), MainActivity.class);
        ListView groups = pulse(main).findViewById(R.id.myList);
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        // The list is built from the next started intent through its own controller, unlike
        // follow, so the test can later drive it through pause, stop and destroy.
        ActivityController<FriendListActivity> opened = Robolectric.buildActivity(FriendListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        final FriendListActivity all = opened.get();
        waitFor("all friends", () -> texts(all).contains("王总") && texts(all).contains("李四"));
        type(all, R.id.filter_edit, "wang");
        waitFor("filtered", () -> !texts(all).contains("李四"));
        ListView rows = all.findViewById(R.id.country_lvcountry);
        // With the "wang" filter only 王总 remains, so row 0 must open his chat, proving the
        // filtered row maps to the right friend.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        ChatActivity chat = follow(all, ChatActivity.class);
        assertEquals("王总", ((TextView) chat.findViewById(R.id.chatTitle)).getText().toString());

        // The controller does not destroy the activity when it finishes, so after back is clicked
        // the lifecycle is run by hand, and only then is registration checked.
        click(all, R.id.back_LL);
        opened.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(all));
    }
}
