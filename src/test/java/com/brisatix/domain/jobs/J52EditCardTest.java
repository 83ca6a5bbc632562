/*
 * Edits the card from the me tab. The card screen loads the user's company, position tag and
 * title. The test changes the company and position, takes a head photo and submits. The stub
 * server must then hold the new company and the uploaded head image, and the me tab, still open
 * underneath, must show both text changes.
 */
package com.brisatix.domain.jobs;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.myActivity.Login.SettingPreActivity;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class J52EditCardTest extends MeTabSupport {

    @Test
    public void editedCardWithNewHeadPhotoShowsOnTheMeTab() throws Exception {
        final MainActivity main = meTab("13800005201", "王五");
        final Store.User me = server.store().userByPhone("13800005201");
        // A tag and an industry are seeded so the loaded card has these fields filled.
        me.tags.add(server.store().tags.get(1));
        me.industryId = "2";

        click(main, R.id.bjLL);
        final SettingPreActivity card = follow(main, SettingPreActivity.class);
        waitFor("card loaded", () -> "王五的公司".equals(text(card, R.id.usercompany_et)));
        assertEquals("编辑您的名片", text(card, R.id.titleMessage));
        assertEquals("CEO", text(card, R.id.positionTag_tv));
        type(card, R.id.usercompany_et, "远航科技");
        type(card, R.id.userposition_et, "总监");
        click(card, R.id.sendHeadImage);
        takePhoto(card);
        click(card, R.id.onStart);

        // The card screen finishes once the save completes, so this wait marks the save as done
        // before the store is checked.
        waitFor("card saved", () -> card.isFinishing());
        assertEquals("远航科技", me.jobHome);
        assertTrue(server.store().uploads.containsKey(me.headImage));
        // MeFragment reloads on the "onresh" event
        waitFor("me tab updated", () -> "远航科技".equals(text(main, R.id.myUsetGS)) && "总监".equals(text(main, R.id.myUserZW)));
    }
}
