/*
 * Shows one place on an AMap map: it reads coordinates, name and address from the launching
 * Intent, fills the two text rows, moves the camera onto the point and drops one marker there. The
 * MapView is created in onCreate, and the Activity passes each later lifecycle callback on to it
 * (resume, pause, save state, destroy) because the map view keeps rendering state of its own that
 * the Activity must drive.
 */
package com.brisatix.domain.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.R;

import org.json.JSONException;

/**
 * 查看位置：把传入的经纬度放到地图中心并加标记，下方显示名称和地址
 */
public class ShowPositionActivity extends BaseActivity {
    private MapView mMapView;
    private AMap mAMap;

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_position);
        mMapView = findViewById(R.id.mapview);
        // Passing the saved Bundle lets the map restore what onSaveInstanceState wrote into it.
        mMapView.onCreate(savedInstanceState);// 此方法必须调用

        // Missing extras fall back to 0.0, so an Intent without coordinates still opens the map,
        // centred at latitude 0, longitude 0.
        double latitude = getIntent().getDoubleExtra("latitude", 0.0);
        double longitude = getIntent().getDoubleExtra("longitude", 0.0);
        String name = StringUtil.objectToStr(getIntent().getStringExtra("name"));
        String address = StringUtil.objectToStr(getIntent().getStringExtra("address"));
        ((TextView) findViewById(R.id.place_name)).setText(name);
        ((TextView) findViewById(R.id.place_adress)).setText(address);

        LatLng latLng = new LatLng(latitude, longitude);
        mAMap = mMapView.getMap();
        // Zoom level 16 on the passed point; moveCamera jumps there without animation, so the
        // marker is already in view when the screen opens.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        //锚点(0.5, 1)让图钉尖落在该位置上
        mAMap.addMarker(new MarkerOptions().position(latLng).title(name).snippet(address).anchor(0.5f, 1f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_chatbox)));

        // The back row only finishes the Activity; the map itself is let go through onDestroy
        // below.
        findViewById(R.id.back_LL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {

    }

    @Override
    public void fail(int requestCode, Exception e) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView write its own state into the same Bundle that onCreate later hands back
        // to it.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the map view together with the Activity.
        mMapView.onDestroy();
    }
}
