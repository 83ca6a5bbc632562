/*
 * Follows the forgotten-password path. From the password login screen, ZhuCeActivity opens in its
 * forgot-password form, refuses a wrong code, then with the right code sets a new password on the
 * existing account and finishes. The password login still underneath then signs in with the new
 * password and saves the account's id as loginId.
 */
package com.brisatix.domain.jobs;

import android.view.View;
import android.widget.CheckBox;

import com.brisatix.domain.AppTestSupport;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.SplashActivity;
import com.brisatix.domain.ui.myActivity.Login.PassWordLoginActivity;
import com.brisatix.domain.ui.myActivity.Login.ZhuCeActivity;
import com.zalrifen.network.utils.MD5Util;
import com.zalrifen.network.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class J05ForgotPasswordTest extends AppTestSupport {

    @Test
    public void codeSetsANewPasswordThatLogsIn() {
        loginBySms("13800000051");
        Store.User user = server.store().userByPhone("13800000051");
        PassWordLoginActivity pwdLogin = launch(PassWordLoginActivity.class);
        click(pwdLogin, R.id.wjmima);
        ZhuCeActivity wj = follow(pwdLogin, ZhuCeActivity.class);
        assertTrue(texts(wj), texts(wj).contains("忘记密码"));
        // The forgot-password form hides the myPwdLL row, yet the test still types the new
        // password into myPassWord below.
        assertEquals(View.INVISIBLE, wj.findViewById(R.id.myPwdLL).getVisibility());
        type(wj, R.id.myPhone, "13800000051");
        click(wj, R.id.button_login_getyzm);
        waitFor("sms code", () -> server.store().smsCode("13800000051") != null);
        type(wj, R.id.myPassWord, "newpass9");
        // A code that differs from the one sent is picked, so the first submit is refused.
        type(wj, R.id.myPhoneCode, "999999".equals(server.store().smsCode("13800000051")) ? "888888" : "999999");
        click(wj, R.id.myLogin);
        waitFor("refusal", () -> "验证码错误或已过期".equals(lastToast()));
        // Retyping the real code after a refusal must succeed, so the refusal does not use up the
        // sent code.
        type(wj, R.id.myPhoneCode, server.store().smsCode("13800000051"));
        click(wj, R.id.myLogin);
        waitFor("reset", () -> wj.isFinishing());
        assertEquals("操作成功,请重新登录", lastToast());
        assertTrue(server.store().checkPassword(user, MD5Util.MD5("newpass9")));

        type(pwdLogin, R.id.myPhone, "13800000051");
        type(pwdLogin, R.id.myPhoneCode, "newpass9");
        ((CheckBox) pwdLogin.findViewById(R.id.myCheck)).setChecked(true);
        click(pwdLogin, R.id.myLogin);
        // Reaching SplashActivity and the saved id show that the login used the new password.
        follow(pwdLogin, SplashActivity.class);
        assertEquals(user.id, SPUtils.get(RuntimeEnvironment.getApplication(), "loginId", ""));
    }
}
