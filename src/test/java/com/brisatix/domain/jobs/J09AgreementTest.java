/*
 * The agreement link on the login screen opens CommandWebActivity with the agreement title, and
 * its WebView is checked to have loaded the agreement page's address.
 */
package com.brisatix.domain.jobs;

import android.webkit.WebView;

import com.brisatix.domain.AppTestSupport;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;
import com.brisatix.domain.webActivity.CommandWebActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J09AgreementTest extends AppTestSupport {

    @Test
    public void agreementLinkOpensTheAgreementPage() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.selectXy);
        CommandWebActivity web = follow(login, CommandWebActivity.class);
        assertTrue(texts(web), texts(web).contains("用户注册协议"));
        // The expected address is a fixed string rather than one built from the test server's url,
        // so it checks the address the app uses.
        assertEquals("http://api.app-host.example/mh5/reg_doc.do",
                shadowOf((WebView) web.findViewById(R.id.myWebView)).getLastLoadedUrl());
    }
}
