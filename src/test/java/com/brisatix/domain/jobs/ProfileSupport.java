package com.brisatix.domain.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.qrcode.Zxing.CaptureActivity;
import com.brisatix.domain.qrcode.Zxing.CreateQRImage;
import com.brisatix.domain.ui.ProfileActivity;

import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Profiles and friends (J43-J50): a profile opened by scanning a card. */
abstract class ProfileSupport extends PulseSupport {

    /** Me and a friend made on the server before I sign in, so the app's friend cache holds the friend. */
    protected MainActivity mainWithFriend(Store.User friend) {
        Store.User me = server.store().createUser("13800000001");
        server.store().befriend(me, friend);
        return mainOf("13800000001", "张三");
    }

    /** The content of the popup the screen (activity or fragment) keeps in its field popWindow. */
    protected static View popup(Object owner) throws Exception {
        Field f = owner.getClass().getDeclaredField("popWindow");
        f.setAccessible(true);
        return ((PopupWindow) f.get(owner)).getContentView();
    }

    /** 商脉 → 添加 → 扫一扫, the camera hands over a photo of the QR image: returns the screen the scan opens. */
    protected static ProfileActivity scan(MainActivity main, Bitmap qr) throws Exception {
        click(main, R.id.rb_sm);
        waitFor("商脉", () -> main.findViewById(R.id.insert_friend) != null);
        click(main, R.id.insert_friend);
        Field pulse = MainActivity.class.getDeclaredField("pulseFragment");
        pulse.setAccessible(true);
        popup(pulse.get(main)).findViewById(R.id.pop_sys).performClick();
        ShadowActivity.IntentForResult toScan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), toScan.intent.getComponent().getClassName());
        CaptureActivity capture = launch(CaptureActivity.class, toScan.intent);
        click(capture, R.id.takePhotoTV);
        Intent shot = shadowOf(capture).getNextStartedActivityForResult().intent;
        shadowOf(capture).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("data", qr));
        assertEquals(300, shadowOf(capture).getResultCode());
        shadowOf(main).receiveResult(toScan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        return follow(main, ProfileActivity.class);
    }

    /** The profile of u, reached by scanning u's QR card (the qrcode_info of user/info.do). */
    protected ProfileActivity profile(MainActivity main, Store.User u) throws Exception {
        ProfileActivity profile = scan(main, new CreateQRImage().createQRImage(server.url() + "/card/" + u.id + ".html"));
        waitFor("profile", () -> texts(profile).contains(u.jobHome));
        return profile;
    }

    /** 更多 → one item of the menu. */
    protected static void more(ProfileActivity profile, int item) throws Exception {
        click(profile, R.id.moreSelect);
        popup(profile).findViewById(item).performClick();
        idle();
    }
}
