/*
 * Follows one message round trip through the conversation tab. A message sent as 李四 creates a
 * conversation row, and opening that row shows the message. A typed reply is sent, and after
 * signing in as 李四 on the same device, that reply heads 李四's row for 张三.
 */
package com.brisatix.domain.jobs;

import android.view.View;
import android.widget.ListView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.ChatActivity;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class J27ConversationChatTest extends ChatSupport {

    @Test
    public void receivedMessageIsAnsweredAndThePeerSeesTheReply() {
        MainActivity main = mainWithLi();
        final ListView list = chatTab(main);
        assertTrue(texts(main).contains("暂无会话"));

        TIMManager.getInstance().sendAs(li.id, me.id, text("明天见个面？"));
        waitFor("conversation", () -> row(list, "明天见个面？") != null);
        View row = row(list, "明天见个面？");
        // The unread count is matched as " 1 " with spaces, so a 1 inside a longer number, such as
        // a time, does not satisfy it.
        assertTrue(texts(row), texts(row).contains("李四") && texts(row).contains(" 1 "));

        // Position 0 is right because this is the only conversation so far.
        list.performItemClick(row, 0, 0);
        final ChatActivity chat = follow(main, ChatActivity.class);
        final ListView messages = chat.findViewById(R.id.chatList);
        assertTrue(texts(chat).contains("李四"));
        assertTrue(shown(messages).contains("明天见个面？"));
        type(chat, R.id.chatInput, "好的，下午三点");
        click(chat, R.id.chatSend);
        waitFor("reply shown", () -> shown(messages).contains("好的，下午三点"));

        // 张三离开，李四在这台设备上登录：会话里有张三的回复
        leave(chat);
        leave(main);
        MainActivity liMain = mainOf(li.mobile, "李四");
        final ListView liList = chatTab(liMain);
        waitFor("peer's conversation", () -> row(liList, "好的，下午三点") != null);
        assertTrue(texts(row(liList, "好的，下午三点")).contains("张三"));
    }
}
