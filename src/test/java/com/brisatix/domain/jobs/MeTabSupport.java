package com.brisatix.domain.jobs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brisatix.domain.AppTestSupport;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.myActivity.Login.meUI.MeProJectActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.SettingAccountActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.SettingMessageActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.SettingPwdMeActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the me-tab (我的) jobs J51-J67. */
abstract class MeTabSupport extends AppTestSupport {

    /** The main screen of a new user on the 我的 tab, once the tab has shown the user's info. */
    protected MainActivity meTab(String phone, final String name) {
        final MainActivity main = mainOf(phone, name);
        click(main, R.id.rb_wd);
        waitFor("my info", () -> name.equals(text(main, R.id.myUserName)));
        return main;
    }

    protected static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** The camera the screen opened writes a photo to the file it was given and returns RESULT_OK. */
    protected static void takePhoto(Activity activity) throws IOException {
        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // file_paths.xml: <external-path name="external" path="."/>
        File file = new File(Environment.getExternalStorageDirectory(), out.getPath().substring("/external/".length()));
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        FileOutputStream stream = new FileOutputStream(file);
        photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
        stream.close();
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
    }

    /** A project of the user as the server keeps it (mode 1 招商 / 2 投资, state 0 申请中 / 1 通过 / 2 已拒绝). */
    protected Store.Demand project(Store.User owner, String mode, String name, int state) {
        Store.Demand d = new Store.Demand();
        d.id = server.store().nextId();
        d.owner = owner.id;
        d.mode = mode;
        d.type = "1".equals(mode) ? "1" : "";
        d.name = name;
        Map<String, String> industry = new HashMap<>();
        industry.put("id", "1");
        industry.put("name", "新能源");
        d.industries.add(industry);
        d.provinceId = "320000";
        d.cityId = "320500";
        d.areaId = "320571";
        d.note = name + "的说明";
        d.state = state;
        d.publishTime = server.store().today();
        server.store().demands.add(d);
        return d;
    }

    /** The 我的项目 screen reached from the me tab. */
    protected MeProJectActivity myProjects(MainActivity main) {
        click(main, R.id.myProject);
        final MeProJectActivity list = follow(main, MeProJectActivity.class);
        waitFor("my projects", () -> list.findViewById(R.id.wztLL).getVisibility() == View.VISIBLE
                || ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildCount() > 0);
        return list;
    }

    /** Taps the n-th card of the 我的项目 list. */
    protected static void tapRow(MeProJectActivity list, int n) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.getChildAt(n).findViewById(R.id.myItemLL).performClick();
    }

    /** Me tab → 设置 → 账号管理. */
    protected static SettingAccountActivity account(MainActivity main) {
        click(main, R.id.settingLL);
        SettingMessageActivity setting = follow(main, SettingMessageActivity.class);
        click(setting, R.id.accountLL);
        return follow(setting, SettingAccountActivity.class);
    }

    /** Asks for a code for phone on the screen and types it in. */
    protected void code(SettingPwdMeActivity screen, final String phone) {
        final Store store = server.store();
        final String old = store.smsCode(phone);
        type(screen, R.id.myPhone, phone);
        click(screen, R.id.button_login_getyzm);
        waitFor("sms code", () -> store.smsCode(phone) != null && !store.smsCode(phone).equals(old));
        type(screen, R.id.myPhoneCode, store.smsCode(phone));
    }

    /** What the screens post after a change: the me tab loads user/info.do again. */
    protected static void refresh() {
        MainActivity.MessageEventUtil event = new MainActivity.MessageEventUtil();
        event.res = "onresh";
        EventBus.getDefault().post(event);
    }
}
