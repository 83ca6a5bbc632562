/*
 * Tests changing the bound phone number from account settings. The changePhone helper confirms the
 * current number, accepts the dialog and opens SettingPwdMeActivity. A successful change moves the
 * server record to the new number, and the next launch lands on LoginActivity with no toast.
 * Refusals are checked in order: missing code, wrong code, then a number already taken, with the
 * screen staying open and the old record unchanged.
 */
package com.brisatix.domain.jobs;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.SplashActivity;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.SettingAccountActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.SettingPwdMeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class J63ChangePhoneTest extends MeTabSupport {

    /**
     * The helper expects 13800000063 on the account screen, so both tests sign in with that
     * number.
     */
    private SettingPwdMeActivity changePhone(MainActivity main) {
        SettingAccountActivity account = account(main);
        assertTrue(texts(account), texts(account).contains("13800000063"));
        click(account, R.id.upDataPhone);
        // upDataPhone opens a dialog; its submit button must be pressed before
        // SettingPwdMeActivity starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        return follow(account, SettingPwdMeActivity.class);
    }

    @Test
    public void theBoundPhoneIsChangedAndTheUserSignsInAgain() {
        MainActivity main = meTab("13800000063", "周换");
        final SettingPwdMeActivity screen = changePhone(main);
        assertTrue(texts(screen), texts(screen).contains("修改手机号码"));
        // code requests an SMS code for the new number, waits until the stub server has a new one,
        // and types it in.
        code(screen, "13900000063");
        click(screen, R.id.myLogin);
        SettingAccountActivity account = follow(screen, SettingAccountActivity.class);
        assertEquals("修改成功", lastToast());
        assertTrue(texts(account), texts(account).contains("13900000063"));
        // The same record is now found by the new number and no longer by the old one.
        assertEquals("周换", server.store().userByPhone("13900000063").nickName);
        assertNull(server.store().userByPhone("13800000063"));

        // the next launch asks to sign in, with no error first
        ShadowToast.reset();
        follow(launch(SplashActivity.class), LoginActivity.class);
        assertNull(lastToast());
    }

    @Test
    public void aWrongCodeATakenNumberAndMissingFieldsAreRefused() {
        MainActivity main = meTab("13800000063", "吴换");
        server.store().createUser("13800000163");
        final SettingPwdMeActivity screen = changePhone(main);
        type(screen, R.id.myPhone, "13900000163");
        click(screen, R.id.myLogin);
        // Checked without waiting: with only the phone filled the screen refuses before any answer
        // is awaited.
        assertEquals("请输入完整信息", lastToast());

        code(screen, "13900000163");
        // This picks a code that differs from the server's: if the server holds 000000, 111111 is
        // typed; otherwise 000000 is typed.
        type(screen, R.id.myPhoneCode, "000000".equals(server.store().smsCode("13900000163")) ? "111111" : "000000");
        click(screen, R.id.myLogin);
        waitFor("wrong code", () -> "验证码错误或已过期".equals(lastToast()));

        // Only the phone field changes; the code field keeps the earlier entry, and the server
        // answers that the number is taken.
        type(screen, R.id.myPhone, "13800000163");
        click(screen, R.id.myLogin);
        waitFor("taken number", () -> "该手机号已被注册".equals(lastToast()));
        assertFalse(screen.isFinishing());
        assertEquals("吴换", server.store().userByPhone("13800000063").nickName);
    }
}
