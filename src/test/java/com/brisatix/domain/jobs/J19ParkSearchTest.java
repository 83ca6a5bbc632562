/*
 * Tests of park search from the home screen. selectTv switches the search to parks (myLL_2 becomes
 * visible), and a keyword then opens HomeQySeekActivity. The first test checks matching parks and
 * the empty view for a word that matches nothing. The second test checks that a refresh with no
 * network stops the spinner.
 */
package com.brisatix.domain.jobs;

import android.support.v4.widget.SwipeRefreshLayout;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.homeUI.HomeQySeekActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class J19ParkSearchTest extends HomeTabSupport {

    @Test
    public void parksAreFoundByName() {
        MainActivity main = home("13800000019", "张三");
        click(main, R.id.selectTv);
        // The park mode must be selected before search, or another result screen would open.
        assertTrue(main.findViewById(R.id.myLL_2).isShown());
        search(main, "苏州");
        final HomeQySeekActivity parks = follow(main, HomeQySeekActivity.class);
        waitFor("parks", () -> texts(parks).contains("苏州纳米城"));
        String shown = texts(parks);
        assertTrue(shown, shown.contains("苏州生物医药产业园") && shown.contains("新材料"));
        assertFalse(shown, shown.contains("中关村软件园"));

        type(parks, R.id.filter_edit, "火星");
        click(parks, R.id.ssB);
        // For a keyword with no match, the empty view replaces the rows.
        waitFor("empty view", () -> parks.findViewById(R.id.wztLL).isShown());
        // Rows from the earlier search must not remain under the empty view.
        assertFalse(texts(parks).contains("苏州纳米城"));
    }

    @Test
    public void aPullWithNoNetworkStopsTheSpinner() {
        MainActivity main = home("13800000119", "张三");
        click(main, R.id.selectTv);
        search(main, "苏州");
        final HomeQySeekActivity parks = follow(main, HomeQySeekActivity.class);
        waitFor("parks", () -> texts(parks).contains("苏州纳米城"));

        // Requests from here on are meant to fail.
        System.setProperty("baike.server", "http://127.0.0.1:1");
        final SwipeRefreshLayout swipe = parks.findViewById(R.id.swipe_container);
        // The spinner is set by hand, so only the failure path of onRefresh can stop it.
        swipe.setRefreshing(true);
        parks.onRefresh();
        waitFor("the spinner to stop", () -> !swipe.isRefreshing());
    }
}
