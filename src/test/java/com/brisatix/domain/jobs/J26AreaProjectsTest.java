/*
 * Opens the investment projects page from the parks tab once the area's parks have loaded. It
 * checks which projects are listed and that a row opens its page at the server's project path. It
 * also checks that pulling to refresh with no network still stops the spinner.
 */
package com.brisatix.domain.jobs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.fragment.CommercialFragment;
import com.brisatix.domain.ui.homeUI.ZsProjectActivity;
import com.brisatix.domain.webActivity.CommandWebActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J26AreaProjectsTest extends ParksSupport {

    @Test
    public void theAreasInvestmentProjectsAreListed() {
        MainActivity main = mainOf("13800000026", "李园");
        final CommercialFragment park = parksTab(main);
        locate(park, "江苏省", "苏州市", "苏州工业园区");
        waitFor("parks", () -> texts(park.getView()).contains("苏州纳米城"));

        park.getView().findViewById(R.id.zsxmLL).performClick();
        final ZsProjectActivity projects = follow(main, ZsProjectActivity.class);
        waitFor("projects", () -> texts(projects).contains("纳米新材料产业化基地招商"));
        String shown = texts(projects);
        assertTrue(shown, shown.contains("生物医药孵化器二期招商") && shown.contains("2019-02-20"));
        // Not every stored project is shown: this one must be left out of the list.
        assertFalse(shown, shown.contains("智能装备产业园招商"));

        click(projects, R.id.myItemLL);
        CommandWebActivity web = follow(projects, CommandWebActivity.class);
        assertEquals(server.url() + "/mh5/project/1.html", shadowOf((WebView) web.findViewById(R.id.myWebView)).getLastLoadedUrl());

        // a pull with no network stops the spinner
        System.setProperty("baike.server", "http://127.0.0.1:1");
        // With baike.server pointed at port 1 on the loopback address, the refresh's request
        // fails. The spinner is switched on first, so the wait can only pass if the screen turns
        // it off after that failure.
        final SwipeRefreshLayout swipe = projects.findViewById(R.id.swipe_container);
        swipe.setRefreshing(true);
        projects.onRefresh();
        waitFor("the spinner to stop", () -> !swipe.isRefreshing());
    }
}
