/*
 * Opens H5 detail pages in CommandWebActivity from the home tab. A recommended project opens its
 * project page, whose HTML from the test server names the project. Sharing wraps a send intent in
 * a chooser, and the send text ends with that page's address. A news image opens its article. The
 * second test drives the WebViewClient through a redirect to check that the number of showing
 * dialogs returns to its count from before the redirect.
 */
package com.brisatix.domain.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.webActivity.CommandWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J13H5DetailShareTest extends HomeTabSupport {

    @Test
    public void projectPageIsSharedAndNewsOpensItsArticle() throws Exception {
        MainActivity main = home("13800000013", "张三");
        tapItem(main.findViewById(R.id.myListPro), "纳米新材料产业化基地招商");
        CommandWebActivity web = follow(main, CommandWebActivity.class);

        assertTrue(texts(web), texts(web).contains("项目详情"));
        String url = shadowOf((WebView) web.findViewById(R.id.myWebView)).getLastLoadedUrl();
        assertEquals(server.url() + "/mh5/project/1.html", url);
        String page = fetch(url);
        assertTrue(page, page.contains("纳米新材料产业化基地招商") && page.contains("苏州工业园区"));

        click(web, R.id.ll_share);
        Intent chooser = nextIntent(web);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).endsWith(url));

        // a news image opens its article
        click(main, R.id.image_1);
        CommandWebActivity news = follow(main, CommandWebActivity.class);
        assertTrue(texts(news), texts(news).contains("资讯详情"));
        page = fetch(shadowOf((WebView) news.findViewById(R.id.myWebView)).getLastLoadedUrl());
        assertTrue(page, page.contains("苏州工业园区出台支持新能源产业发展若干政策"));
    }

    @Test
    public void aRedirectingPageLeavesNoLoadingDialog() {
        MainActivity main = home("13800000113", "张三");
        click(main, R.id.image_1);
        CommandWebActivity news = follow(main, CommandWebActivity.class);
        // Dialogs already showing are counted first, so the check below only looks at what the
        // redirect adds.
        int shown = showing();
        // the page redirects: it starts twice and finishes once
        WebView view = news.findViewById(R.id.myWebView);
        WebViewClient client = shadowOf(view).getWebViewClient();
        String url = shadowOf(view).getLastLoadedUrl();
        // A redirect arrives as two starts and one finish; a loading dialog opened on each start
        // but closed only once would stay on screen.
        client.onPageStarted(view, url, null);
        client.onPageStarted(view, url + "?from=redirect", null);
        client.onPageFinished(view, url + "?from=redirect");
        assertEquals(shown, showing());
    }

    /**
     * Counts the dialogs still showing among all those Robolectric has recorded as shown.
     */
    private static int showing() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            n += d.isShowing() ? 1 : 0;
        }
        return n;
    }
}
