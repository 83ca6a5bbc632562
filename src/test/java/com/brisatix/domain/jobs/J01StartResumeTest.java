/*
 * Checks what the launch screen does with a session already saved on the device. A valid session
 * reaches the main tabs, and each start rewrites the locally cached friends from the server. A
 * revoked token or an unreachable server sends the user to the login screen with a toast. Each
 * test first sets up users in the test server's store, then launches SplashActivity and follows it
 * to the screen it opens, reading results through UserInfoDao and the saved loginId preference.
 */
package com.brisatix.domain.jobs;

import com.brisatix.domain.AppTestSupport;
import com.brisatix.domain.Dao.UserFriendInfo;
import com.brisatix.domain.Dao.dataBase.UserInfoDao;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.ui.SplashActivity;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;
import com.zalrifen.network.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class J01StartResumeTest extends AppTestSupport {

    @Test
    public void savedSessionOpensTheMainTabs() {
        MainActivity main = mainOf("13800000001", "张三");
        assertTrue(texts(main), texts(main).contains("首页"));
        // the friend list was saved on the device, with the message assistant
        assertNotNull(new UserInfoDao(main).query("0000000001"));
    }

    @Test
    public void eachStartRefreshesTheCachedFriends() {
        Store.User friend = server.store().createUser("13800000012");
        // The friend gets the progress value that fully set-up accounts have in these tests, plus
        // a nickname to compare against the local cache.
        friend.progress = 10;
        friend.nickName = "王五";
        MainActivity main = mainOf("13800000013", "赵六");
        // The friendship is created only after the first start, so the cache can learn of this
        // friend only from the next launch.
        server.store().befriend(server.store().userByPhone("13800000013"), friend);
        follow(launch(SplashActivity.class), MainActivity.class);
        assertEquals("王五", new UserInfoDao(main).query(friend.id).getNick());
        // Only the server's copy changes here; the following launch must overwrite the cached nick
        // rather than keep the old one.
        friend.nickName = "王五五";
        follow(launch(SplashActivity.class), MainActivity.class);
        assertEquals("王五五", new UserInfoDao(main).query(friend.id).getNick());
    }

    @Test
    public void tokenTheServerRejectsOpensTheLoginScreen() {
        loginBySms("13800000011");
        Store.User user = server.store().userByPhone("13800000011");
        // The user looks fully set up, so the revoked token is the only reason left to land on the
        // login screen.
        user.progress = 10;
        server.store().revoke(user);
        SplashActivity splash = launch(SplashActivity.class);
        assertNotNull(follow(splash, LoginActivity.class));
        assertEquals("登录过期，请重新登录", lastToast());
        // An empty loginId shows the saved session was dropped, not merely skipped.
        assertEquals("", SPUtils.get(RuntimeEnvironment.getApplication(), "loginId", ""));
    }

    @Test
    public void aFriendCachedAsTrashedIsKeptWhenTheServerListsItAsNot() {
        Store.User friend = server.store().createUser("13800000014");
        friend.progress = 10;
        friend.nickName = "孙七";
        MainActivity main = mainOf("13800000015", "周八");
        server.store().befriend(server.store().userByPhone("13800000015"), friend);
        follow(launch(SplashActivity.class), MainActivity.class);
        UserInfoDao dao = new UserInfoDao(main);
        UserFriendInfo cached = dao.query(friend.id);
        // The trash flag is set only in the local database; the server still lists this friend as
        // a normal friend.
        cached.setTrash(true);
        dao.update(cached);
        follow(launch(SplashActivity.class), MainActivity.class);
        assertNotNull(dao.query(friend.id));
        // After the refresh the row still exists and carries the server's flag instead of the
        // local one.
        assertFalse(dao.query(friend.id).isTrash());
    }

    @Test
    public void aNetworkErrorOnStartOpensTheLoginScreen() {
        loginBySms("13800000016");
        // Port 1 on the loopback address is expected to refuse connections, so the start's
        // requests fail and the network error toast is shown.
        System.setProperty("baike.server", "http://127.0.0.1:1");
        assertNotNull(follow(launch(SplashActivity.class), LoginActivity.class));
        assertEquals("网络出错,请检查网络连接", lastToast());
    }
}
