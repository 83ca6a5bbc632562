package com.brisatix.domain.jobs;

import android.webkit.WebView;

import com.brisatix.domain.AppTestSupport;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;
import com.brisatix.domain.webActivity.CommandWebActivity;

import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J09AgreementTest extends AppTestSupport {

    @Test
    public void agreementLinkOpensTheServedPage() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.selectXy);
        CommandWebActivity web = follow(login, CommandWebActivity.class);
        assertTrue(texts(web), texts(web).contains("用户注册协议"));
        String url = shadowOf((WebView) web.findViewById(R.id.myWebView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/mh5/reg_doc.do"));
        // the page the WebView asks for, from the server the setting names
        HttpURLConnection page = (HttpURLConnection) new URL(server.url() + new URL(url).getPath()).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType(), page.getContentType().startsWith("text/html"));
        try (InputStream in = page.getInputStream()) {
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(html, html.contains("用户注册协议"));
        }
    }
}
