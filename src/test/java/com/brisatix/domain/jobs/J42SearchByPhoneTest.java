/*
 * Checks searching for people in KuozhanSeekActivity. Text typed into ssEt is sent by clicking
 * ssTv, and matches are listed in a RecyclerView. A row's add button either adds at once, asks for
 * a reason and sends a request, or is refused because the user is already a friend. After a
 * successful add or request the search runs again, which the tests see as the row or the empty
 * view coming back. The last test checks that loading more appends the second page instead of
 * replacing the first.
 */
package com.brisatix.domain.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.myActivity.Login.insertFriend.KuoZhanActivity;
import com.brisatix.domain.ui.myActivity.Login.seekUI.KuozhanSeekActivity;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class J42SearchByPhoneTest extends PulseSupport {

    @Test
    public void personFoundByPhoneIsAdded() {
        MainActivity main = mainOf("13800000001", "张三");
        Store store = server.store();
        Store.User me = me("13800000001");
        Store.User open = other("13900000006", "钱七");
        open.joinState = 2;
        other("13900000007", "孙八");
        tap(pulse(main), R.id.kzrmLL);
        KuoZhanActivity discover = follow(main, KuoZhanActivity.class);
        click(discover, R.id.seekLL);
        final KuozhanSeekActivity seek = follow(discover, KuozhanSeekActivity.class);
        final RecyclerView list = seek.findViewById(R.id.recycler_view);

        // The full number matches only 钱七, so 孙八 must not be listed.
        type(seek, R.id.ssEt, "13900000006");
        click(seek, R.id.ssTv);
        waitFor("found", () -> row(list, "钱七") != null);
        assertNull(row(list, "孙八"));
        row(list, "钱七").findViewById(R.id.addFriend).performClick();
        waitFor("added", () -> "申请成功".equals(lastToast()));
        assertTrue(store.isFriend(me, open) && store.isFriend(open, me));
        // After 钱七 becomes a friend, the repeated search is expected to list nobody, showing wztLL
        // with "暂无相关人脉".
        waitFor("searched again", () -> seek.findViewById(R.id.wztLL).getVisibility() == View.VISIBLE);
        assertTrue(texts(seek), texts(seek).contains("暂无相关人脉"));
    }

    @Test
    public void requestNeedsAReasonAndIsNotSentTwiceAsFriend() {
        mainOf("13800000001", "张三");
        Store store = server.store();
        Store.User strict = other("13900000007", "孙八");
        final KuozhanSeekActivity seek = launch(KuozhanSeekActivity.class);
        final RecyclerView list = seek.findViewById(R.id.recycler_view);
        // A prefix of 孙八's number is enough to find him.
        type(seek, R.id.ssEt, "1390000000");
        click(seek, R.id.ssTv);
        waitFor("found", () -> row(list, "孙八") != null);

        row(list, "孙八").findViewById(R.id.addFriend).performClick();
        // A reason of one space is refused with a toast and stores no notice.
        answer(" ");
        assertEquals("请填写申请理由", lastToast());
        assertTrue(store.notifies.isEmpty());

        row(list, "孙八").findViewById(R.id.addFriend).performClick();
        answer("合作伙伴");
        waitFor("request sent", () -> "申请成功".equals(lastToast()));
        // The stored notice keeps the typed reason as its digest.
        assertEquals("合作伙伴", store.notifies.get(0).digest);
        // a sent request searches again: the row comes back with the new answer
        waitFor("searched again", () -> row(list, "孙八") != null);

        // The friendship is made after the search, so the row still offers an add button, and the
        // server's refusal must add no second notice.
        store.befriend(me("13800000001"), strict);
        row(list, "孙八").findViewById(R.id.addFriend).performClick();
        answer("再次申请");
        waitFor("refused", () -> "对方已是您的好友".equals(lastToast()));
        assertEquals(1, store.notifies.size());
    }

    @Test
    public void loadingMoreKeepsTheFirstPage() {
        mainOf("13800000001", "张三");
        for (int i = 10; i <= 20; i++) {
            other("139000000" + i, "用户" + i);
        }
        final KuozhanSeekActivity seek = launch(KuozhanSeekActivity.class);
        final RecyclerView list = seek.findViewById(R.id.recycler_view);
        type(seek, R.id.ssEt, "139");
        click(seek, R.id.ssTv);
        waitFor("first page", () -> list.getAdapter().getItemCount() == 10);
        // the list is scrolled to its end
        seek.onLoadMore();
        waitFor("second page", () -> list.getAdapter().getItemCount() == 11);
    }
}
