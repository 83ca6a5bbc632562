/*
 * Sends a friend's business card from a chat and checks both ends. The friend is picked from the
 * friend list, a note is added in the confirmation dialog, and the chat shows the card with that
 * note. Signed in as 李四 on the same device, tapping the card starts ProfileActivity for that
 * friend's id.
 */
package com.brisatix.domain.jobs;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.ChatActivity;
import com.brisatix.domain.ui.ProfileActivity;
import com.brisatix.domain.ui.myActivity.Login.insertFriend.FriendListActivity;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J28SendCardTest extends ChatSupport {

    @Test
    public void friendsCardIsSentAndOpensTheirProfile() {
        Store.User wang = user("13800000003", "王五");
        server.store().befriend(me, wang);
        // 阿明 comes after 王五 on the server but first in the sorted list
        server.store().befriend(me, user("13800000004", "阿明"));
        MainActivity main = mainWithLi();
        TIMManager.getInstance().sendAs(li.id, me.id, text("你认识做光伏的人吗"));
        ChatActivity chat = openChat(main, "李四");

        FriendListActivity friends = pick(chat, R.id.chatCard, FriendListActivity.class);
        ListView list = friends.findViewById(R.id.country_lvcountry);
        // The row is found by name and clicked at getPositionForView, because the sorted list puts
        // 阿明 first and a fixed position would pick the wrong friend.
        waitFor("friends", () -> row(list, "王五") != null);
        View wangRow = row(list, "王五");
        list.performItemClick(wangRow, list.getPositionForView(wangRow), 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The dialog is the latest one shown, and its text names the card as [个人名片] followed by
        // the friend's name.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("[个人名片]王五"));
        ((EditText) dialog.findViewById(R.id.messageFriend)).setText("他是做光伏的");
        dialog.findViewById(R.id.myQuck).performClick();
        back(chat, friends);

        ListView messages = chat.findViewById(R.id.chatList);
        waitFor("card sent", () -> shown(messages).contains("王五的名片") && shown(messages).contains("他是做光伏的"));
        // Besides the name and the note, the card carries 王五's company text.
        assertTrue(shown(messages), shown(messages).contains("王五的公司"));

        // 李四收到名片，点开是王五的资料
        leave(chat);
        leave(main);
        MainActivity liMain = mainOf(li.mobile, "李四");
        ChatActivity liChat = openChat(liMain, "张三");
        View card = row((ListView) liChat.findViewById(R.id.chatList), "王五的名片");
        card.findViewById(R.id.mpLL).performClick();
        Intent profile = shadowOf(liChat).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile is addressed by the friend's user id in the identify extra, not by name or
        // phone.
        assertEquals(wang.id, profile.getStringExtra("identify"));
    }
}
