/*
 * Shows a paged list of items for a place, either found from the device's location or chosen by
 * the user, above a header with a logo and four shortcuts. onStart builds the header and adapter
 * once per view and starts a location client. A location fix is turned into province, city and
 * district names by a reverse lookup. init then posts those names, the stored login id and token,
 * and the page counter num; success fills the header on page one and appends items on every page.
 * Pull-to-refresh, load-more and fail all adjust the shared num. Events from MainActivity either
 * restart locating or supply a chosen place and reload.
 */
package com.brisatix.domain.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zalrifen.network.netWork.MainMoudle;
import com.zalrifen.network.netWork.callback.OnResponse;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Config;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.adapters.myAppAdpater.HomeProYuanQuAdapter;
import com.brisatix.domain.myBean.GardenHomeBean;
import com.brisatix.domain.ui.homeUI.HomePageAddressActivity;
import com.brisatix.domain.ui.homeUI.ZsProjectActivity;
import com.brisatix.domain.utils.ProJectUtils;
import com.brisatix.domain.webActivity.CommandWebActivity;
import com.brisatix.domain.weight.recylcerView.XRecylcerView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class CommercialFragment extends Fragment implements OnResponse, HomeProYuanQuAdapter.setOnItemChildClickSim, SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Serves as the request code for the permission request in showContacts and also for the list
     * post, which success checks before parsing the reply.
     */
    public static final int BAIDU_READ_PHONE_STATE = 1;
    @BindView(R.id.recycler_view)
    XRecylcerView recyclerView;
    Unbinder unbinder;
    private View inflate;
    /**
     * Page number sent as page_num. It starts at 1, init(0) resets it to 1, init(1) raises it by
     * one, and fail lowers it again when it is above 1.
     */
    int num = 1;
    Gson gson = new Gson();
    /**
     * Holds the last parsed reply. The three web shortcuts in the header ignore taps while it is
     * null, which is the case until the first reply arrives.
     */
    private GardenHomeBean gardenHomeBean;
    MainMoudle baseMoudle;
    //头布局
    private View headView;
    LinearLayout bdgkLL;
    LinearLayout zsxmLL;
    LinearLayout tzxmLL;
    LinearLayout lxfsLL;
    @BindView(R.id.myNetWorkLL)
    LinearLayout myNetWorkLL;
    @BindView(R.id.netWorkAddress)
    TextView netWorkAddress;
    //适配器
    private HomeProYuanQuAdapter adapter;
    //布局处理者
    private LinearLayoutManager layoutManager;
    //经度，纬度
    private LatLonPoint latLonPoint;
    //声明AMapLocationClient类对象
    AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * cityName, areaName and provinceName go into every list post. Reverse geocoding or an event
     * sets them, and they pass through objectToStr before posting.
     */
    private String cityName;
    private String areaName;
    /**
     * Taken from each page-one reply and passed to ZsProjectActivity as the areaId extra.
     */
    private String areaId;
    private String provinceName;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeContainer;
    /**
     * userId and accessToken are reread from shared preferences in initView on each onStart, so a
     * changed login is used from the next start on.
     */
    private String userId;
    private String accessToken;
    private ImageView myImageHead;
    //本地描述H5地址
    private String localdescH5WebUrl;
    //投资项目H5地址
    private String investmentH5WebUrl;
    //联系我们H5地址
    private String contactH5WebUrl;

    //声明AMapLocationListener接口对象
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // GPS is checked first. When it is off, the client is destroyed and page one loads
            // with whatever names are already held, so the list still appears without a fix.
            boolean flag = ProJectUtils.isGpsEnabled(getActivity());
            if (!flag) {
                if (mLocationClient != null) {
                    mLocationClient.onDestroy();
                    mLocationClient = null;
                }
                init(0);
                return;
            }
            if (amapLocation != null) {
                // LOCATION_SUCCESS means a fix; anything else loads the list without new names and
                // stops locating.
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    //定位成功回调信息，设置相关消息
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    double mCurrentLat = amapLocation.getLatitude();//获取纬度
                    double mCurrentLon = amapLocation.getLongitude();//获取经度
                    // Stored in a field because setCurrentLocationDetails reads latLonPoint rather
                    // than taking it as a parameter.
                    latLonPoint = new LatLonPoint(mCurrentLat, mCurrentLon);
                    Log.i("currentLocation", "currentLat : " + mCurrentLat + " currentLon : " + mCurrentLon);
                    amapLocation.getAccuracy();//获取精度信息
                    //逆编码
                    setCurrentLocationDetails();
                } else {
                    init(0);
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                    if (mLocationClient != null) {
                        mLocationClient.onDestroy();
                        mLocationClient = null;
                    }
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_commercial, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while it has a view.
        EventBus.getDefault().register(this);
        return inflate;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onEvent(MainActivity.MessageEventUtil eventUtil) {
        // Type "1" restarts locating, with a new client if the last one was destroyed. Any other
        // type carries a chosen place as province, city and area at indexes 0 to 2, so the array
        // needs at least three entries.
        if (StringUtil.objectToStr(eventUtil.type).equalsIgnoreCase("1")) {
            if (mLocationClient != null) {
                mLocationClient.startLocation();
            } else {
                getCurrentLocationLatLng();
            }
        } else {
            // When the event carries no strings, the names already held are posted again
            // unchanged.
            if (eventUtil.strings != null) {
                provinceName = eventUtil.strings[0];
                cityName = eventUtil.strings[1];
                areaName = eventUtil.strings[2];
                netWorkAddress.setText(StringUtil.objectToStr(areaName));
            }
            init(0);
        }
    }

    /**
     * Runs on every onStart. A new location client is made each time, while the header, listeners
     * and adapter are built once per view, behind the headView null check (onDestroyView clears
     * headView).
     */
    public void initView() {
        //设定当前经纬度
        getCurrentLocationLatLng();

        /**
         * 注册网络框架
         */
        baseMoudle = new MainMoudle(getActivity());
        baseMoudle.setListener(this);

        userId = StringUtil.objectToStr(SPUtils.get(MyApplication.getContext(), "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(MyApplication.getContext(), "accessToken", ""));
        if (headView == null) {
            // The header is inflated with a null parent, which is why full-width, wrap-content
            // layout params are set on it before it is added to the list.
            headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_yuanqu_head, null);
            bdgkLL = headView.findViewById(R.id.bdgkLL);
            zsxmLL = headView.findViewById(R.id.zsxmLL);
            tzxmLL = headView.findViewById(R.id.tzxmLL);
            lxfsLL = headView.findViewById(R.id.lxfsLL);
            myImageHead = headView.findViewById(R.id.myImageHead);

            zsxmLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), ZsProjectActivity.class);
                    // areaId comes from the last page-one reply.
                    intent.putExtra("areaId", StringUtil.objectToStr(areaId));
                    startActivity(intent);
                }
            });

            bdgkLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (gardenHomeBean == null) return;
                    Intent intent = new Intent(getActivity(), CommandWebActivity.class);
                    // The header shortcuts send type 1 to 3 along with their URL from the reply.
                    // List rows use type 4 in callBack.
                    intent.putExtra("type", "1");
                    intent.putExtra("webUrl", StringUtil.objectToStr(gardenHomeBean.getLocaldesc_h5_web_url()));
                    startActivity(intent);
                }
            });

            tzxmLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (gardenHomeBean == null) return;

                    Intent intent = new Intent(getActivity(), CommandWebActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("webUrl", StringUtil.objectToStr(gardenHomeBean.getInvestment_h5_web_url()));
                    startActivity(intent);
                }
            });

            lxfsLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (gardenHomeBean == null) return;
                    Intent intent = new Intent(getActivity(), CommandWebActivity.class);
                    intent.putExtra("type", "3");
                    intent.putExtra("webUrl", StringUtil.objectToStr(gardenHomeBean.getContact_h5_web_url()));
                    startActivity(intent);

                }
            });


            // The layout manager, adapter and list listeners are set up only when headView is
            // null, so the header is not added to the list twice.
            layoutManager = new LinearLayoutManager(getActivity());
            adapter = new HomeProYuanQuAdapter();
            adapter.setCallBack(this);
            headView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            recyclerView.addHeaderView(headView);
            // Load-more on the list calls onLoadMore, which calls init(1).
            recyclerView.setLoadingListener(this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            // Pull-to-refresh calls onRefresh, which clears the list and loads page one.
            mSwipeContainer.setOnRefreshListener(this);
        }

    }


    /**
     * A postType of 1 requests the next page; any other value starts again at page 1. For example,
     * after pages 1 and 2 have loaded, num is 2, so init(1) posts page_num "3", and if that post
     * fails, num goes back to 2.
     */
    public void init(int postType) {

        if (postType == 1) {
            num++;
        } else {
            num = 1;

        }

        Map<String, String> map = new HashMap<>();
        //查询人（自己的ID）
        map.put("user_id", userId);
        map.put("access_token", accessToken);
        map.put("province_name", StringUtil.objectToStr(provinceName));
        map.put("city_name", StringUtil.objectToStr(cityName));
        map.put("area_name", StringUtil.objectToStr(areaName));
        map.put("page_num", "" + num);
        // The reply arrives in success or fail carrying this request code.
        baseMoudle.getCommPost("api/zql/garden/index.do", map, BAIDU_READ_PHONE_STATE);
    }

    /***
     * 设定当前位置经纬度
     */
    private void getCurrentLocationLatLng() {
        //声明AMapLocationClient类对象
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests a fix every 3500 ms. The series ends when onRegeocodeSearched or a failed fix
        // destroys the client.
        mLocationOption.setInterval(3500);
        mLocationClient.setLocationOption(mLocationOption);

        //启动定位
        mLocationClient.startLocation();
    }

    public void showContacts() {

        // On devices this is called for, all three permissions must be granted before this method
        // starts the client. If any one is missing, all three are requested together and locating
        // is not started here.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, BAIDU_READ_PHONE_STATE);
        } else {
            // The client can be null here if an earlier fix or lookup has already destroyed it.
            if (mLocationClient != null) {
                mLocationClient.startLocation();
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // initView runs first so that a new client exists, already started, before the branch
        // below starts it again.
        initView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showContacts();
        } else {
            if (mLocationClient != null) {
                mLocationClient.startLocation();
            }
        }
    }

    @OnClick({R.id.myNetWorkLL})
    public void onClick(View view) {
        if (view.getId() == R.id.myNetWorkLL) {
            Intent intent = new Intent(getActivity(), HomePageAddressActivity.class);
            // Opens the place picker with request code 100.
            startActivityForResult(intent, 100);
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        //停止定位
        if (mLocationClient != null) {
            // Fixes stop while the fragment is paused, and the next onStart builds a new client
            // through initView.
            mLocationClient.stopLocation();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //停止定位
        if (mLocationClient != null) {
            // Releases the client's resources.
            mLocationClient.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        // Clearing headView makes the next initView rebuild the header, adapter and listeners for
        // the new view.
        headView = null;
    }




    GeocodeSearch geocoderSearch;

    /**
     * Runs a reverse lookup within 25 metres of latLonPoint using the AMAP coordinate type; the
     * result arrives in onRegeocodeSearched.
     */
    private void setCurrentLocationDetails() {
        //地址查询
        geocoderSearch = new GeocodeSearch(getActivity());
        //设置查询监听事件
        geocoderSearch.setOnGeocodeSearchListener(this);
        //向逆地址填充经纬度
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 25F, GeocodeSearch.AMAP);
        //请求
        geocoderSearch.getFromLocationAsyn(query);
    }


    /**
     * 请求成功回调
     *
     * @param requestCode
     * @throws JSONException
     */
    @Override
    public void success(int requestCode, String result, Object object) throws JSONException {
        // A reply can arrive after the view is gone, when the bound views can no longer be used.
        if (getView() == null) return;
        mSwipeContainer.setRefreshing(false);
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            gardenHomeBean = gson.fromJson(StringUtil.objectToStr(object), GardenHomeBean.class);
            // The header and items change only when Config.getLoginIsState accepts the reply's res
            // value.
            if (Config.getLoginIsState(StringUtil.objectToStr(gardenHomeBean.getRes()), getActivity(), "")) {
                // Only page one updates the header, area id and logo, and clears old items; later
                // pages only append.
                if (num == 1) {
                    netWorkAddress.setText(StringUtil.objectToStr(gardenHomeBean.getArea_name()));
                    adapter.clear();
                    //H5
                    localdescH5WebUrl = StringUtil.objectToStr(gardenHomeBean.getLocaldesc_h5_web_url());
                    investmentH5WebUrl = StringUtil.objectToStr(gardenHomeBean.getInvestment_h5_web_url());
                    contactH5WebUrl = StringUtil.objectToStr(gardenHomeBean.getContact_h5_web_url());
                    areaId = StringUtil.objectToStr(gardenHomeBean.getArea_id());
                    RequestOptions options = new RequestOptions();
                    options.diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(getActivity()).load(StringUtil.objectToStr(gardenHomeBean.getLogo())).apply(options).into(myImageHead);
                }
                //取消局部刷新
                DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
                itemAnimator.setSupportsChangeAnimations(false);
                recyclerView.loadMoreComplete();
                //是否满页
                recyclerView.setIsnomore(false);
                // Appends to the current items. After page one the list has just been cleared, so
                // it holds only the new items.
                adapter.addAll(gardenHomeBean.getGarden_list());
            }
        }
    }

    @Override
    public void fail(int requestCode, Exception e) {
        if (getView() == null) return;
        // 结束刷新和加载更多，加载更多失败时页码退回
        mSwipeContainer.setRefreshing(false);
        recyclerView.loadMoreComplete();
        // A failure on page 3 returns num to 2, so the next load-more asks for page 3 again; a
        // failure on page 1 leaves num at 1.
        if (num > 1) {
            num--;
        }
    }

    @Override
    public void onRefresh() {
        // The list empties at once and stays empty until the reply for page one arrives.
        adapter.clear();
        init(0);

    }

    @Override
    public void callBack(View view, int postion) {
        if (view.getId() == R.id.myItemLL) {
            Intent intent = new Intent(getActivity(), CommandWebActivity.class);
            intent.putExtra("type", "4");
            // The row position from the adapter callback indexes straight into the adapter's list
            // to get the item's web URL.
            intent.putExtra("webUrl", StringUtil.objectToStr(adapter.getList(postion).getH5_web_url()));
            startActivity(intent);
        }

    }

    @Override
    public void onLoadMore() {
        // Advances num before posting; fail steps it back.
        init(1);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        //区域名称，逆编码失败或无地址时保留已有名称
        if (i == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            provinceName = StringUtil.objectToStr(regeocodeResult.getRegeocodeAddress().getProvince());
            cityName = StringUtil.objectToStr(regeocodeResult.getRegeocodeAddress().getCity());
            areaName = StringUtil.objectToStr(regeocodeResult.getRegeocodeAddress().getDistrict());
        }
        // Loads page one with the resolved names (or the held ones when the lookup failed), then
        // destroys the client so no further fixes repeat the request.
        init(0);
        // The null check covers the case where the client was already destroyed, for example by
        // the GPS-off branch in the listener.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}
