/*
 * Robolectric tests of the policy-article list that the home screen's selectMore control opens,
 * which has two ViewPager pages, each showing one article type from the stub server's store. Each
 * test signs in through home with its own phone number, reaches the list and reads rows back as
 * rendered text through page or picture. The tests cover ordering, opening an article, paging,
 * failed requests, rotation and refresh. To cause failures they point the baike.server property at
 * an address where nothing answers, then restore server.url() before the next request that must
 * succeed, so the order of these property changes and calls matters.
 */
package com.brisatix.domain.jobs;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.fragment.insertFriendFrg.HomeZXItenFragment;
import com.brisatix.domain.ui.homeUI.ZiXunListActivity;
import com.brisatix.domain.webActivity.CommandWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class J14PolicyArticlesTest extends HomeTabSupport {

    @Test
    public void bothTabsListTheirArticlesPinnedFirst() {
        MainActivity main = home("13800000014", "张三");
        click(main, R.id.selectMore);
        final ZiXunListActivity list = follow(main, ZiXunListActivity.class);
        assertTrue(texts(list), texts(list).contains("热点政策") && texts(list).contains("政策解读"));

        // Both pages must have rendered before any text is read. page returns "" while a fragment
        // has no view yet, so the wait simply keeps polling.
        waitFor("articles", () -> page(list, 0).contains("长三角") && page(list, 1).contains("一图读懂"));
        String hot = page(list, 0);
        // 置顶 first, then by date; only type 1 here
        assertTrue(hot, hot.indexOf("苏州工业园区出台") < hot.indexOf("国务院关于") && hot.indexOf("国务院关于") < hot.indexOf("长三角"));
        // A row shows its pinned and hot markers, and its date and source joined by two spaces.
        assertTrue(hot, hot.contains("置顶") && hot.contains("热门") && hot.contains("2019-03-20  新华网"));
        // Each page holds only its own type: the 一图读懂 article belongs to page 1, and the 长三角
        // article to page 0.
        assertFalse(hot, hot.contains("一图读懂"));
        assertFalse(page(list, 1).contains("长三角"));

        ((ViewPager) list.findViewById(R.id.myViewPager)).setCurrentItem(1);
        // A tap on a page-1 row opens the web screen with webUrl built from server.url() and the
        // article's path under /mh5/article/.
        tapRow(list, R.id.myItemLL, "专家解读");
        assertEquals(server.url() + "/mh5/article/5.html", follow(list, CommandWebActivity.class).getIntent().getStringExtra("webUrl"));
    }

    @Test
    public void pagesComeBackAfterATurnAndAFailedPageIsAskedForAgain() {
        // Ten extra unpinned type-1 articles with ids 101 to 110, so the hot page has more than
        // one page to load.
        for (int i = 1; i <= 10; i++) {
            Map<String, String> a = new HashMap<>();
            a.put("id", "" + (100 + i));
            a.put("type", "1");
            a.put("status", "0");
            a.put("title", "园区政策第" + i + "期");
            a.put("source", "新华网");
            a.put("date", "2019-02-" + (10 + i));
            server.store().articles.add(a);
        }
        MainActivity main = home("13800000114", "张三");
        click(main, R.id.selectMore);
        // The activity is built through a controller rather than follow so that the test can
        // recreate it and later drive pause, stop and destroy itself.
        final ActivityController<ZiXunListActivity> list = Robolectric.buildActivity(ZiXunListActivity.class, nextIntent(main)).setup();
        // the phone is turned: both pages are made again, each with its own articles
        list.recreate();
        waitFor("articles", () -> page(list.get(), 0).contains("长三角") && page(list.get(), 1).contains("一图读懂"));

        // After recreate, fragment 0 is the hot page.
        HomeZXItenFragment hot = (HomeZXItenFragment) list.get().getSupportFragmentManager().getFragments().get(0);
        final RecyclerView rows = hot.getView().findViewById(R.id.recycler_view);
        final SwipeRefreshLayout swipe = hot.getView().findViewById(R.id.swipe_container);
        // The first page is expected to hold 10 rows. The wait at 82 expects 13 in all, so three
        // type-1 articles come from the store's own data.
        waitFor("first page", () -> rows.getAdapter().getItemCount() == 10);
        // no network while scrolling on: that page is asked for again later
        System.setProperty("baike.server", "http://127.0.0.1:1");
        // This load-more fails. settle lets the failure finish before the address is restored.
        hot.onLoadMore();
        settle();
        System.setProperty("baike.server", server.url());
        // If the failed page had counted as loaded, this call would ask for page three and find
        // nothing. Reaching 13 rows (10 + 3) shows that page two was asked for again.
        hot.onLoadMore();
        waitFor("second page", () -> rows.getAdapter().getItemCount() == 13);

        // no network while pulling down: the spinner stops
        System.setProperty("baike.server", "http://127.0.0.1:1");
        // The spinner is switched on by hand, so the wait that follows can only pass if the
        // failure path turns it off.
        swipe.setRefreshing(true);
        hot.onRefresh();
        waitFor("pull ends", () -> !swipe.isRefreshing());

        // the user leaves while the list is loading (the server answers once the screen is gone)
        System.setProperty("baike.server", server.url());
        // Holding the store's lock keeps any server code that synchronizes on the store from
        // answering until the screen has been destroyed.
        synchronized (server.store()) {
            hot.onRefresh();
            click(list.get(), R.id.backLL);
            list.pause().stop().destroy();
        }
        // The late answer is delivered to a destroyed screen here. The test passes as long as
        // nothing throws.
        settle();
    }

    @Test
    public void aPinnedArticleShowsOnlyItsOwnPictures() {
        // Every article is pinned and has three pictures, so the top rows use the three-picture
        // layout.
        for (Map<String, String> a : server.store().articles) {
            a.put("status", "1");
            a.put("images", "3");
        }
        MainActivity main = home("13800000214", "张三");
        click(main, R.id.selectMore);
        ZiXunListActivity list = follow(main, ZiXunListActivity.class);
        final View root = list.getWindow().getDecorView();
        // the two rows on screen
        final String[] titles = {"苏州工业园区出台支持新能源产业发展若干政策", "国务院关于进一步优化营商环境的意见"};
        // The third image view of both top rows must have a drawable.
        waitFor("three pictures each", () -> picture(root, titles[0], R.id.img_tag3) != null && picture(root, titles[1], R.id.img_tag3) != null);

        // the articles now have one picture each; the user pulls the list down
        for (Map<String, String> a : server.store().articles) {
            a.put("images", "1");
            // The new titles tell refreshed rows apart from old ones, so the wait cannot pass on
            // stale rows.
            a.put("title", a.get("title") + "（更新）");
        }
        ((HomeZXItenFragment) list.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        for (final String title : titles) {
            // A reused row must not keep pictures from its earlier three-picture binding. Only
            // img_tag1 may hold a drawable.
            waitFor(title, () -> picture(root, title + "（更新）", R.id.img_tag1) != null);
            assertNull(picture(root, title + "（更新）", R.id.img_tag2));
            assertNull(picture(root, title + "（更新）", R.id.img_tag3));
        }
    }

    /** The picture the article row titled title shows in the image view id, or null. */
    private static Drawable picture(View root, String title, int id) {
        View row = row(root, R.id.myItemLL, title);
        // row gives null when no row with that title is on screen, and this method then gives null
        // as well.
        return row == null ? null : ((ImageView) row.findViewById(id)).getDrawable();
    }

    /**
     * Gives "" when there are fewer fragments than index + 1 or the fragment has no view yet,
     * which keeps waitFor conditions simply false rather than failing.
     */
    private static String page(ZiXunListActivity list, int index) {
        List<Fragment> pages = list.getSupportFragmentManager().getFragments();
        View view = pages.size() > index ? pages.get(index).getView() : null;
        return view == null ? "" : texts(view);
    }
}
