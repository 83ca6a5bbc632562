/*
 * Covers login with phone and password on PassWordLoginActivity. A correct pair goes through
 * SplashActivity to the main tabs and saves the account's id as loginId. A short phone or short
 * password is refused locally, and a wrong password is refused by the server and saves no loginId.
 */
package com.brisatix.domain.jobs;

import android.widget.CheckBox;

import com.brisatix.domain.AppTestSupport;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.SplashActivity;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;
import com.brisatix.domain.ui.myActivity.Login.PassWordLoginActivity;
import com.zalrifen.network.utils.MD5Util;
import com.zalrifen.network.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class J03PasswordLoginTest extends AppTestSupport {

    /**
     * Creates a set-up account whose stored password is the MD5 hash of pwd. It then opens the
     * password screen from the login screen's pwdText link and ticks the agreement box, so each
     * test only has to type and submit.
     */
    private PassWordLoginActivity passwordScreen(String phone, String pwd) {
        Store.User user = server.store().createUser(phone);
        server.store().setPassword(user, MD5Util.MD5(pwd));
        user.progress = 10;
        user.userType = 1;
        user.nickName = "李四";
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.pwdText);
        PassWordLoginActivity screen = follow(login, PassWordLoginActivity.class);
        ((CheckBox) screen.findViewById(R.id.myCheck)).setChecked(true);
        return screen;
    }

    @Test
    public void phoneAndPasswordOpenTheMainTabs() {
        PassWordLoginActivity screen = passwordScreen("13800000031", "abc12345");
        type(screen, R.id.myPhone, "13800000031");
        type(screen, R.id.myPhoneCode, "abc12345");
        click(screen, R.id.myLogin);
        // A successful password login starts SplashActivity again, which then opens the main tabs.
        MainActivity main = follow(follow(screen, SplashActivity.class), MainActivity.class);
        assertTrue(texts(main), texts(main).contains("首页"));
        assertEquals(server.store().userByPhone("13800000031").id, SPUtils.get(RuntimeEnvironment.getApplication(), "loginId", ""));
    }

    @Test
    public void badInputAndWrongPasswordAreRefused() {
        PassWordLoginActivity screen = passwordScreen("13800000032", "abc12345");
        // Seven digits is too short for a phone number, and this is refused before the password is
        // looked at.
        type(screen, R.id.myPhone, "1380000");
        type(screen, R.id.myPhoneCode, "abc12345");
        click(screen, R.id.myLogin);
        assertEquals("请输入正确的手机号", lastToast());
        type(screen, R.id.myPhone, "13800000032");
        // Five characters is below the six-character minimum named in the toast.
        type(screen, R.id.myPhoneCode, "abc12");
        click(screen, R.id.myLogin);
        assertEquals("密码不能小于6位", lastToast());
        // Nine characters pass the local checks but do not match the stored hash, so only the
        // server can refuse this one.
        type(screen, R.id.myPhoneCode, "abc123456");
        click(screen, R.id.myLogin);
        waitFor("refusal", () -> "账号或密码错误".equals(lastToast()));
        // A refused login leaves no loginId behind.
        assertEquals("", SPUtils.get(RuntimeEnvironment.getApplication(), "loginId", ""));
    }
}
