/*
 * Covers SMS-code login on LoginActivity. A first login with a new phone creates the account on
 * the server, saves its id as loginId and moves to SettingPwdActivity with the phone passed along.
 * An unticked agreement box or a wrong code is refused and creates no user. A code request for a
 * malformed number leaves its button clickable.
 */
package com.brisatix.domain.jobs;

import android.widget.CheckBox;

import com.brisatix.domain.AppTestSupport;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;
import com.brisatix.domain.ui.myActivity.Login.SettingPwdActivity;
import com.zalrifen.network.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J02SmsLoginTest extends AppTestSupport {

    @Test
    public void newPhoneLogsInAndIsAskedForAPassword() {
        SettingPwdActivity next = follow(loginBySms("13800000021"), SettingPwdActivity.class);
        Store.User user = server.store().userByPhone("13800000021");
        assertEquals(user.id, SPUtils.get(RuntimeEnvironment.getApplication(), "loginId", ""));
        assertTrue(user.id.length() > 15);
        assertEquals("13800000021", next.getIntent().getStringExtra("phone"));
    }

    @Test
    public void wrongCodeOrNoAgreementIsRefused() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.myPhone, "13800000022");
        click(login, R.id.button_login_getyzm);
        // The code request completes asynchronously, so the test waits until the server has stored
        // a code for this phone.
        waitFor("sms code", () -> server.store().smsCode("13800000022") != null);
        String code = server.store().smsCode("13800000022");
        // Whatever code the server sent, a different six-digit value is typed, so the submitted
        // code is always wrong.
        type(login, R.id.myPhoneCode, code.equals("000000") ? "111111" : "000000");
        ((CheckBox) login.findViewById(R.id.myCheck)).setChecked(false);
        // The toast is asserted without waiting, so the agreement check must happen on the click
        // itself.
        click(login, R.id.myLogin);
        assertEquals("请同意用户注册协议", lastToast());
        ((CheckBox) login.findViewById(R.id.myCheck)).setChecked(true);
        click(login, R.id.myLogin);
        waitFor("refusal", () -> "验证码错误或已过期".equals(lastToast()));
        // No next screen and no user for this phone: a refused code must not create the account.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(server.store().userByPhone("13800000022"));
    }

    @Test
    public void aRefusedCodeRequestLeavesTheButtonUsable() {
        LoginActivity login = launch(LoginActivity.class);
        // The number starts with 2, which the phone-format check rejects.
        type(login, R.id.myPhone, "23800000023");
        click(login, R.id.button_login_getyzm);
        waitFor("refusal", () -> "手机号格式不正确".equals(lastToast()));
        // After the refusal the button must be clickable again, so the user can ask for a code
        // once more.
        assertTrue(login.findViewById(R.id.button_login_getyzm).isClickable());
    }
}
