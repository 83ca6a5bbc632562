/*
 * Tests of HomeClassPreActivity, a per-industry people list started directly with id and titleName
 * extras. home runs first, so a user is in place before launch. The data places two people in
 * industry "3" and one in industry "1". The first test checks the industry filter, keyword search,
 * the empty view and opening a card. The second test checks that a refresh with no network stops
 * the spinner.
 */
package com.brisatix.domain.jobs;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;

import com.brisatix.domain.R;
import com.brisatix.domain.ui.homeUI.HomeCardInfoActivity;
import com.brisatix.domain.ui.homeUI.HomeClassPreActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class J22IndustryPeoplePreviewTest extends HomeTabSupport {

    @Test
    public void industryIconShowsItsPeopleAndSearchesThem() {
        person("13900000022", "赵药企", "110100", "3", 1);
        Store.User qian = person("13900000122", "钱医生", "110100", "3", 2);
        person("13900000222", "孙光伏", "110100", "1", 1);
        home("13800000022", "张三");

        // no screen of the app opens it: started with the extras a caller gives
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeClassPreActivity.class)
                .putExtra("id", "3").putExtra("titleName", "生物医药");
        // The id extra 3 selects the industry, and titleName supplies the title shown.
        final HomeClassPreActivity preview = launch(HomeClassPreActivity.class, intent);
        waitFor("people", () -> texts(preview).contains("赵药企") && texts(preview).contains("钱医生"));
        // The title may start the text or be followed by a " |" separator.
        assertTrue(texts(preview), texts(preview).startsWith("生物医药") || texts(preview).contains("生物医药 |"));
        // The industry-1 person must be left out.
        assertFalse(texts(preview).contains("孙光伏"));

        type(preview, R.id.edit_ss, "钱");
        click(preview, R.id.ssTv);
        // The keyword narrows the list to the one matching person.
        waitFor("search", () -> !texts(preview).contains("赵药企") && texts(preview).contains("钱医生"));

        type(preview, R.id.edit_ss, "周");
        click(preview, R.id.ssTv);
        waitFor("empty view", () -> preview.findViewById(R.id.wztLL).isShown());

        // An empty keyword restores the full list, so the row can be tapped.
        type(preview, R.id.edit_ss, "");
        click(preview, R.id.ssTv);
        tapRow(preview, R.id.myLLitem, "钱医生");
        // The card screen receives the person's id as friendId.
        assertEquals(qian.id, follow(preview, HomeCardInfoActivity.class).getIntent().getStringExtra("friendId"));
    }

    @Test
    public void aPullWithNoNetworkStopsTheSpinner() {
        person("13900000322", "赵药企", "110100", "3", 1);
        home("13800000322", "张三");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeClassPreActivity.class)
                .putExtra("id", "3").putExtra("titleName", "生物医药");
        final HomeClassPreActivity preview = launch(HomeClassPreActivity.class, intent);
        // The list must have loaded before the address is switched, or the first load itself would
        // fail.
        waitFor("people", () -> texts(preview).contains("赵药企"));

        System.setProperty("baike.server", "http://127.0.0.1:1");
        final SwipeRefreshLayout swipe = preview.findViewById(R.id.swipe_container);
        swipe.setRefreshing(true);
        // The spinner was set by hand, so only the failure path of onRefresh can stop it.
        preview.onRefresh();
        waitFor("the spinner to stop", () -> !swipe.isRefreshing());
    }
}
