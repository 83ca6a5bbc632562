package com.brisatix.domain.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.Intent;
import android.graphics.Bitmap;

import com.brisatix.domain.AppTestSupport;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.ChatActivity;
import com.brisatix.domain.ui.MapUIActivity;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.autonavi.amap.mapcore.interfaces.IAMap;
import com.brisatix.domain.myBean.CustomEMessage;
import com.brisatix.domain.myBean.CustomMsgBean;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

/** 聊天 (J27-J34): users made on the server, friends of each other, and the chat list read as the user sees it. */
abstract class ChatSupport extends AppTestSupport {

    /** 张三 (me) and 李四, made on the server before each test. */
    protected Store.User me, li;

    @Before
    public void users() {
        li = user("13800000002", "李四");
        me = user("13800000001", "张三");
    }

    /** The installed app is signed, as on a device (MapUIActivity reads its certificate). */
    @Before
    public void signed() {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signatures = new Signature[]{new Signature(new byte[]{0x30, 0x01, 0x02})};
    }

    /** A user who finished onboarding (company user with a card); signs in later through the app. */
    protected Store.User user(String phone, String name) {
        return card(server.store().createUser(phone), name);
    }

    /** me and li are friends; me signs in through the app and gets the main screen. */
    protected MainActivity mainWithLi() {
        server.store().befriend(me, li);
        return mainOf(me.mobile, me.nickName);
    }

    protected static TIMMessage text(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        return msg;
    }

    protected static TIMMessage custom(String ext, String data, String desc) {
        CustomMsgBean bean = new CustomMsgBean();
        bean.setExt(ext);
        bean.setData(data);
        bean.setDesc(desc);
        return new CustomEMessage(bean).getMessage();
    }

    /** Lays the list out as the screen would and returns its rows. */
    protected static View[] rows(ListView list) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View[] rows = new View[list.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = list.getChildAt(i);
        }
        return rows;
    }

    /** The row showing text (null if none). */
    protected static View row(ListView list, String text) {
        for (View row : rows(list)) {
            if (texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    protected static String shown(ListView list) {
        StringBuilder out = new StringBuilder();
        for (View row : rows(list)) {
            out.append(texts(row)).append('\n');
        }
        return out.toString();
    }

    /** The user leaves the screen (it goes to the background and is closed). */
    protected static void leave(Activity activity) {
        if (activity.isDestroyed()) {
            return;
        }
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnDestroy(activity);
        if (activity.getWindow().getDecorView().isAttachedToWindow()) {
            activity.getWindowManager().removeViewImmediate(activity.getWindow().getDecorView());
        }
    }

    /** Opens the conversation with peer from the chat tab. */
    protected static ChatActivity openChat(MainActivity main, String name) {
        final ListView list = chatTab(main);
        waitFor("conversation with " + name, () -> row(list, name) != null);
        list.performItemClick(row(list, name), 0, 0);
        return follow(main, ChatActivity.class);
    }

    /** Clicks chat button id, runs the screen it starts for a result, and hands its result back to the chat. */
    protected static <T extends Activity> T pick(ChatActivity chat, int id, Class<T> cls) {
        click(chat, id);
        return launch(cls, shadowOf(chat).getNextStartedActivityForResult().intent);
    }

    /** Waits for from to finish and hands its result to the screen that started it. */
    protected static void back(Activity to, Activity from) {
        waitFor(from.getClass().getSimpleName() + " finished", from::isFinishing);
        shadowOf(to).receiveResult(new Intent(to, from.getClass()), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /** The row of a RecyclerView showing text, laid out (null if none). */
    protected static View row(RecyclerView list, String text) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Picks a place in MapUIActivity as the user does: the device gives a location fix, the geocoder answers with
     * the address and one place nearby, the user taps that place and "选择"; the map renderer then hands the
     * screenshot to the listener.
     */
    protected static void pickPlace(MapUIActivity map, String poi) throws Exception {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        map.onLocationChanged(fix);
        RegeocodeAddress address = new RegeocodeAddress();
        address.setProvince("北京市");
        address.setCity("北京市");
        address.setDistrict("东城区");
        address.setTownship("东华门街道");
        address.setFormatAddress("北京市北京市东城区东华门街道长安街1号");
        address.setPois(new ArrayList<>(Collections.singletonList(
                new PoiItem("p1", new LatLonPoint(39.9100, 116.4000), poi, "王府井大街88号"))));
        map.onRegeocodeSearched(new RegeocodeResult(new RegeocodeQuery(new LatLonPoint(39.9087, 116.3975), 1000,
                GeocodeSearch.AMAP), address), 1000);
        ListView places = map.findViewById(R.id.lv_content);
        View row = row(places, poi);
        places.performItemClick(row, places.getPositionForView(row), 0);
        click(map, R.id.txt_right);
        Object delegate = valueOf(((MapView) map.findViewById(R.id.mapview)).getMap(), IAMap.class);
        ((AMap.OnMapScreenShotListener) valueOf(delegate, AMap.OnMapScreenShotListener.class))
                .onMapScreenShot(Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888));
    }

    private static Object valueOf(Object owner, Class<?> type) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == type) {
                    f.setAccessible(true);
                    return f.get(owner);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + owner.getClass());
    }

    /** Opens the chat tab and returns its conversation list. */
    protected static ListView chatTab(MainActivity main) {
        click(main, R.id.rb_lt);
        return main.findViewById(R.id.timList);
    }
}
