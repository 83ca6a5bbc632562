/*
 * Simulates the IM SDK's forced-offline event while the main tabs are open and checks the dialog
 * the app shows. Its relogin button logs the same user back into IM with a success toast. After a
 * second kick, its exit button finishes the main screen, opens login and clears loginId, so a
 * later start asks to log in.
 */
package com.brisatix.domain.jobs;

import android.app.Dialog;

import com.brisatix.domain.AppTestSupport;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.SplashActivity;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;
import com.tencent.imsdk.TIMManager;
import com.zalrifen.network.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class J11ForcedOfflineTest extends AppTestSupport {

    /**
     * Fires the forced-offline event and waits for the dialog. It asserts the message, both button
     * labels and that the IM login user is cleared, then returns the dialog so the test can press
     * a button.
     */
    private Dialog kickedOff() {
        TIMManager.getInstance().simulateForceOffline();
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("你的账号已在其他终端登录") && shown.contains("重新登录") && shown.contains("退出"));
        assertNull(TIMManager.getInstance().getLoginUser());
        return dialog;
    }

    @Test
    public void reloginOrExitAfterBeingKickedOff() {
        MainActivity main = mainOf("13800000111", "孙七");
        Store.User user = server.store().userByPhone("13800000111");
        // submit is the relogin button; the same user id must become the IM login user again.
        kickedOff().findViewById(R.id.submit).performClick();
        waitFor("relogin", () -> user.id.equals(TIMManager.getInstance().getLoginUser()));
        assertEquals("登录成功", lastToast());

        // The session is kicked a second time on purpose, so the exit path can be checked after a
        // working relogin.
        kickedOff().findViewById(R.id.cancel).performClick();
        assertNotNull(follow(main, LoginActivity.class));
        assertTrue(main.isFinishing());
        assertEquals("", SPUtils.get(RuntimeEnvironment.getApplication(), "loginId", ""));
        // started again, the app asks to log in
        assertNotNull(follow(launch(SplashActivity.class), LoginActivity.class));
    }
}
