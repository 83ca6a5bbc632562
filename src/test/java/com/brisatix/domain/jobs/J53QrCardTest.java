/*
 * Opens the QR card screen from the me tab and checks its name line, its company-and-position line
 * and its ID line. It then reads the pixels of the shown QR bitmap and decodes them with ZXing,
 * confirming that the code holds the user's card link on the stub server. Last, it checks that the
 * share button starts a chooser wrapping a send intent whose text ends with the user's share link.
 */
package com.brisatix.domain.jobs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.myActivity.Login.MyUserInfoActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

import java.util.Collections;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J53QrCardTest extends MeTabSupport {

    @Test
    public void qrCardCarriesMyCardLinkAndShares() throws Exception {
        MainActivity main = meTab("13800005301", "钱七");
        Store.User me = server.store().userByPhone("13800005301");
        click(main, R.id.myQrcodeInfo);
        MyUserInfoActivity card = follow(main, MyUserInfoActivity.class);
        assertEquals("钱七", text(card, R.id.share_textview_name));
        assertEquals("钱七的公司  |  经理", text(card, R.id.share_hosandkeshi));
        assertEquals("我的中企林号：" + me.uniqueId, text(card, R.id.share_siyinum));

        // the QR image scans to the qrcode_info of user/info.do
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.share_imageview_erweima)).getDrawable()).getBitmap();
        // ZXing's RGBLuminanceSource reads a packed ARGB int array, so the bitmap is copied row by
        // row with a stride equal to its width.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // PURE_BARCODE tells the reader the image holds only the code, with no surrounding scene.
        // This suits a generated bitmap, so the reader does not have to locate the code first.
        String scanned = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals(server.url() + "/card/" + me.id + ".html", scanned);

        click(card, R.id.imageview_share);
        Intent chooser = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, so the subject and text are
        // read from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("中企林", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.url() + "/share/" + me.id + ".html"));
    }
}
