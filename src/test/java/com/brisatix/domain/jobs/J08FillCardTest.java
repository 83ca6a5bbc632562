/*
 * Fills in the card on SettingPreActivity for a user at progress 3 and checks that submitting it
 * completes setup. The camera step is answered by writing a blank JPEG to the file the capture
 * intent asked for; recognition then fails and the fields are typed by hand. The industry and tag
 * pickers are started for a result, so pick runs each one on the intent the card screen sent and
 * passes its result back by hand. The end state is read from the server's store and from the
 * user's own card on the main tabs.
 */
package com.brisatix.domain.jobs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;

import com.brisatix.domain.AppTestSupport;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.SplashActivity;
import com.brisatix.domain.ui.myActivity.Login.CheckIndustryActivity;
import com.brisatix.domain.ui.myActivity.Login.CheckTagActivity;
import com.brisatix.domain.ui.myActivity.Login.SettingPreActivity;
import com.donkingliang.labels.LabelsView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J08FillCardTest extends AppTestSupport {

    /** 打开 pre 交给 startActivityForResult 的选择页，由 pick 操作后把结果交回 pre */
    private <T extends Activity> void pick(SettingPreActivity pre, int row, Class<T> cls, Picker<T> pick) throws Exception {
        click(pre, row);
        ShadowActivity.IntentForResult asked = shadowOf(pre).getNextStartedActivityForResult();
        T picker = launch(cls, asked.intent);
        pick.run(picker);
        // Confirming with onStart must finish the picker, otherwise there would be no result to
        // pass back.
        click(picker, R.id.onStart);
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are delivered to pre as if the platform had returned
        // them for the request.
        shadowOf(pre).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Lets a picker step call waitFor and throw checked exceptions, which a Runnable's run cannot
     * declare.
     */
    interface Picker<T> {
        void run(T picker) throws Exception;
    }

    @Test
    public void cardFromThePhotoAndPickersCompletesTheSetup() throws Exception {
        loginBySms("13800000081");
        Store.User user = server.store().userByPhone("13800000081");
        user.progress = 3;
        user.userType = 1;
        SettingPreActivity pre = follow(launch(SplashActivity.class), SettingPreActivity.class);
        // Submitting an empty card is refused first.
        click(pre, R.id.onStart);
        assertEquals("请填写完整信息", lastToast());

        // the camera takes a photo of a paper card; recognition finds nothing, so the user types the card
        click(pre, R.id.camearImg);
        ShadowActivity.IntentForResult camera = shadowOf(pre).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file goes under a test directory in external storage, named after the output Uri's
        // last segment, where the app is expected to read the photo.
        FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "test/" + photo.getLastPathSegment()));
        // A blank 320 by 200 image is enough for recognition to run and find nothing.
        Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // RESULT_OK with no data intent: the photo must be read from the output file, not from the
        // result.
        shadowOf(pre).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor("recognition", () -> "识别失败".equals(lastToast()));

        type(pre, R.id.username_tv, "王五");
        type(pre, R.id.usercompany_et, "王五科技有限公司");
        type(pre, R.id.userposition_et, "总经理");
        click(pre, R.id.userGander_tv);
        // Gender is chosen in a dialog; manTV ends up as sex "1", as the assert below shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.manTV).performClick();
        pick(pre, R.id.userIndustry_tv, CheckIndustryActivity.class, p -> {
            ListView list = p.findViewById(R.id.myList);
            waitFor("industries", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
            // Row index 1 is the second industry, shown as 电子信息 and saved as industryId "2".
            list.performItemClick(list.getChildAt(1), 1, 1);
        });
        assertTrue(texts(pre), texts(pre).contains("电子信息"));
        pick(pre, R.id.positionTag_tv, CheckTagActivity.class, p -> {
            LabelsView labels = p.findViewById(R.id.labels);
            waitFor("tags", () -> labels.getChildCount() > 0);
            // Two tags are clicked, at indexes 1 and 3; one shows as CEO and the server ends up
            // with exactly two tags.
            labels.getChildAt(1).performClick();
            labels.getChildAt(3).performClick();
        });
        assertTrue(texts(pre), texts(pre).contains("CEO"));
        click(pre, R.id.onStart);
        MainActivity main = follow(follow(pre, SplashActivity.class), MainActivity.class);

        assertEquals(10, user.progress);
        assertEquals("王五", user.nickName);
        assertEquals("王五科技有限公司", user.jobHome);
        assertEquals("1", user.sex);
        assertEquals("2", user.industryId);
        assertEquals(2, user.tags.size());
        // Exactly one upload reaches the server over the whole flow.
        assertEquals(1, server.store().uploads.size());
        // The rb_wd tab shows the user's own card, which must carry the typed company.
        click(main, R.id.rb_wd);
        waitFor("my card", () -> texts(main).contains("王五科技有限公司"));
    }
}
