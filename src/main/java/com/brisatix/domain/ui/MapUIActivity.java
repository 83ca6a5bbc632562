/*
 * Lets the user pick a location on an AMap map and sends it back to the calling activity. Once
 * coarse location permission is granted, the map is set up. Each location fix reaches
 * onLocationChanged, which moves an animated marker and the camera and starts a reverse geocode.
 * Dragging the map selects the point under a fixed centre pointer and geocodes that point. Each
 * geocode result refills the list with a current-position row followed by nearby POIs, and tapping
 * a row recentres the map and marks it. The select button screenshots the map and returns the
 * coordinates, name, address and image path as result 600.
 */
package com.brisatix.domain.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.utils.BaseUtils.AppManager;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.R;
import com.brisatix.domain.ui.mapUtils.CameraUtils;
import com.brisatix.domain.ui.mapUtils.FileUtils;
import com.brisatix.domain.ui.mapUtils.GaoDeError;
import com.brisatix.domain.ui.mapUtils.ToastUtils;
import com.brisatix.domain.ui.mapUtils.ViewHolder;
import com.brisatix.domain.ui.mapUtils.WBaseAdapter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;

public class MapUIActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapTouchListener, AMapLocationListener {
    UiSettings uiSettings;
    public AMapLocationClient mLocationClient = null;
    /**
     * Cleared by the first fix, so only that fix zooms to 15; later fixes keep whatever zoom the
     * user has set.
     */
    private boolean isFirstLoc = true;// 是否首次定位

    private MapView mMapView;
    private GeocodeSearch mGeocoderSearch;
    private ProgressBar mProgressBar;
    private ListView mListView;

    private ImageView mImageViewPointer;

    /**
     * Screen position of the map centre, set in the post() runnable after layout; it is null until
     * then, which onTouch checks before using it.
     */
    private Point mCenterPoint;

    /**
     * Backing list for the adapter; after each successful geocode, index 0 holds the synthetic
     * current-position row.
     */
    private ArrayList<PoiItem> mInfoList;
    /**
     * 地图对象
     */
    private AMap mAMap;

    /**
     * Starts as the camera target before any fix and is replaced by each location fix.
     */
    private LatLng mLoactionLatLng;
    /**
     * The point that will be returned: set by location fixes, by dragging the map and by tapping a
     * list row.
     */
    private LatLng mCurrentSelected;

    /**
     * 地址显示前缀
     */
    private String mAddressPrefix;

    //分享信息的参数
    private String mName;
    /**
     * Holds the full formatted address after geocoding, or prefix plus snippet after a row tap;
     * mName stays empty until a row is tapped.
     */
    private String mAddress;
    /**
     * Path of the temporary screenshot file, filled just before the result is sent back.
     */
    protected String mMapSavePath;

    /**
     * 标记
     */
    private Marker mMarker;

    /**
     * Animated marker that tracks every location fix; mMarker is separate, marks only a tapped
     * row, and is removed when the map is dragged or location is reactivated.
     */
    private Marker mMarkerLocation;

    /**
     * mSelectIco draws the tapped-row marker; mPointer is used for the marker drawn into the
     * screenshot, anchored at its bottom centre.
     */
    private BitmapDescriptor mSelectIco;
    private BitmapDescriptor mPointer;

    private DemoAdapter mAdapter;

    /**
     * Set by any move between touch down and up; only a touch that moved triggers a new geocode of
     * the centre.
     */
    private boolean isMove;

    /**
     * Times of the last two ACTION_DOWN events, oldest first, compared to spot a second press
     * within 500 ms.
     */
    private long[] mHits = new long[2];

