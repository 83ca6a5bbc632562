/*
 * Answers an invitation received in chat. openInvitation stores an invitation from 李四 on the
 * server, sends a matching chat card, and opens it from the bubble. The tests then accept or
 * reject it and check the stored state and what the screen shows next.
 */
package com.brisatix.domain.jobs;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.FriendSWYQ;
import com.brisatix.domain.ui.ChatActivity;
import com.brisatix.domain.ui.ShowPositionActivity;
import com.brisatix.domain.ui.myActivity.Login.insertFriend.SwyqActivity;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J31AnswerInvitationTest extends ChatSupport {

    /** li invites me (stored on the server) and sends the invitation in chat; me opens it from the bubble. */
    private SwyqActivity openInvitation(MainActivity main, String place) {
        Store.Invite invite = new Store.Invite();
        invite.id = server.store().nextId();
        invite.from = li.id;
        invite.to = me.id;
        // The time is one day ahead (86400000 ms) and formatted to the minute, the same form the
        // bubble must show.
        invite.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 86400000L));
        invite.address = place;
        invite.lat = 39.9087;
        invite.lng = 116.3975;
        server.store().invites.add(invite);
        // The card carries only the id, sender name, time and place, so the lat and lng set above
        // can only reach the screen through the server record looked up by that id.
        FriendSWYQ swyq = new FriendSWYQ();
        swyq.setId("" + invite.id);
        swyq.setUserName("李四");
        swyq.setInviteTime(invite.time);
        swyq.setAddressName(place);
        TIMManager.getInstance().sendAs(li.id, me.id, custom("SEND_INVITE", new Gson().toJson(swyq), "[商务邀请]"));
        ChatActivity chat = openChat(main, "李四");
        View bubble = row((ListView) chat.findViewById(R.id.chatList), "李四给您发的商务邀请");
        assertTrue(texts(bubble), texts(bubble).contains(invite.time) && texts(bubble).contains(place));
        bubble.findViewById(R.id.myLLSWYQ).performClick();
        SwyqActivity swyqActivity = follow(chat, SwyqActivity.class);
        waitFor("invitation", () -> texts(swyqActivity).contains(place));
        return swyqActivity;
    }

    @Test
    public void acceptedInvitationLeadsToThePlace() {
        MainActivity main = mainWithLi();
        SwyqActivity swyq = openInvitation(main, "国贸大厦");
        // llclick must be visible before any answer; after a rejection it is gone.
        assertTrue(texts(swyq), texts(swyq).contains("李四") && swyq.findViewById(R.id.llclick).getVisibility() == View.VISIBLE);

        click(swyq, R.id.tongyi);
        waitFor("accepted", () -> "同意成功".equals(lastToast()));
        // Accepting sets the stored state to 1; rejecting, in the other test, sets it to 2.
        assertEquals(1, server.store().invites.get(0).state);
        assertTrue(texts(swyq).contains("到这去"));

        click(swyq, R.id.onNext);
        Intent go = shadowOf(swyq).getNextStartedActivity();
        assertEquals(ShowPositionActivity.class.getName(), go.getComponent().getClassName());
        // These coordinates match only the server record, so the accepted screen must have fetched
        // the invitation by id.
        assertEquals(39.9087, go.getDoubleExtra("latitude", 0), 1e-6);
        assertEquals(116.3975, go.getDoubleExtra("longitude", 0), 1e-6);
        assertTrue(texts(launch(ShowPositionActivity.class, go)).contains("国贸大厦"));
    }

    @Test
    public void rejectedInvitationStaysRejected() {
        MainActivity main = mainWithLi();
        SwyqActivity swyq = openInvitation(main, "国贸大厦");
        click(swyq, R.id.jujue);
        waitFor("rejected", () -> "拒绝成功".equals(lastToast()));
        assertEquals(2, server.store().invites.get(0).state);

        // 再打开：服务端记得已拒绝，不再显示接受/拒绝
        SwyqActivity again = launch(SwyqActivity.class, swyq.getIntent());
        waitFor("state", () -> texts(again).contains("已拒绝"));
        assertEquals(View.GONE, again.findViewById(R.id.llclick).getVisibility());
    }
}
