/*
 * Tests identity choice on CheckDemandActivity, which the start opens when the user's progress is
 * 2. With the list loaded, Next refuses until an item is picked. Picking the first item under the
 * myObj tab leads to the card screen in its government form and updates userType, progress and
 * identityType on the server. With the server unreachable, the tabs must not fail and Next still
 * asks for a choice.
 */
package com.brisatix.domain.jobs;

import android.view.View;
import android.widget.ListView;

import com.brisatix.domain.AppTestSupport;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.SplashActivity;
import com.brisatix.domain.ui.myActivity.Login.CheckDemandActivity;
import com.brisatix.domain.ui.myActivity.Login.SettingPreActivity;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class J07ChooseIdentityTest extends AppTestSupport {

    @Test
    public void governmentIdentityLeadsToTheGovernmentCard() {
        loginBySms("13800000071");
        Store.User user = server.store().userByPhone("13800000071");
        user.progress = 2;
        CheckDemandActivity screen = follow(launch(SplashActivity.class), CheckDemandActivity.class);
        final ListView list = screen.findViewById(R.id.myList);
        // Three identities must be loaded before tapping, or the clicks below would act on an
        // empty list.
        waitFor("identities", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertTrue(texts(screen), texts(screen).contains("企业主"));
        click(screen, R.id.onNext);
        assertEquals("请选择您的身份", lastToast());

        click(screen, R.id.myObj);
        assertTrue(texts(screen), texts(screen).contains("招商局"));
        // The first row under the second tab is picked; the asserts below show it maps to userType
        // 2 and identityType 21.
        list.performItemClick(list.getChildAt(0), 0, 0);
        click(screen, R.id.onNext);
        SettingPreActivity card = follow(screen, SettingPreActivity.class);
        assertTrue(texts(card), texts(card).contains("政府名"));
        // The government form of the card hides the industry row.
        assertEquals(View.GONE, card.findViewById(R.id.IndustryLL).getVisibility());
        assertEquals(2, user.userType);
        assertEquals(3, user.progress);
        assertEquals("21", user.identityType);
    }

    @Test
    public void tabsDoNothingWhileTheIdentityListIsMissing() {
        loginBySms("13800000072");
        System.setProperty("baike.server", "http://127.0.0.1:1");
        CheckDemandActivity screen = launch(CheckDemandActivity.class);
        // The failed identity request is let finish before the tabs are clicked, so they act on a
        // screen with no list data.
        settle();
        click(screen, R.id.myPro);
        click(screen, R.id.myObj);
        click(screen, R.id.onNext);
        assertEquals("请选择您的身份", lastToast());
    }
}
