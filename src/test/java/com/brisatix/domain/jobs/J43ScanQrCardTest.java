/*
 * Checks QR cards. The bitmap drawn on 张三's own card screen is scanned while logged in as 李四, and
 * it must open 张三's profile offering "添加好友". A camera photo without a QR code is refused on the
 * capture screen. scan is given the other user's main activity and the bitmap.
 */
package com.brisatix.domain.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.qrcode.Zxing.CaptureActivity;
import com.brisatix.domain.ui.ProfileActivity;
import com.brisatix.domain.ui.myActivity.Login.MyUserInfoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J43ScanQrCardTest extends ProfileSupport {

    @Test
    public void myQrCardOpensMyProfileForTheOtherUser() throws Exception {
        MainActivity mine = mainOf("13800000001", "张三");
        click(mine, R.id.rb_wd);
        waitFor("my info", () -> texts(mine).contains("张三的公司"));
        click(mine, R.id.myQrcodeInfo);
        MyUserInfoActivity card = follow(mine, MyUserInfoActivity.class);
        // The QR image is read from the card's ImageView, so its drawable must be a
        // BitmapDrawable.
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.share_imageview_erweima)).getDrawable()).getBitmap();

        MainActivity other = mainOf("13800000002", "李四");
        ProfileActivity profile = scan(other, qr);
        waitFor("profile", () -> texts(profile).contains("张三的公司"));
        assertTrue(texts(profile), texts(profile).contains("张三 | "));
        assertTrue(texts(profile), texts(profile).contains("添加好友"));
    }

    @Test
    public void aPhotoWithoutQrCodeIsRefused() {
        CaptureActivity capture = launch(CaptureActivity.class);
        click(capture, R.id.takePhotoTV);
        Intent shot = shadowOf(capture).getNextStartedActivityForResult().intent;
        // A plain white 200 by 200 bitmap holds no code to read.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        // The photo comes back in the "data" extra of a RESULT_OK result for the intent that the
        // takePhotoTV click started.
        shadowOf(capture).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("data", blank));
        assertEquals("未识别到二维码，请重新选择", lastToast());
        // On refusal the capture screen stays open and sets no result.
        assertFalse(capture.isFinishing());
        assertNull(shadowOf(capture).getResultIntent());
    }
}
