/*
 * Covers sharing a place in chat. The first test picks a place on the map, signs in as 李四 on the
 * same device, and opens it from the last message, expecting ShowPositionActivity at that place's
 * coordinates with its full address. The second sends a location whose description is just {天安门}
 * and expects its coordinates to open all the same. The third drives MapUIActivity by hand,
 * recreating it during the permission request and feeding it a built address lookup.
 */
package com.brisatix.domain.jobs;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.ChatActivity;
import com.brisatix.domain.ui.MapUIActivity;
import com.brisatix.domain.ui.ShowPositionActivity;
import com.tencent.imsdk.TIMLocationElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J32ShareLocationTest extends ChatSupport {

    @Test
    public void pickedPlaceIsSentAndOpensOnTheMap() throws Exception {
        MainActivity main = mainWithLi();
        TIMManager.getInstance().sendAs(li.id, me.id, text("你在哪"));
        ChatActivity chat = openChat(main, "李四");

        MapUIActivity map = pick(chat, R.id.chatLocation, MapUIActivity.class);
        pickPlace(map, "王府井书店");
        back(chat, map);

        // 李四收到位置，点开地图看
        leave(chat);
        leave(main);
        ChatActivity liChat = openChat(mainOf(li.mobile, "李四"), "张三");
        assertTrue(texts(liChat).contains("张三"));
        ListView messages = liChat.findViewById(R.id.chatList);
        View[] rows = rows(messages);
        // The shared place is the newest message, so the last row is taken; its image view is the
        // tap target.
        rows[rows.length - 1].findViewById(R.id.myImageView).performClick();
        Intent open = shadowOf(liChat).getNextStartedActivity();
        assertEquals(ShowPositionActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(39.9100, open.getDoubleExtra("latitude", 0), 1e-6);
        assertEquals(116.4000, open.getDoubleExtra("longitude", 0), 1e-6);
        String shown = texts(launch(ShowPositionActivity.class, open));
        // The expected address is 北京市, 北京市, 东城区, 东华门街道 and 王府井大街88号 run together, so it names the
        // township.
        assertTrue(shown, shown.contains("王府井书店") && shown.contains("北京市北京市东城区东华门街道王府井大街88号"));
    }

    @Test
    public void aLocationWithAnotherKindOfDescriptionStillOpensOnTheMap() {
        MainActivity main = mainWithLi();
        TIMLocationElem place = new TIMLocationElem();
        place.setLatitude(39.9087);
        place.setLongitude(116.3975);
        // Only the coordinates are asserted for this message, so the braced description must not
        // stop the map from opening.
        place.setDesc("{天安门}");
        TIMMessage msg = new TIMMessage();
        msg.addElement(place);
        TIMManager.getInstance().sendAs(li.id, me.id, msg);
        ChatActivity chat = openChat(main, "李四");

        View[] rows = rows((ListView) chat.findViewById(R.id.chatList));
        rows[rows.length - 1].findViewById(R.id.myImageView).performClick();
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(ShowPositionActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(39.9087, open.getDoubleExtra("latitude", 0), 1e-6);
        assertEquals(116.3975, open.getDoubleExtra("longitude", 0), 1e-6);
    }

    @Test
    public void thePickerOutlivesATurnWhileAskingAndListsAnAddressWithoutItsTownship() {
        // Denying the permission first means the picker has to ask for it, which is when the
        // recreate below happens.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.ACCESS_COARSE_LOCATION");
        MainActivity main = mainWithLi();
        TIMManager.getInstance().sendAs(li.id, me.id, text("你在哪"));
        ChatActivity chat = openChat(main, "李四");
        click(chat, R.id.chatLocation);
        // A controller is used instead of launch so that the picker can be recreated the way a
        // turned screen would be.
        ActivityController<MapUIActivity> picker = Robolectric.buildActivity(MapUIActivity.class,
                shadowOf(chat).getNextStartedActivityForResult().intent).setup();
        // the phone is turned while the location permission is asked for, then the user allows it
        picker.recreate();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        // map is read after recreate, so the permission result goes to the new instance, the one a
        // user would still see.
        MapUIActivity map = picker.get();
        map.onRequestPermissionsResult(1, new String[]{"android.permission.ACCESS_COARSE_LOCATION"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();

        // AMap's address of the fix leaves out the township it names
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        // MapUIActivity is given the location directly, as its own location listener.
        map.onLocationChanged(fix);
        RegeocodeAddress address = new RegeocodeAddress();
        address.setProvince("北京市");
        address.setCity("北京市");
        address.setDistrict("东城区");
        address.setTownship("东华门街道");
        address.setFormatAddress("北京市东城区长安街1号");
        // setPois receives a modifiable ArrayList rather than the fixed singleton list.
        address.setPois(new ArrayList<>(Collections.singletonList(
                new PoiItem("p1", new LatLonPoint(39.9100, 116.4000), "王府井书店", "王府井大街88号"))));
        // The query repeats the location's point with a 1000 metre radius; the second 1000 is
        // AMap's success code, so the result is handled as a successful lookup.
        map.onRegeocodeSearched(new RegeocodeResult(new RegeocodeQuery(new LatLonPoint(39.9087, 116.3975), 1000,
                GeocodeSearch.AMAP), address), 1000);
        String places = shown((ListView) map.findViewById(R.id.lv_content));
        // Both the formatted address and the POI name must be listed, even though the formatted
        // address leaves out the township that the address names.
        assertTrue(places, places.contains("北京市东城区长安街1号") && places.contains("王府井书店"));
    }
}
