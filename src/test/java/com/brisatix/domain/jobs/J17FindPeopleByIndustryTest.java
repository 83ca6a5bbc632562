/*
 * Tests of the people-finder screen HomeSeekMainActivity, opened from the zsPro and zhzLL home
 * buttons, which has one ViewPager page per industry tab. Seeded people differ in industry ("1" or
 * "2") and in the last person argument, which the test comments tie to userType 1 (companies) or 2
 * (government). Because the order of the fragments is not relied on, the page helper finds a page
 * by a name it must show and a name it must not show.
 */
package com.brisatix.domain.jobs;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.fragment.insertFriendFrg.HomeSeekFragment;
import com.brisatix.domain.ui.homeUI.HomeCardInfoActivity;
import com.brisatix.domain.ui.homeUI.HomeSeekMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

public class J17FindPeopleByIndustryTest extends HomeTabSupport {

    @Test
    public void peopleOfEachButtonByIndustryTab() {
        person("13900000017", "光伏企业家", "110100", "1", 1);
        Store.User chip = person("13900000117", "芯片企业家", "110100", "2", 1);
        person("13900000217", "招商局长", "110100", "2", 2);
        MainActivity main = home("13800000017", "张三");

        click(main, R.id.zsPro);
        final HomeSeekMainActivity seek = follow(main, HomeSeekMainActivity.class);
        waitFor("tabs", () -> texts(seek).contains("全部") && texts(seek).contains("电子信息"));
        // The page that shows the industry-2 company person but not the government person must
        // also list the industry-1 company person.
        waitFor("全部", () -> page(seek, "芯片企业家", "招商局长").contains("光伏企业家"));   // userType 1: companies only

        ((ViewPager) seek.findViewById(R.id.myViewPager)).setCurrentItem(2);   // 电子信息
        // The 电子信息 page lists the industry-2 company person only.
        waitFor("电子信息", () -> page(seek, "芯片企业家", "光伏企业家").length() > 0);
        tapRow(seek, R.id.myLLitem, "芯片企业家");
        // The card screen receives the person's id as the friendId extra.
        assertEquals(chip.id, follow(seek, HomeCardInfoActivity.class).getIntent().getStringExtra("friendId"));

        // the government button: userType 2, government people only
        click(main, R.id.zhzLL);
        final HomeSeekMainActivity gov = follow(main, HomeSeekMainActivity.class);
        // The page from zhzLL shows the government person and not the company person.
        waitFor("全部", () -> page(gov, "招商局长", "光伏企业家").length() > 0);
    }

    @Test
    public void aPageComesBackAfterATurnAndEndsItsPullWithoutNetwork() {
        person("13900000317", "光伏企业家", "110100", "1", 1);
        person("13900000417", "招商局长", "110100", "2", 2);
        MainActivity main = home("13800000317", "张三");
        click(main, R.id.zsPro);
        // The controller is needed for recreate and for the explicit lifecycle calls at 387.
        final ActivityController<HomeSeekMainActivity> seek = Robolectric.buildActivity(HomeSeekMainActivity.class, nextIntent(main)).setup();
        waitFor("全部", () -> page(seek.get(), "光伏企业家", "招商局长").length() > 0);
        // the phone is turned: the pages are made again and keep their industry and kind of user
        seek.recreate();
        // The same page is still found after recreate, so it kept its industry and user type.
        waitFor("全部 again", () -> page(seek.get(), "光伏企业家", "招商局长").length() > 0);

        HomeSeekFragment all = (HomeSeekFragment) seek.get().getSupportFragmentManager().getFragments().get(0);
        final SwipeRefreshLayout swipe = all.getView().findViewById(R.id.swipe_container);
        // From here on, requests are meant to fail, and the spinner is set by hand so the wait
        // proves the failure path stops it.
        System.setProperty("baike.server", "http://127.0.0.1:1");
        swipe.setRefreshing(true);
        all.onRefresh();
        waitFor("pull ends", () -> !swipe.isRefreshing());

        // the user leaves while the list is loading (the server answers once the screen is gone)
        System.setProperty("baike.server", server.url());
        // Holding the store's lock keeps any server code that synchronizes on the store from
        // answering before the screen is destroyed.
        synchronized (server.store()) {
            all.onRefresh();
            click(seek.get(), R.id.backLL);
            seek.pause().stop().destroy();
        }
        // settle delivers the late answer to the destroyed screen. The test passes if nothing
        // throws.
        settle();
    }

    /** Texts of a page (fragment) of the screen that shows who and not whoNot, or "". */
    private static String page(HomeSeekMainActivity seek, String who, String whoNot) {
        // Fragments with no view yet are skipped. Each remaining fragment's texts are read up to
        // three times.
        for (Fragment f : seek.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && texts(f.getView()).contains(who) && !texts(f.getView()).contains(whoNot)) {
                return texts(f.getView());
            }
        }
        // "" when no page matches, so callers keep waiting.
        return "";
    }
}
