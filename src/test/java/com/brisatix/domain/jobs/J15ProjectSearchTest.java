/*
 * Tests of project search from the home screen, checked on the HomeIndustyActivity result screen
 * through its rendered text. Projects are seeded in the stub server's store with person and
 * project before signing in. The tests cover keyword and industry-icon search, refusal of a blank
 * keyword, page-by-page loading, and recovery after network failures, which are caused by
 * switching the baike.server property.
 */
package com.brisatix.domain.jobs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.homeUI.HomeIndustyActivity;
import com.brisatix.domain.ui.homeUI.HomeProSelectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class J15ProjectSearchTest extends HomeTabSupport {

    @Test
    public void keywordSearchFindsPublishedProjects() {
        Store.User owner = person("13900000015", "王五", "320500", "1", 1);
        Store.Demand solar = project(owner, "光伏电站建设项目", "1");
        project(owner, "创新药中试基地", "3");
        // state 0 leaves this project unpublished. The assertion at 171 expects it to be absent;
        // its title contains 待审.
        project(owner, "光伏组件待审项目", "1").state = 0;
        final MainActivity main = home("13800000015", "张三");

        search(main, "光伏");
        final HomeIndustyActivity found = follow(main, HomeIndustyActivity.class);
        waitFor("results", () -> texts(found).contains("光伏电站建设项目"));
        assertFalse(texts(found), texts(found).contains("创新药中试基地") || texts(found).contains("待审"));

        // another word typed on the result screen; nothing matches → the empty view
        type(found, R.id.filter_edit, "风电");
        click(found, R.id.ssB);
        waitFor("empty view", () -> found.findViewById(R.id.wztLL).isShown());

        // An empty keyword searched again brings the full list back, so the row can be tapped.
        type(found, R.id.filter_edit, "");
        click(found, R.id.ssB);
        tapRow(found, R.id.myItemLL, "光伏电站建设项目");
        // The detail screen receives the project id as the string extra idPro.
        assertEquals("" + solar.id, follow(found, HomeProSelectActivity.class).getIntent().getStringExtra("idPro"));
    }

    @Test
    public void industryIconListsThatIndustrysProjects() {
        Store.User owner = person("13900000315", "王五", "320500", "1", 1);
        project(owner, "光伏电站建设项目", "1");
        project(owner, "创新药中试基地", "3");
        MainActivity main = home("13800000315", "张三");

        // The icon is found by its label. Only the industry-3 project may be listed.
        tapItem(main.findViewById(R.id.myGridView), "生物医药");
        final HomeIndustyActivity found = follow(main, HomeIndustyActivity.class);
        waitFor("results", () -> texts(found).contains("创新药中试基地"));
        assertFalse(texts(found), texts(found).contains("光伏电站建设项目"));
    }

    @Test
    public void emptySearchIsRefused() {
        MainActivity main = home("13800000115", "张三");
        // A keyword of spaces counts as empty, and a toast refuses it.
        search(main, "  ");
        assertEquals("请输入要搜索的信息", lastToast());
    }

    @Test
    public void moreResultsOfAKeywordLoadPageByPage() {
        Store.User owner = person("13900000215", "王五", "320500", "1", 1);
        // Eleven matching projects, one more than the first page shows.
        for (int i = 1; i <= 11; i++) {
            project(owner, "光伏项目" + i, "1");
        }
        MainActivity main = home("13800000215", "张三");
        search(main, "光伏");
        final HomeIndustyActivity found = follow(main, HomeIndustyActivity.class);
        final RecyclerView list = found.findViewById(R.id.recycler_view);
        // The wait uses >= and then records the actual count, so the second-page check at 218 is
        // relative to whatever the first page held.
        waitFor("first page", () -> list.getAdapter().getItemCount() >= 10);
        final int firstPage = list.getAdapter().getItemCount();
        // the list is scrolled to its end
        found.onLoadMore();
        waitFor("second page", () -> list.getAdapter().getItemCount() == firstPage + 1);
    }

    @Test
    public void aPageLostToTheNetworkLoadsOnTheNextScroll() {
        Store.User owner = person("13900000415", "王五", "320500", "1", 1);
        for (int i = 1; i <= 11; i++) {
            project(owner, "风电项目" + i, "1");
        }
        MainActivity main = home("13800000415", "张三");
        search(main, "风电");
        final HomeIndustyActivity found = follow(main, HomeIndustyActivity.class);
        final RecyclerView list = found.findViewById(R.id.recycler_view);
        // Exactly 10 of the 11 projects are on the first page.
        waitFor("first page", () -> list.getAdapter().getItemCount() == 10);

        // the list comes to rest at its end with no network, and again once it is back
        System.setProperty("baike.server", "http://127.0.0.1:1");
        // Scrolling to row 9 (the tenth) and idling puts the list at its end. The idle-state
        // callback is then called directly to act as the end-of-scroll trigger.
        list.scrollToPosition(9);
        idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The latest dialog closing is taken as the sign that the failed request has finished.
        waitFor("the request to fail", () -> !ShadowDialog.getLatestDialog().isShowing());
        System.setProperty("baike.server", server.url());
        // The same trigger with the address restored reaches 11 rows, so the lost page is asked
        // for again.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor("second page", () -> list.getAdapter().getItemCount() == 11);

        // pulled down with no network
        System.setProperty("baike.server", "http://127.0.0.1:1");
        final SwipeRefreshLayout swipe = found.findViewById(R.id.swipe_container);
        // The spinner is set by hand, so only the failure path of onRefresh can stop it.
        swipe.setRefreshing(true);
        found.onRefresh();
        waitFor("the spinner to stop", () -> !swipe.isRefreshing());
    }
}