    /**
     * Location fixes are handled only while this is non-null; clearing it stops fixes from moving
     * the map or geocoding again.
     */
    private OnLocationChangedListener mListener;
    /**
     * Second copy of the listener given by activate, kept so onTouch can restore mListener after
     * it has been cleared.
     */
    private OnLocationChangedListener mListenerEC;
    /**
     * Request code sent with the coarse location request and matched in
     * onRequestPermissionsResult.
     */
    private int WRITE_COARSE_LOCATION_REQUEST_CODE = 1;

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_ui);

        mMapView = findViewById(R.id.mapview);
        // The map view must receive onCreate here, before getMap() is used in initMapViewSetting.
        mMapView.onCreate(savedInstanceState);// 此方法必须调用

        AppManager.activirtSelectFinsh(MapUIActivity.this);
        // Prints the signing certificate's SHA-1 fingerprint to standard output.
        String sha1 = sHA1(this);
        System.out.println("------------>" + sha1);

        // Without the permission, setup is deferred: icons, views and map are initialised only in
        // onRequestPermissionsResult once the user grants it.
        boolean isCall = ContextCompat.checkSelfPermission(MapUIActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
        if (isCall) {//判断是否已经有该权限
            ActivityCompat.requestPermissions(MapUIActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, WRITE_COARSE_LOCATION_REQUEST_CODE);
        } else {

            mSelectIco = BitmapDescriptorFactory.fromResource(R.drawable.icon_geo);
            mPointer = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_chatbox);

            initView();
            initMapViewSetting();
        }


    }

    /**
     * Hashes the first signing certificate with SHA-1 and writes it as uppercase hex pairs joined
     * by colons; for digest bytes 0x0A and 0xFF the loop builds 0A:FF: and the last colon is cut
     * off. Returns null if the package or the algorithm is not found.
     */
    public String sHA1(Context context) {
        try {

            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                // Pads single-digit values so each byte takes two characters, e.g. 0x0A becomes 0A
                // rather than A.
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return null;
    }


    @Override

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs the same setup as the granted branch of onCreate once the permission is granted.
        if (requestCode == WRITE_COARSE_LOCATION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mSelectIco = BitmapDescriptorFactory.fromResource(R.drawable.icon_geo);
            mPointer = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_chatbox);

            initView();
            initMapViewSetting();
        } else {
            // On denial or an empty result, the map is never set up and only this toast appears.
            StringUtil.myToast(this, "定位失败");
        }

    }

    /**
     * Wires the title (closes the screen), the right-hand button (returns the selection), the
     * relocate image and the POI list to this activity's listeners.
     */
    private void initView() {
        TextView txt_title = findViewById(R.id.txt_title);

        txt_title.setText("位置");
        txt_title.setOnClickListener(this);
        TextView txt_right = findViewById(R.id.txt_right);
        txt_right.setVisibility(View.VISIBLE);
        txt_right.setText("选择");
        txt_right.setOnClickListener(this);

        mProgressBar = findViewById(R.id.pb_loading);
        mListView = findViewById(R.id.lv_content);

        mInfoList = new ArrayList<>();
        // mInfoList is later cleared and refilled in place rather than reassigned.
        mAdapter = new DemoAdapter(getApplicationContext(), mInfoList, R.layout.listitem_place);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(this);
        findViewById(R.id.location_img).setOnClickListener(this);
    }

    /**
     * 初始化mapView 设置属性
     */
    private void initMapViewSetting() {
        mAMap = mMapView.getMap();


        // Posted so it runs after layout, when measured sizes are known; the icon is placed so its
        // bottom centre sits on the map centre. For a map at 0,0 sized 1080x1200 and a 60x80 icon,
        // the centre is 540,600 and the icon goes at 510,520.
        mMapView.post(new Runnable() {
            @Override
            public void run() {
                float mapX = mMapView.getX() + mMapView.getMeasuredWidth() / 2;
                float mapY = mMapView.getY() + mMapView.getMeasuredHeight() / 2;

                mCenterPoint = new Point((int) mapX, (int) mapY);
                // 在地图中心叠加指示图标
                mImageViewPointer = new ImageView(getApplicationContext());
                Bitmap mapPointer = BitmapFactory.decodeResource(getResources(), R.drawable.ic_location_chatbox);
                mImageViewPointer.setImageBitmap(mapPointer);
                mImageViewPointer.setX(mapX - (mapPointer.getWidth() / 2));
                mImageViewPointer.setY(mapY - (mapPointer.getHeight()));
                // The pointer is added to the map's parent, not to the map, so it stays fixed on
                // screen while the map is dragged beneath it.
                ViewGroup viewGroup = (ViewGroup) mMapView.getParent();
                RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                viewGroup.addView(mImageViewPointer, mLayoutParams);
            }
        });

        // Uses the camera target as the location until the first fix replaces it.
        mLoactionLatLng = mAMap.getCameraPosition().target;

        // Frames run from 1 up to 6 and back down to 1, so the looping pulse returns smoothly to
        // its start.
        ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();
        giflist.add(BitmapDescriptorFactory.fromResource(R.drawable.point1));
        giflist.add(BitmapDescriptorFactory.fromResource(R.drawable.point2));
        giflist.add(BitmapDescriptorFactory.fromResource(R.drawable.point3));
        giflist.add(BitmapDescriptorFactory.fromResource(R.drawable.point4));
        giflist.add(BitmapDescriptorFactory.fromResource(R.drawable.point5));
        giflist.add(BitmapDescriptorFactory.fromResource(R.drawable.point6));
        giflist.add(BitmapDescriptorFactory.fromResource(R.drawable.point5));
        giflist.add(BitmapDescriptorFactory.fromResource(R.drawable.point4));
        giflist.add(BitmapDescriptorFactory.fromResource(R.drawable.point3));
        giflist.add(BitmapDescriptorFactory.fromResource(R.drawable.point2));
        giflist.add(BitmapDescriptorFactory.fromResource(R.drawable.point1));

        mMarkerLocation = mAMap.addMarker(new MarkerOptions().
                anchor(0.5f, 0.5f)
                .icons(giflist)
                .period(11));

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // A blank icon and transparent colours hide the built-in location display, since
        // mMarkerLocation shows the fix instead.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_null));
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.getUiSettings().setScaleControlsEnabled(true);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        // With this class as the location source, enabling my-location on the next line makes the
        // map call activate, which starts the location client.
        mAMap.setLocationSource(this);
        mAMap.setMyLocationEnabled(true);
        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        // Must come after getMap(), since it registers the touch listener on mAMap.
        initGeocoding();
    }

    /**
     * 地址解析用到的初始化
     */
    private void initGeocoding() {
        mGeocoderSearch = new GeocodeSearch(this);
        mGeocoderSearch.setOnGeocodeSearchListener(this);
        mAMap.setOnMapTouchListener(this);
    }

    /**
     * Moves the view down 10 px and back over 500 ms; CycleInterpolator(1) runs one sine cycle, so
     * the view also swings 10 px the other way before resting. Used to bob the centre pointer
     * after each new selection.
     */
    public void runShakeAnimation(View view) {
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 10);
        anim.setDuration(500);
        anim.setInterpolator(new CycleInterpolator(1));
        view.startAnimation(anim);
    }

    /**
     * 响应逆地理编码
     */
    public void reverseGeoCode(LatLonPoint latLonPoint) {
        // Searches within 1000 m of the point in AMap coordinates. The answer arrives later in
        // onRegeocodeSearched, while the camera moves and zooms to 15 straight away.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);
        mGeocoderSearch.getFromLocationAsyn(query);
        LatLng markLatlng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());

        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(markLatlng));   //移动地图
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(15));
    }

    /**
     * 移动地图监听
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        // DOWN and MOVE restore the saved location listener; UP clears it, so once the finger
        // lifts, later fixes stop pulling the camera.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mListener = mListenerEC;
                // 两次按下间隔不超过500毫秒视为双击
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                // With presses at 1000 and 1300 ms the array becomes [1000, 1300]; 1000 is not
                // earlier than 1300 - 500 = 800, so this counts as a double press and returns.
                if (mHits[0] >= SystemClock.uptimeMillis() - 500) {
                    mHits[0] = 0;
                    return;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                mListener = mListenerEC;
                isMove = true;
                break;

            case MotionEvent.ACTION_UP:
                mListener = null;
                // A touch without movement, or one before the centre point is known, changes no
                // selection.
                if (isMove && mCenterPoint != null) {
                    isMove = false;
                    // Turns the fixed screen centre under the pointer into map coordinates, so the
                    // selection is whatever point was dragged beneath it.
                    mCurrentSelected = mAMap.getProjection().fromScreenLocation(mCenterPoint);
                    reverseGeoCode(new LatLonPoint(mCurrentSelected.latitude, mCurrentSelected.longitude));
                    // The spinner stays up until a successful result in onRegeocodeSearched hides
                    // it.
                    mProgressBar.setVisibility(View.VISIBLE);
                    if (mMarker != null) {
                        //移除本地定位
                        mMarker.remove();
                        mMarker = null;
                    }
                } else {
                    return;
                }
                break;

            default:
        }
    }

    /***********************************************高德地图定位实现***********************************************************/
    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Called by the map when my-location is enabled. Both fields get the listener so onTouch
        // can restore mListener later; the client is created only once and sends its fixes to
        // onLocationChanged.
        mListener = listener;
        mListenerEC = listener;
        if (mLocationClient == null) {
            //初始化定位
            mLocationClient = new AMapLocationClient(this);
            //设置定位回调监听
            mLocationClient.setLocationListener(this);
            //启动定位
            mLocationClient.startLocation();
        }
        if (mMarker != null) {
            //移除本地定位
            mMarker.remove();
            mMarker = null;
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Also called from onPause; the client is destroyed and set to null, so the next activate
        // builds a new one.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(null);
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }


    /**
     * 定位回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        // Fixes are ignored while mListener is null, that is, after the user lifts from a touch or
        // taps a list row.
        if (mListener != null && aLocation != null) {
            mListener.onLocationChanged(aLocation);// 显示系统小蓝点

            mAMap.getUiSettings().setZoomPosition(AMapOptions.ZOOM_POSITION_RIGHT_CENTER);

            double lantitude = aLocation.getLatitude();
            double longtitude = aLocation.getLongitude();

            mMarkerLocation.setPosition(new LatLng(lantitude, longtitude));
            // Each handled fix overwrites the selection, replacing any earlier dragged or tapped
            // choice.
            mCurrentSelected = mLoactionLatLng = new LatLng(lantitude, longtitude);  //当前定位

            if (isFirstLoc) {
                isFirstLoc = false;

                mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLoactionLatLng, 15F));//首次定位移到定位点并缩放到15级
            } else {
                mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLoactionLatLng, mAMap.getCameraPosition().zoom));//保持当前缩放级别
            }

            // Geocoding each handled fix refreshes the list for the new position.
            reverseGeoCode(new LatLonPoint(lantitude, longtitude));
        }
    }

    /*****************************************************逆地理编码区域****************************************************/

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only the success path hides the spinner and refreshes the list; GaoDeError.ERROR_27 and
        // ERROR_32 get their own toasts and any other code gets a generic one.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {//Parsing has passed

            if (result != null) {
                RegeocodeAddress address = result.getRegeocodeAddress();
                if (address != null) {
                    String province = address.getProvince();
                    String city = address.getCity();
                    String district = address.getDistrict();
                    // The prefix built from these four parts is shared state: the adapter and
                    // onItemClick put it in front of each snippet.
                    String township = address.getTownship();
                    /*Update the address prefix*/
                    mAddressPrefix = province + city + district + township;
                    /*Parse the formatted address*/
                    String addressFormated = address.getFormatAddress();
                    /*Get the contents of poi*/
                    List<PoiItem> list = address.getPois();
                    // The snippet is what follows the prefix. With a prefix of 9 characters and an
                    // address of 15 that starts with it, the snippet is the last 6; an address that
                    // does not start with the prefix is taken whole.
                    String snippet = addressFormated.startsWith(mAddressPrefix) ? addressFormated.substring(mAddressPrefix.length(), addressFormated.length()) : addressFormated;
                    // The synthetic first row gets a random UUID as its id and takes its position
                    // from mCurrentSelected at the moment the result arrives, not from the query.
                    PoiItem currentLocation = new PoiItem(UUID.randomUUID().toString(), new LatLonPoint(mCurrentSelected.latitude, mCurrentSelected.longitude), "[位置]", snippet);

                    // A new result clears the name and sets the address to the full formatted one,
                    // in line with row 0 being marked next.
                    mName = "";
                    mAddress = addressFormated;
                    mInfoList.clear();
                    mInfoList.add(currentLocation);
                    if (list != null) {
                        mInfoList.addAll(list);
                    }
                    mProgressBar.setVisibility(View.GONE);
                    // Marks row 0 as selected and redraws the list.
                    mAdapter.setNotifyTip(0);
                    mListView.setSelection(0);
                    runShakeAnimation(mImageViewPointer);
                }
            } else {
                ToastUtils.showToast(getApplicationContext(), R.string.no_result);
            }

        } else if (rCode == GaoDeError.ERROR_27) {
            //Network connection failed
            ToastUtils.showToast(getApplicationContext(), R.string.error_network);
        } else if (rCode == GaoDeError.ERROR_32) {
            //Invalid key
            ToastUtils.showToast(getApplicationContext(), R.string.error_key);
        } else {
            //Other errors
            ToastUtils.showToast(getApplicationContext(), R.string.error_other);
        }
    }

    /*********************************************地理和逆地理编码区域不使用************************************************/

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /********************************************for ListView Item****************************************************/
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Moves the selection to the tapped POI at the current zoom and clears mListener, so later
        // fixes leave the choice alone until the next touch restores the listener.
        mAdapter.setNotifyTip(position);
        PoiItem item = mAdapter.getItem(position);
        LatLonPoint latLonPoint = item.getLatLonPoint();
        mCurrentSelected = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        mName = item.getTitle();
        // Prefix plus snippet, the same text the row shows.
        mAddress = mAddressPrefix + item.getSnippet();

        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mCurrentSelected, mAMap.getCameraPosition().zoom));

        runShakeAnimation(mImageViewPointer);
        // Only one selection marker exists; it is reused for every later tap.
        if (mMarker == null) {
            mMarker = mAMap.addMarker(buildMarker(mCurrentSelected, mSelectIco, 0.5f, 0.5f));
        } else {
            mMarker.setPosition(mCurrentSelected);
        }
        mListener = null;
    }

    private class DemoAdapter extends WBaseAdapter<PoiItem> {
        /**
         * Row that shows the check mark; -1 means none. setNotifyTip redraws the list after
         * changing it.
         */
        private int notifyTip = -1;

        public DemoAdapter(Context ctx, List<PoiItem> datas, int layoutId) {
            super(ctx, datas, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, PoiItem item, int position) {

            // For row 0 the prefix plus snippet rebuilds the formatted address whenever that
            // address began with the prefix.
            holder.setText(R.id.place_name, item.getTitle())
                    .setText(R.id.place_adress, mAddressPrefix + item.getSnippet());
            ImageView mImageView = (ImageView) holder.getView(R.id.place_select);
            if (notifyTip == position) {
                mImageView.setImageResource(R.drawable.ic_contact_list_selected);
            } else {
                mImageView.setImageDrawable(null);
            }
        }

        public void setNotifyTip(int position) {
            notifyTip = position;
            notifyDataSetChanged();
        }
    }
    /**********************************************for UserCallBack**************************************************/

    @Override
    public void success(int requestCode, String json, Object obj) throws JSONException {

    }


    @Override
    public void fail(int requestCode, Exception exception) {

    }

    /**********************************************for Activity LifeCycle****************************************************/

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stopping location here means fixes end whenever the screen is paused.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();

        // Only the selection icon is recycled, and the field is nulled afterwards.
        if (mSelectIco != null) {
            mSelectIco.recycle();
        }
        mSelectIco = null;
    }

    /**
     * Clearing the map removes every overlay, both markers included, so the screenshot shows only
     * the pointer marker added next, with its bottom centre on the selection.
     */
    private void screenshotsMap() {
        if (mCurrentSelected == null) {   //检测是否获取定位
            return;
        }

        mAMap.clear();

        mAMap.addMarker(buildMarker(mCurrentSelected, mPointer, 0.5f, 1f));

        mAMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {

                // If no bitmap arrives, nothing is returned and the screen stays open. Otherwise
                // the image is saved to a temporary file, and the coordinates, name, address and
                // file path go back with result code 600 before the screen finishes.
                if (bitmap != null) {
                    mMapSavePath = FileUtils.createTmpFile().getAbsolutePath();
                    CameraUtils.saveBitmap2Path(mMapSavePath, bitmap);
                    Intent intent = new Intent();
                    intent.putExtra("latitude", mCurrentSelected.latitude);
                    intent.putExtra("longitude", mCurrentSelected.longitude);
                    intent.putExtra("name", mName);
                    intent.putExtra("address", mAddress);
                    intent.putExtra("picpath", mMapSavePath);
                    MapUIActivity.this.setResult(600, intent);
                    finish();
                }
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {
            }
        });
    }

    //  Marker 属性设置
    public MarkerOptions buildMarker(LatLng latLng, BitmapDescriptor pointer, float anchorx, float anchory) {
        // Anchors are set only when both values are positive; passing 0 for either keeps the
        // library's default anchor.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(pointer);
        if (anchorx > 0 && anchory > 0) {
            markerOptions.anchor(anchorx, anchory);
        }
        return markerOptions;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_title:
                finish();
                break;
            case R.id.txt_right:
                screenshotsMap();
                break;
            case R.id.location_img:
                // Turns my-location back on only while a location client exists, that is, between
                // activate and deactivate.
                if (mLocationClient != null) {
                    mAMap.setMyLocationEnabled(true);
                }

                break;
            default:
        }
    }


    /**
     * Formats the selection to six decimals and assembles a static-map request string with
     * longitude before latitude, zoom 13 and size 500*280.
     */
    private void buildStaticMap() {
        if (mCurrentSelected == null) {   //检测是否获取定位
            return;
        }

        DecimalFormat decimalFormat = new DecimalFormat("0.000000");
        String lat = decimalFormat.format(mCurrentSelected.latitude);
        String lon = decimalFormat.format(mCurrentSelected.longitude);
        String zoom = "13";
        String size = "500*280";
        String key = "YOUR_AMAP_KEY";
        String lienl_header = "http://restapi.amap.com/v3/staticmap?";
        String loc = "location=";
        String and_zoom = "&zoom=";
        String and_size = "&size=";
        String and_key = "&key=";
        String mapUrl = lienl_header + loc + lon + "," + lat + and_zoom + zoom + and_size + size + and_key + key;
    }

    /**
     * 将小图标绘制在地图上
     */
    private Bitmap addMarker(Bitmap mapPhoto, Bitmap marker) {
        // Draws the marker over a copy of the map so the marker's bottom centre sits on the image
        // centre; for a 500x280 image and a 40x60 marker it goes at left 230, top 80. Returns null
        // if drawing throws.
        int photoWidth = mapPhoto.getWidth();
        int photoHeight = mapPhoto.getHeight();
        int markerWidth = marker.getWidth();
        int markerHeight = marker.getHeight();

        Bitmap thumb = Bitmap.createBitmap(photoWidth, photoHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = null;

        try {
            canvas = new Canvas(thumb);
            //地图
            canvas.drawBitmap(mapPhoto, 0, 0, null);
            // 水印叠图片
            canvas.drawBitmap(marker, ((photoWidth) - markerWidth) / 2, photoHeight / 2 - markerHeight, null);

            canvas.restore();
        } catch (Exception e) {
            thumb = null;
            e.getStackTrace();
        }

        return thumb;
    }

}
