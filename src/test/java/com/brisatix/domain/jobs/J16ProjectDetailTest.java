/*
 * Tests of the project detail screen, reached by searching and tapping a result, and of contacting
 * the project's publisher from it. The first test checks the rendered fields, the checked mode
 * box, the card screen and its dial intent. The second test makes the detail request fail and
 * checks that the contact button then starts no card screen.
 */
package com.brisatix.domain.jobs;

import android.content.Intent;
import android.widget.CheckBox;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.homeUI.HomeCardInfoActivity;
import com.brisatix.domain.ui.homeUI.HomeIndustyActivity;
import com.brisatix.domain.ui.homeUI.HomeProSelectActivity;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J16ProjectDetailTest extends HomeTabSupport {

    @Test
    public void detailsShowAndThePublisherCanBeCalled() {
        Store.User owner = person("13900000016", "王五", "320500", "1", 1);
        project(owner, "光伏电站建设项目", "1");
        MainActivity main = home("13800000016", "张三");
        search(main, "光伏");
        HomeIndustyActivity found = follow(main, HomeIndustyActivity.class);
        tapRow(found, R.id.myItemLL, "光伏电站建设项目");
        final HomeProSelectActivity detail = follow(found, HomeProSelectActivity.class);
        waitFor("details", () -> texts(detail).contains("光伏电站建设项目"));
        String shown = texts(detail);
        // These values come from the stub store's data for an industry-1 project whose owner is in
        // region 320500.
        assertTrue(shown, shown.contains("招商项目") && shown.contains("2019-03-25") && shown.contains("新能源")
                && shown.contains("江苏省-苏州市-苏州工业园区") && shown.contains("光伏电站建设项目的说明")
                && shown.contains("王五") && shown.contains("王五的公司"));
        // moshi_1 is expected to be checked for this project.
        assertTrue(((CheckBox) detail.findViewById(R.id.moshi_1)).isChecked());

        click(detail, R.id.addFriend);
        final HomeCardInfoActivity card = follow(detail, HomeCardInfoActivity.class);
        waitFor("card", () -> texts(card).contains("王五的示例名片"));
        click(card, R.id.callPhoneLL);
        Intent dial = nextIntent(card);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call control fires ACTION_DIAL with a tel: URI, which opens the dialer without
        // placing a call.
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void contactingWaitsForTheDetails() {
        Store.User owner = person("13900000116", "王五", "320500", "1", 1);
        project(owner, "光伏电站建设项目", "1");
        MainActivity main = home("13800000116", "张三");
        search(main, "光伏");
        HomeIndustyActivity found = follow(main, HomeIndustyActivity.class);
        tapRow(found, R.id.myItemLL, "光伏电站建设项目");
        // the details find no network
        System.setProperty("baike.server", "http://127.0.0.1:1");
        HomeProSelectActivity detail = follow(found, HomeProSelectActivity.class);
        // settle lets the failed request finish before the contact button is pressed.
        settle();
        click(detail, R.id.addFriend);
        // Every started intent is drained. None may target the card screen.
        for (Intent next; (next = shadowOf(detail).getNextStartedActivity()) != null; ) {
            assertNotEquals(HomeCardInfoActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
