/*
 * After a first SMS login, SettingPwdActivity refuses a password under six characters. It then
 * saves a longer one as its MD5 hash and moves through SplashActivity to identity choice, setting
 * the user's progress to 2.
 */
package com.brisatix.domain.jobs;

import com.brisatix.domain.AppTestSupport;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.SplashActivity;
import com.brisatix.domain.ui.myActivity.Login.CheckDemandActivity;
import com.brisatix.domain.ui.myActivity.Login.SettingPwdActivity;
import com.zalrifen.network.utils.MD5Util;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class J06SetPasswordTest extends AppTestSupport {

    @Test
    public void firstSmsLoginSetsAPasswordAndGoesOnToTheIdentity() {
        SettingPwdActivity screen = follow(loginBySms("13800000061"), SettingPwdActivity.class);
        // On this screen the password is typed into the field with the id myPhone.
        type(screen, R.id.myPhone, "12345");
        click(screen, R.id.myLogin);
        assertEquals("密码不低于6位", lastToast());
        type(screen, R.id.myPhone, "pass1234");
        click(screen, R.id.myLogin);
        follow(follow(screen, SplashActivity.class), CheckDemandActivity.class);
        Store.User user = server.store().userByPhone("13800000061");
        // Progress 2 is the step at which the start opens identity choice, the same value the
        // identity tests set by hand.
        assertEquals(2, user.progress);
        assertTrue(server.store().checkPassword(user, MD5Util.MD5("pass1234")));
    }
}
