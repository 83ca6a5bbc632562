/*
 * Checks the home tab's dashboard against data from the test server: the hot-news marquee, the
 * industry grid, recommended projects, and a people list that starts on one tab and switches with
 * tv_th. Tapping a person opens their card with their id as friendId, and the change button
 * replaces the marquee news so that a tap opens that article's page. The second test makes the
 * home page's first load fail, checks that taps then do not throw, and that changing the news
 * still works once the server is back.
 */
package com.brisatix.domain.jobs;

import android.content.Intent;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.SplashActivity;
import com.brisatix.domain.ui.homeUI.HomeCardInfoActivity;
import com.brisatix.domain.webActivity.CommandWebActivity;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class J12HomeDashboardTest extends HomeTabSupport {

    @Test
    public void dashboardShowsNewsPeopleAndProjectsAndChangesTheNews() {
        // Two other users differ in the third argument; only the first appears on the default list
        // and only the second after tv_th, as the asserts show.
        person("13900000011", "王同城", "320500", "2", 1);
        Store.User peer = person("13900000012", "李同行", "110100", "1", 1);
        final MainActivity main = home("13800000012", "张三");

        String shown = texts(main);
        assertTrue(shown, shown.contains("一图读懂减税降费新政"));   // newest hot news in the marquee
        assertTrue(shown, shown.contains("新能源") && shown.contains("生物医药"));   // industry grid
        assertTrue(shown, shown.contains("纳米新材料产业化基地招商"));   // recommended projects
        assertTrue(shown, shown.contains("王同城") && !shown.contains("李同行"));   // 同城 first

        click(main, R.id.tv_th);
        shown = texts(main);
        assertTrue(shown, shown.contains("李同行") && !shown.contains("王同城"));
        tapItem(main.findViewById(R.id.myList), "李同行");
        assertEquals(peer.id, follow(main, HomeCardInfoActivity.class).getIntent().getStringExtra("friendId"));

        // 换一换: the marquee shows the next hot news, and a tap opens the title shown
        click(main, R.id.exChageLL);
        waitFor("new hot news", () -> texts(main).contains("专家解读：招商引资政策如何落地"));
        assertFalse(texts(main).contains("一图读懂减税降费新政"));
        click(main, R.id.marqueeTv);
        Intent web = follow(main, CommandWebActivity.class).getIntent();
        // The expected address is built from the test server's url, so the page opened must be the
        // news now in the marquee.
        assertEquals(server.url() + "/mh5/article/5.html", web.getStringExtra("webUrl"));
    }

    @Test
    public void tapsWaitForTheHomePageAndTheNewsChangesAfterItFailed() {
        loginBySms("13800000112");
        card(server.store().userByPhone("13800000112"), "张三");
        SplashActivity splash = launch(SplashActivity.class);
        // The splash finishes while the server is still reachable, so only the home page's own
        // loads fail.
        waitFor("main screen", splash::isFinishing);
        // the home page's first load finds no network
        System.setProperty("baike.server", "http://127.0.0.1:1");
        final MainActivity main = follow(splash, MainActivity.class);
        settle();
        // These taps come before any home data exists and must not throw.
        click(main, R.id.image_1);
        click(main, R.id.tv_th);

        // With the server restored, the change button must still fetch news even though the first
        // load failed.
        System.setProperty("baike.server", server.url());
        click(main, R.id.exChageLL);
        waitFor("new hot news", () -> texts(main).contains("专家解读：招商引资政策如何落地"));
        click(main, R.id.marqueeTv);
        assertEquals(server.url() + "/mh5/article/5.html", follow(main, CommandWebActivity.class).getIntent().getStringExtra("webUrl"));
    }
}
