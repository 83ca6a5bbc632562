/*
 * Checks that a custom DOCTOR_VIDEO message, whose JSON body carries a video_url and a
 * video_logo_url, appears in the chat and that tapping its cover opens VideoActivity playing that
 * same URL. The message is sent first. The chat tab then waits for the conversation row by its
 * "[小视频]" summary, and only after that is the chat opened.
 */
package com.brisatix.domain.jobs;

import android.widget.ListView;
import android.widget.VideoView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.ChatActivity;
import com.brisatix.domain.ui.VideoActivity;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

public class J33VideoMessageTest extends ChatSupport {

    @Test
    public void tappingTheVideoBubblePlaysItsPath() {
        MainActivity main = mainWithLi();
        String url = server.url() + "/images/clip.mp4";
        TIMManager.getInstance().sendAs(li.id, me.id, custom("DOCTOR_VIDEO",
                "{\"video_url\":\"" + url + "\",\"video_logo_url\":\"" + server.url() + "/images/cover.png\"}", "[小视频]"));
        ListView list = chatTab(main);
        waitFor("conversation", () -> row(list, "[小视频]") != null);
        ChatActivity chat = openChat(main, "李四");

        ListView messages = chat.findViewById(R.id.chatList);
        // The video is the only message, so it is row 0, and the click goes to its cover image
        // rather than to the row.
        rows(messages)[0].findViewById(R.id.videocover_img).performClick();
        VideoActivity video = follow(chat, VideoActivity.class);
        VideoView view = video.findViewById(R.id.videoView);
        // The URL must match exactly, and the view must reach the START state, not merely hold a
        // URI.
        assertEquals(url, shadowOf(view).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
    }
}
