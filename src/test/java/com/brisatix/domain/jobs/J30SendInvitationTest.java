/*
 * Fills in a business invitation from a chat, with the time chosen from a dialog and the place
 * from the map picker. It then checks the invitation stored on the server and the bubble sent in
 * the chat. Submitting before anything is filled in only shows a toast and stays on the form.
 */
package com.brisatix.domain.jobs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.ChatActivity;
import com.brisatix.domain.ui.MapUIActivity;
import com.brisatix.domain.ui.myActivity.Login.insertFriend.SwyqActivity;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J30SendInvitationTest extends ChatSupport {

    @Test
    public void invitationWithTimeAndPlaceIsStoredAndSent() throws Exception {
        MainActivity main = mainWithLi();
        TIMManager.getInstance().sendAs(li.id, me.id, text("约个时间谈谈"));
        ChatActivity chat = openChat(main, "李四");

        SwyqActivity swyq = pick(chat, R.id.chatInvite, SwyqActivity.class);
        click(swyq, R.id.onNext);
        assertEquals("请输入完整信息", lastToast());

        // 时间：选择器最早是半小时后
        long now = System.currentTimeMillis();
        click(swyq, R.id.inviteTime);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String time = ((android.widget.TextView) swyq.findViewById(R.id.inviteTime)).getText().toString();
        long picked = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
        // The shown time keeps only minutes, so a default half an hour ahead can read up to 59
        // seconds early. The 29 to 31 minute window allows for that and for the test's own running
        // time. For example, at 10:00:40 a default of 10:30:40 shows as 10:30, which is 29 minutes
        // 20 seconds ahead and still inside the window.
        assertTrue(time, picked >= now + 29 * 60000L && picked <= now + 31 * 60000L);

        // 地点：地图上选
        click(swyq, R.id.inviteAddress);
        MapUIActivity map = launch(MapUIActivity.class, shadowOf(swyq).getNextStartedActivityForResult().intent);
        pickPlace(map, "王府井书店");
        back(swyq, map);
        assertTrue(texts(swyq).contains("王府井书店"));
        // The stored address ends up as this typed detail rather than the picked place name alone.
        type(swyq, R.id.xqAddress, "王府井书店二楼咖啡区");
        click(swyq, R.id.onNext);
        back(chat, swyq);

        assertEquals(1, server.store().invites.size());
        Store.Invite invite = server.store().invites.get(0);
        // The fields are joined into one string so a mismatch shows them all together; a newly
        // stored invitation has state 0.
        assertEquals(me.id + ">" + li.id + " " + time + " 王府井书店二楼咖啡区 0",
                invite.from + ">" + invite.to + " " + invite.time + " " + invite.address + " " + invite.state);
        assertEquals(39.91, invite.lat, 1e-6);
        ListView messages = chat.findViewById(R.id.chatList);
        waitFor("invitation sent", () -> shown(messages).contains("给您发的商务邀请"));
        assertTrue(shown(messages).contains(time) && shown(messages).contains("王府井书店"));
    }
}
