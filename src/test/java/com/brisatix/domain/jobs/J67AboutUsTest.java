package com.brisatix.domain.jobs;

import android.view.View;
import android.webkit.WebView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.webActivity.CommandWebActivity;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J67AboutUsTest extends MeTabSupport {

    @Test
    public void theAboutPageIsShown() throws Exception {
        MainActivity main = meTab("13800000067", "陈关");
        click(main, R.id.aboutUsLL);
        CommandWebActivity web = follow(main, CommandWebActivity.class);
        assertTrue(texts(web), texts(web).contains("关于我们"));
        assertEquals(View.GONE, web.findViewById(R.id.imageview_share).getVisibility());
        String url = shadowOf((WebView) web.findViewById(R.id.myWebView)).getLastLoadedUrl();
        assertEquals("http://api.sample.example//mh5/about.do", url);

        // the page the web view asks for, as the server (the setting's address, path kept) serves it
        try (InputStream in = new URL(server.url() + url.substring("http://api.sample.example".length())).openStream()) {
            String html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(html, html.contains("关于我们") && html.contains("版本 1.11"));
        }
    }
}
