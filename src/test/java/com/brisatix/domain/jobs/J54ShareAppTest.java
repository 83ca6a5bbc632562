/*
 * Checks that the me tab's share row starts a chooser around a send intent. The intent carries the
 * fixed subject, and its text opens with the fixed description and ends with the signed-in user's
 * share link on the stub server.
 */
package com.brisatix.domain.jobs;

import android.content.Intent;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J54ShareAppTest extends MeTabSupport {

    @Test
    public void shareRowOffersMyShareLink() {
        MainActivity main = meTab("13800005401", "孙八");
        Store.User me = server.store().userByPhone("13800005401");
        click(main, R.id.shareLL);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT, so the subject and text are read
        // from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("启航", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("启航app是一个企业用户和企业用户社交的APP工具"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.url() + "/share/" + me.id + ".html"));
    }
}
