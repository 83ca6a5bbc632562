package com.brisatix.domain;

import android.app.Application;
import android.content.Intent;

import com.brisatix.domain.ui.myActivity.Login.LoginActivity;
import com.zalrifen.network.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The answer check that 33 screens rest on. */
public class ConfigTest extends AppTestSupport {

    @Test
    public void okPassesAnErrorIsToldAndARejectedLoginGoesBackToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "loginId", "u1000000000000001");
        assertTrue(Config.getLoginIsState("OK", app, "不该显示"));
        assertNull(lastToast());

        assertFalse(Config.getLoginIsState("error", app, "验证码错误"));
        assertEquals("验证码错误", lastToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("u1000000000000001", SPUtils.get(app, "loginId", ""));

        assertFalse(Config.getLoginIsState("token_invalid", app, "登录过期，请重新登录"));
        assertEquals("登录过期，请重新登录", lastToast());
        assertEquals("", SPUtils.get(app, "loginId", ""));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
