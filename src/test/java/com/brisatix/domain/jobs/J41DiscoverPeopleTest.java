/*
 * Checks the discover screen KuoZhanActivity, whose first two fragments list suggested people and
 * colleagues in RecyclerViews. The first test sets up users who differ in joinState, shared
 * jobHome, progress and the block list. It then checks who is suggested, and that joinState 2 is
 * added at once while another user needs a reason and only receives a request. The other tests
 * check that suggestions survive a recreate while loading, and how paging and refresh behave.
 * Failures there are caused by pointing the baike.server system property at an address nothing
 * answers on.
 */
package com.brisatix.domain.jobs;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.myActivity.Login.insertFriend.KuoZhanActivity;
import com.brisatix.domain.ui.myActivity.Login.insertFriend.NewFriendActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class J41DiscoverPeopleTest extends PulseSupport {

    /** Pages 0 (推荐) and 1 (同事) are made first, in that order. */
    private static RecyclerView page(KuoZhanActivity screen, int position) {
        // getView() is null until a fragment's view is created, so this works only once both pages
        // have views.
        return screen.getSupportFragmentManager().getFragments().get(position)
                .getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void suggestedPeopleAreAddedOrAsked() {
        MainActivity main = mainOf("13800000001", "张三");
        Store store = server.store();
        Store.User me = me("13800000001");
        Store.User open = other("13900000006", "钱七");
        open.joinState = 2;
        Store.User strict = other("13900000007", "孙八");
        Store.User colleague = other("13900000008", "周九");
        colleague.jobHome = me.jobHome;
        other("13900000009", "吴十").progress = 2;
        me.blacks.add(other("13900000010", "郑十一").id);
        View tab = pulse(main);

        tap(tab, R.id.kzrmLL);
        KuoZhanActivity screen = follow(main, KuoZhanActivity.class);
        final RecyclerView good = page(screen, 0);
        waitFor("suggestions", () -> row(good, "周九") != null && row(good, "孙八") != null);
        // Each row shows its mutual-friend count and an add button, and 钱七 shares no friends with
        // 张三.
        assertTrue(texts(row(good, "钱七")), texts(row(good, "钱七")).contains("0位共同好友 | 加好友"));
        // neither someone still onboarding nor someone I blocked is suggested
        assertNull(row(good, "吴十"));
        assertNull(row(good, "郑十一"));

        row(good, "钱七").findViewById(R.id.addFriend).performClick();
        waitFor("added", () -> "申请成功".equals(lastToast()));
        // joinState 2 lets 钱七 be added without a request, so the friendship exists on both sides
        // right away.
        assertTrue(store.isFriend(me, open) && store.isFriend(open, me));
        // After the add, the list reloads without 钱七 while the other suggestions stay.
        waitFor("list reloaded", () -> row(good, "周九") != null && row(good, "钱七") == null);
        waitFor("network reloaded", () -> texts(tab).contains("我的好友 | 1人"));

        row(good, "孙八").findViewById(R.id.addFriend).performClick();
        // 孙八 gets a reason dialog, and the answer becomes a request that sets his notify flag but
        // makes no friendship.
        answer("我是张三");
        waitFor("request sent", () -> strict.notify);
        assertFalse(store.isFriend(me, strict));

        final RecyclerView colleagues = page(screen, 1);
        waitFor("colleagues", () -> row(colleagues, "周九") != null);
        // 周九 shares 张三's jobHome and 孙八 does not, so only 周九 is listed as a colleague.
        assertNull(row(colleagues, "孙八"));

        // the other user sees the request
        View theirTab = pulse(mainOf("13900000007", "孙八"));
        // Logged in as 孙八, the dot shows, and his requests list shows 张三 with the typed reason and
        // a "查看" button.
        assertEquals(View.VISIBLE, theirTab.findViewById(R.id.xpyImg).getVisibility());
        final NewFriendActivity requests = launch(NewFriendActivity.class);
        waitFor("request", () -> texts(requests).contains("张三 | 我是张三 | 查看"));
    }

    /** The list scrolled to its end: all rows laid out, the scroll settles. */
    private static void scrollToEnd(RecyclerView list) {
        // At 480 by 8000 pixels every row is laid out. The idle state is then passed to
        // onScrollStateChanged directly, because no real scroll happens.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void turningTheScreenWhileSuggestionsLoadKeepsThem() {
        mainOf("13800000001", "张三");
        other("13900000006", "钱七");
        ActivityController<KuoZhanActivity> screen;
        // the server answers only after the screen has turned
        synchronized (server.store()) {
            screen = Robolectric.buildActivity(KuoZhanActivity.class).setup();
            screen.recreate();
        }
        final RecyclerView good = page(screen.get(), 0);
        waitFor("suggestions", () -> row(good, "钱七") != null);
    }

    @Test
    public void loadingMoreAddsOnlyTheNextPageAndAFailedLoadEnds() {
        MainActivity main = mainOf("13800000001", "张三");
        Store.User me = me("13800000001");
        // Eleven users, numbered 10 to 20, share 张三's jobHome: one more than the colleagues page's
        // first 10.
        for (int i = 10; i <= 20; i++) {
            other("139000000" + i, "同事" + i).jobHome = me.jobHome;
        }
        tap(pulse(main), R.id.kzrmLL);
        KuoZhanActivity screen = follow(main, KuoZhanActivity.class);
        final RecyclerView good = page(screen, 0);
        waitFor("suggestions", () -> good.getAdapter().getItemCount() == 11);
        // 推荐 comes whole: its end loads nothing more
        scrollToEnd(good);
        settle();
        // All 11 suggestions came at once, so scrolling to the end must not change the count.
        assertEquals(11, good.getAdapter().getItemCount());

        final RecyclerView colleagues = page(screen, 1);
        // The colleagues page shows only the first 10 of the 11.
        waitFor("first page", () -> colleagues.getAdapter().getItemCount() == 10);
        // the next page fails while offline, and loads when tried again
        System.setProperty("baike.server", "http://127.0.0.1:1");
        scrollToEnd(colleagues);
        settle();
        System.setProperty("baike.server", server.url());
        scrollToEnd(colleagues);
        waitFor("second page", () -> colleagues.getAdapter().getItemCount() == 11);

        // pulled down to refresh while offline
        Fragment page = screen.getSupportFragmentManager().getFragments().get(1);
        final SwipeRefreshLayout swipe = page.getView().findViewById(R.id.swipe_container);
        System.setProperty("baike.server", "http://127.0.0.1:1");
        // The spinner is switched on by hand, and onRefresh is called on the fragment, which
        // implements the listener. The refresh fails offline and must still stop the spinner.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) page).onRefresh();
        waitFor("spinner stops", () -> !swipe.isRefreshing());
    }
}
