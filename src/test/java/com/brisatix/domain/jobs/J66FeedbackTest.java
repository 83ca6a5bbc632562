/*
 * Tests sending feedback. A message of blanks is not sent and leaves the screen open; a real
 * message with a phone number is sent, closes the screen, and is stored on the server with its
 * content and the sender's user id.
 */
package com.brisatix.domain.jobs;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.myActivity.Login.meUI.MessageFeedBackActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class J66FeedbackTest extends MeTabSupport {

    @Test
    public void feedbackIsSent() {
        MainActivity main = meTab("13800000066", "冯馈");
        click(main, R.id.feedbackLL);
        final MessageFeedBackActivity feedback = follow(main, MessageFeedBackActivity.class);
        // a blank message is not sent
        type(feedback, R.id.edMessage, "   ");
        click(feedback, R.id.sendMessage);
        settle();
        // After settle, the screen is still open and no feedback reached the server.
        assertFalse(feedback.isFinishing());
        assertTrue(server.store().feedbacks.isEmpty());

        type(feedback, R.id.edMessage, "希望增加园区地图");
        // The counter reads 8/500 because the message has eight characters.
        assertTrue(texts(feedback), texts(feedback).contains("8/500"));
        type(feedback, R.id.phone, "13800000066");
        click(feedback, R.id.sendMessage);
        waitFor("sent", () -> feedback.isFinishing());
        assertEquals("提交成功", lastToast());
        // The first stored feedback is the one just sent, since the blank attempt stored none.
        Map<String, String> sent = server.store().feedbacks.get(0);
        assertEquals("希望增加园区地图", sent.get("content"));
        assertEquals(server.store().userByPhone("13800000066").id, sent.get("user_id"));
    }
}
