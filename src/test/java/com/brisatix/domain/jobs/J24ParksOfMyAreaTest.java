package com.brisatix.domain.jobs;

import android.webkit.WebView;

import com.amap.api.location.AMapLocation;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.fragment.CommercialFragment;
import com.brisatix.domain.webActivity.CommandWebActivity;

import org.junit.Test;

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
}
