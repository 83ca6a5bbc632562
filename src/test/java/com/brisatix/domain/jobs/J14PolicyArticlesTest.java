package com.brisatix.domain.jobs;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.homeUI.ZiXunListActivity;
import com.brisatix.domain.webActivity.CommandWebActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class J14PolicyArticlesTest extends HomeTabSupport {

    @Test
    public void bothTabsListTheirArticlesPinnedFirst() {
        MainActivity main = home("13800000014", "张三");
        click(main, R.id.selectMore);
        final ZiXunListActivity list = follow(main, ZiXunListActivity.class);
        assertTrue(texts(list), texts(list).contains("热点政策") && texts(list).contains("政策解读"));

        waitFor("articles", () -> page(list, 0).contains("长三角") && page(list, 1).contains("一图读懂"));
        String hot = page(list, 0);
        // 置顶 first, then by date; only type 1 here
        assertTrue(hot, hot.indexOf("苏州工业园区出台") < hot.indexOf("国务院关于") && hot.indexOf("国务院关于") < hot.indexOf("长三角"));
        assertTrue(hot, hot.contains("置顶") && hot.contains("热门") && hot.contains("2019-03-20  新华网"));
        assertFalse(hot, hot.contains("一图读懂"));
        assertFalse(page(list, 1).contains("长三角"));

        ((ViewPager) list.findViewById(R.id.myViewPager)).setCurrentItem(1);
        tapRow(list, R.id.myItemLL, "专家解读");
        assertEquals(server.url() + "/mh5/article/5.html", follow(list, CommandWebActivity.class).getIntent().getStringExtra("webUrl"));
    }

    private static String page(ZiXunListActivity list, int index) {
        List<Fragment> pages = list.getSupportFragmentManager().getFragments();
        View view = pages.size() > index ? pages.get(index).getView() : null;
        return view == null ? "" : texts(view);
    }
}
