/*
 * Drives registration on ZhuCeActivity, reached from the password login screen, and checks the
 * server side through the store. A good registration finishes the screen with a toast to log in
 * again and saves the password as its MD5 hash. The password login screen underneath then signs in
 * and goes on to identity choice. A missing agreement, a short password or a wrong code creates no
 * account, and a phone already registered keeps its old password.
 */
package com.brisatix.domain.jobs;

import android.widget.CheckBox;

import com.brisatix.domain.AppTestSupport;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.SplashActivity;
import com.brisatix.domain.ui.myActivity.Login.CheckDemandActivity;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;
import com.brisatix.domain.ui.myActivity.Login.PassWordLoginActivity;
import com.brisatix.domain.ui.myActivity.Login.ZhuCeActivity;
import com.zalrifen.network.utils.MD5Util;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class J04RegisterTest extends AppTestSupport {

    /** 登录页 → 密码登录 → 注册，填好手机号、验证码和密码 */
    private ZhuCeActivity fill(PassWordLoginActivity pwdLogin, String phone, String code, String pwd) {
        click(pwdLogin, R.id.zcLogin);
        ZhuCeActivity zc = follow(pwdLogin, ZhuCeActivity.class);
        assertTrue(texts(zc), texts(zc).contains("用户注册"));
        type(zc, R.id.myPhone, phone);
        click(zc, R.id.button_login_getyzm);
        waitFor("sms code", () -> server.store().smsCode(phone) != null);
        // A null code means typing the one the server actually sent; a test passes a fixed value
        // to force a wrong code.
        type(zc, R.id.myPhoneCode, code != null ? code : server.store().smsCode(phone));
        type(zc, R.id.myPassWord, pwd);
        return zc;
    }

    /**
     * Opens the login screen and follows its password link. The returned screen stays alive
     * beneath registration, so a test can log in on it afterwards.
     */
    private PassWordLoginActivity passwordLogin() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.pwdText);
        return follow(login, PassWordLoginActivity.class);
    }

    @Test
    public void newAccountThenLogsInWithItsPassword() {
        PassWordLoginActivity pwdLogin = passwordLogin();
        ZhuCeActivity zc = fill(pwdLogin, "13800000041", null, "secret88");
        ((CheckBox) zc.findViewById(R.id.myCheck)).setChecked(true);
        click(zc, R.id.myLogin);
        // Registration ends by finishing the screen, which returns to the password login
        // underneath.
        waitFor("registered", () -> zc.isFinishing());
        assertEquals("操作成功,请重新登录", lastToast());
        assertTrue(server.store().checkPassword(server.store().userByPhone("13800000041"), MD5Util.MD5("secret88")));
        // back on the password login: the new account signs in and is asked for its identity
        type(pwdLogin, R.id.myPhone, "13800000041");
        type(pwdLogin, R.id.myPhoneCode, "secret88");
        ((CheckBox) pwdLogin.findViewById(R.id.myCheck)).setChecked(true);
        click(pwdLogin, R.id.myLogin);
        // The new account has not chosen an identity yet, so the start after login leads to
        // CheckDemandActivity instead of the main tabs.
        follow(follow(pwdLogin, SplashActivity.class), CheckDemandActivity.class);
    }

    @Test
    public void noAgreementOrWrongCodeCreatesNoAccount() {
        // A fixed code is passed, so the last submit below is refused as a wrong code.
        ZhuCeActivity zc = fill(passwordLogin(), "13800000042", "12345", "secret88");
        click(zc, R.id.myLogin);
        assertEquals("请同意用户注册协议", lastToast());
        ((CheckBox) zc.findViewById(R.id.myCheck)).setChecked(true);
        // With the box ticked, the next thing refused is the five-character password, locally and
        // with a general toast.
        type(zc, R.id.myPassWord, "12345");
        click(zc, R.id.myLogin);
        assertEquals("请输入正确信息", lastToast());
        type(zc, R.id.myPassWord, "secret88");
        click(zc, R.id.myLogin);
        // Only with agreement and a valid password does the request reach the server, which
        // rejects the code; the screen stays open and no user exists.
        waitFor("refusal", () -> "验证码错误或已过期".equals(lastToast()));
        assertFalse(zc.isFinishing());
        assertNull(server.store().userByPhone("13800000042"));
    }

    @Test
    public void registeringATakenPhoneKeepsItsPassword() {
        // The phone is already taken, with a known password, so the test can check that the
        // refused registration left that password unchanged.
        Store.User user = server.store().createUser("13800000043");
        server.store().setPassword(user, MD5Util.MD5("oldpass1"));
        ZhuCeActivity zc = fill(passwordLogin(), "13800000043", null, "secret88");
        ((CheckBox) zc.findViewById(R.id.myCheck)).setChecked(true);
        click(zc, R.id.myLogin);
        waitFor("refusal", () -> "该手机号已注册".equals(lastToast()));
        assertTrue(server.store().checkPassword(user, MD5Util.MD5("oldpass1")));
    }
}
