package com.brisatix.domain;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.brisatix.domain.fragment.CommercialFragment;
import com.brisatix.domain.fragment.HomeFragment;
import com.brisatix.domain.fragment.MeFragment;
import com.brisatix.domain.fragment.PulseFragment;
import com.brisatix.domain.fragment.TIMFragment;
import com.brisatix.domain.ui.SplashActivity;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launcher without a saved login asks to log in; a logged-in user's main screen opens each of its tabs. */
public class MainTabsTest extends AppTestSupport {

    @Test
    public void withoutASavedLoginTheLauncherShowsLogin() {
        LoginActivity login = follow(launch(SplashActivity.class), LoginActivity.class);
        assertTrue(texts(login), texts(login).contains("获取验证码"));
    }

    @Test
    public void eachTabOpensItsScreen() {
        MainActivity main = mainOf("13800000002", "李四");
        ViewPager pager = main.findViewById(R.id.myViewPager);
        int[] buttons = {R.id.rb_sy, R.id.rb_yq, R.id.rb_lt, R.id.rb_sm, R.id.rb_wd};
        Class<?>[] screens = {HomeFragment.class, CommercialFragment.class, TIMFragment.class, PulseFragment.class,
                MeFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            click(main, buttons[i]);
            settle();
            assertEquals(i, pager.getCurrentItem());
            Fragment shown = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getClass() == screens[pager.getCurrentItem()]).findFirst().get();
            assertTrue(shown.isAdded() && shown.getView() != null);
        }
    }
}
