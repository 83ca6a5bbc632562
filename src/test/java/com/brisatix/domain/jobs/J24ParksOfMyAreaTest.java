package com.brisatix.domain.jobs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.amap.api.location.AMapLocation;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.fragment.CommercialFragment;
import com.brisatix.domain.webActivity.CommandWebActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J24ParksOfMyAreaTest extends ParksSupport {

    @Test
    public void theParksOfWhereIAmAreListed() {
        MainActivity main = mainOf("13800000024", "周园");
        final CommercialFragment park = parksTab(main);
        locate(park, "广东省", "深圳市", "南山区");
        waitFor("parks of 南山区", () -> texts(park.getView()).contains("深圳湾科技生态园"));
        String shown = texts(park.getView());
        assertTrue(shown, shown.contains("南山区") && shown.contains("电子信息"));
        assertFalse(shown, shown.contains("苏州纳米城"));

        // a park row opens its page
        park.getView().findViewById(R.id.myItemLL).performClick();
        CommandWebActivity web = follow(main, CommandWebActivity.class);
        assertTrue(texts(web), texts(web).contains("项目详情"));
        assertEquals(server.url() + "/mh5/garden/7.html", shadowOf((WebView) web.findViewById(R.id.myWebView)).getLastLoadedUrl());
    }

    @Test
    public void withoutAFixTheHeldAreaIsListedAndUnknownNamesFallBack() {
        MainActivity main = mainOf("13800000124", "钱园");
        final CommercialFragment park = parksTab(main);
        // the device cannot locate: the list loads with no names, the server's default area
        AMapLocation failed = new AMapLocation("gps");
        failed.setErrorCode(12);
        park.mLocationListener.onLocationChanged(failed);
        waitFor("default area", () -> texts(park.getView()).contains("苏州纳米城"));
        // a district without parks: its city's parks
        locate(park, "上海市", "上海市", "闵行区");
        waitFor("parks of 上海", () -> texts(park.getView()).contains("张江高科技园区"));
        assertFalse(texts(park.getView()).contains("苏州纳米城"));
    }

    @Test
    public void theAreaPageWaitsForTheListAndAFailedAddressLookupListsTheHeldArea() {
        MainActivity main = mainOf("13800000224", "孙园");
        final CommercialFragment park = parksTab(main);
        // 本地概况 before any list has come: nothing to open yet
        park.getView().findViewById(R.id.bdgkLL).performClick();

        // a fix, but AMap's address lookup cannot be reached: the held area (none, so the server's default) is listed
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(22.53);
        fix.setLongitude(113.95);
        fix.setErrorCode(0);
        park.mLocationListener.onLocationChanged(fix);
        waitFor("default area", () -> texts(park.getView()).contains("苏州纳米城"));
        park.getView().findViewById(R.id.bdgkLL).performClick();
        CommandWebActivity web = follow(main, CommandWebActivity.class);
        assertEquals(server.url() + "/mh5/area/320571/desc.html", shadowOf((WebView) web.findViewById(R.id.myWebView)).getLastLoadedUrl());
    }

    @Test
    public void whenOfflineTheSpinnerStopsAndTheNextPageIsAskedForAgain() {
        for (int i = 1; i <= 10; i++) {
            Map<String, String> garden = new HashMap<>();
            garden.put("id", "" + (100 + i));
            garden.put("area", "320571");
            garden.put("name", "苏州园区" + i);
            garden.put("industry", "2");
            server.store().gardens.add(garden);
        }
        MainActivity main = mainOf("13800000324", "吴园");
        final CommercialFragment park = parksTab(main);
        AMapLocation failed = new AMapLocation("gps");
        failed.setErrorCode(12);
        park.mLocationListener.onLocationChanged(failed);
        final RecyclerView list = park.getView().findViewById(R.id.recycler_view);
        waitFor("first page", () -> list.getAdapter().getItemCount() == 1 + 10);

        // the list is scrolled to its end while offline, then again once back online
        System.setProperty("baike.server", "http://127.0.0.1:1");
        park.onLoadMore();
        settle();
        System.setProperty("baike.server", server.url());
        park.onLoadMore();
        waitFor("second page", () -> list.getAdapter().getItemCount() == 1 + 12);

        // pulled to refresh while offline
        System.setProperty("baike.server", "http://127.0.0.1:1");
        final SwipeRefreshLayout swipe = park.getView().findViewById(R.id.swipe_container);
        swipe.setRefreshing(true);
        park.onRefresh();
        waitFor("spinner stopped", () -> !swipe.isRefreshing());
    }

    @Test
    public void leavingTheTabBeforeTheListComesAndComingBackListsTheParks() {
        MainActivity main = mainOf("13800000424", "郑园");
        final CommercialFragment park = parksTab(main);
        AMapLocation failed = new AMapLocation("gps");
        failed.setErrorCode(12);
        park.mLocationListener.onLocationChanged(failed);
        // the user goes two tabs away before the list comes: the pager lets the parks view go (on a device it
        // does so when the page leaves its offscreen limit), then the list arrives
        main.getSupportFragmentManager().beginTransaction().detach(park).commitNow();
        settle();
        // back on the tab, the device still cannot locate: the default area is listed
        main.getSupportFragmentManager().beginTransaction().attach(park).commitNow();
        park.mLocationListener.onLocationChanged(failed);
        waitFor("parks", () -> texts(park.getView()).contains("苏州纳米城"));
    }
}
