/*
 * Checks that the about row opens CommandWebActivity titled 关于我们, with the share icon hidden and
 * the WebView loading the about page from the stub server's base URL.
 */
package com.brisatix.domain.jobs;

import android.view.View;
import android.webkit.WebView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.webActivity.CommandWebActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J67AboutUsTest extends MeTabSupport {

    @Test
    public void theAboutPageIsShown() {
        MainActivity main = meTab("13800000067", "陈关");
        click(main, R.id.aboutUsLL);
        CommandWebActivity web = follow(main, CommandWebActivity.class);
        assertTrue(texts(web), texts(web).contains("关于我们"));
        assertEquals(View.GONE, web.findViewById(R.id.imageview_share).getVisibility());
        // The expected URL keeps the double slash, so the base URL and the path are joined
        // unchanged; the shadow reports the last URL the WebView was asked to load.
        assertEquals("http://api.sample.example//mh5/about.do",
                shadowOf((WebView) web.findViewById(R.id.myWebView)).getLastLoadedUrl());
    }
}
