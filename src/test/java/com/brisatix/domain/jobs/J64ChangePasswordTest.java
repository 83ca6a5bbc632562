/*
 * Tests changing the password from account settings. The new password is confirmed with an SMS
 * code for the bound number. A five-character password is refused; an accepted one finishes the
 * main screen and opens LoginActivity. Signing in through the password screen with the new
 * password then reaches MainActivity through SplashActivity.
 */
package com.brisatix.domain.jobs;

import android.view.View;
import android.widget.CheckBox;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.SplashActivity;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;
import com.brisatix.domain.ui.myActivity.Login.PassWordLoginActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.SettingAccountActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.SettingPwdMeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class J64ChangePasswordTest extends MeTabSupport {

    @Test
    public void theNewPasswordSignsIn() {
        MainActivity main = meTab("13800000064", "郑密");
        SettingAccountActivity account = account(main);
        click(account, R.id.upDataPwd);
        SettingPwdMeActivity screen = follow(account, SettingPwdMeActivity.class);
        // When reached through upDataPwd, the screen shows the new-password fields.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.newPwdLL).getVisibility());

        code(screen, "13800000064");
        type(screen, R.id.myPwd, "12345");
        click(screen, R.id.myLogin);
        // The five-character 12345 gets the same refusal as missing fields; the eight-character
        // abc12345 below is accepted.
        assertEquals("请输入完整信息", lastToast());
        type(screen, R.id.myPwd, "abc12345");
        click(screen, R.id.myLogin);
        LoginActivity login = follow(screen, LoginActivity.class);
        assertEquals("修改成功,请重新登录", lastToast());
        // A successful change signs the user out: the main screen is closing while LoginActivity
        // opens.
        assertTrue(main.isFinishing());

        // signing in with the new password
        click(login, R.id.pwdText);
        PassWordLoginActivity pwd = follow(login, PassWordLoginActivity.class);
        type(pwd, R.id.myPhone, "13800000064");
        // On the password login screen the myPhoneCode field takes the password.
        type(pwd, R.id.myPhoneCode, "abc12345");
        ((CheckBox) pwd.findViewById(R.id.myCheck)).setChecked(true);
        click(pwd, R.id.myLogin);
        // The sign-in is complete only once SplashActivity hands over to MainActivity.
        follow(follow(pwd, SplashActivity.class), MainActivity.class);
    }
}
