/*
 * Covers the add-friend button on a profile for two kinds of target. For a target left with its
 * default joinState, tapping add asks for a reason and sends a request notice without creating a
 * friendship. For a target with joinState 2, the add goes straight through: the friendship is
 * stored on the server and the user is saved into the local UserInfoDao table. The second test
 * checks that neither a blank reason nor a block by the target sends any notice.
 */
package com.brisatix.domain.jobs;

import android.view.View;

import com.brisatix.domain.Dao.dataBase.UserInfoDao;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.ProfileActivity;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class J46AddFromProfileTest extends ProfileSupport {

    @Test
    public void requestGoesToWhoAsksForItOthersBecomeFriends() throws Exception {
        Store.User li = other("13900000002", "李四");
        Store.User wang = other("13900000003", "王五");
        // The second half of the test relies on this joinState value to take the direct-add path.
        wang.joinState = 2;
        MainActivity main = mainOf("13800000001", "张三");
        Store.User me = server.store().userByPhone("13800000001");

        ProfileActivity asks = profile(main, li);
        click(asks, R.id.addFriendLL);
        answer("我是张三");
        waitFor("request", () -> "申请成功".equals(lastToast()));
        Store.Notify sent = server.store().notifies.get(0);
        // The first notice is compared as sender>receiver:reason in one string, so a failure shows
        // all three parts at once.
        assertEquals(me.id + ">" + li.id + ":我是张三", sent.from + ">" + sent.to + ":" + sent.digest);
        assertTrue(li.notify);
        assertTrue(li.friends.isEmpty());

        ProfileActivity open = profile(main, wang);
        click(open, R.id.addFriendLL);
        waitFor("added", () -> "添加成功".equals(lastToast()));
        assertTrue(server.store().isFriend(me, wang));
        assertEquals(View.VISIBLE, open.findViewById(R.id.settingLL).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.addFriendLL).getVisibility());
        assertNotNull(new UserInfoDao(open).query(wang.id));
        assertTrue(texts(profile(main, wang)).contains("发消息"));
    }

    @Test
    public void emptyReasonOrABlockSendsNothing() throws Exception {
        Store.User li = other("13900000002", "李四");
        MainActivity main = mainOf("13800000001", "张三");
        ProfileActivity asks = profile(main, li);
        click(asks, R.id.addFriendLL);
        // A single space counts as empty, so the reason prompt refuses it with a toast before any
        // request is made.
        answer(" ");
        assertEquals("请填写申请理由", lastToast());

        // When the target has blocked the asker, nothing is stored as a notice. settle() lets the
        // request finish before the count is checked.
        li.blacks.add(server.store().userByPhone("13800000001").id);
        click(asks, R.id.addFriendLL);
        answer("我是张三");
        settle();
        assertEquals(0, server.store().notifies.size());
    }
}
