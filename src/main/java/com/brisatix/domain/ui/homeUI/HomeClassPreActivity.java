/*
 * Shows a paged, searchable list of people for one industry, whose id and title arrive as intent
 * extras. Each request goes through init, which sets the page number and posts the user id, access
 * token, industry id and an optional search word to the searchfriend endpoint with request code 1.
 * success appends the returned page to the adapter and to productListBeans, and the size of
 * productListBeans decides between the list and the empty-state layout. Pull-to-refresh and the
 * search button clear the adapter and start again at page 1. Scrolling to the end asks init for
 * the next page, and fail rolls the page number back.
 */
package com.brisatix.domain.ui.homeUI;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Config;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.HomeFriends;
import com.brisatix.domain.myBean.MyHomeBean;
import com.brisatix.domain.weight.recylcerView.SimpleHeekAdapter;
import com.brisatix.domain.weight.recylcerView.XRecylcerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 行业预览
 */
public class HomeClassPreActivity extends BaseActivity implements SimpleHeekAdapter.setOnItemChildClickSim, SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener, SimpleHeekAdapter.OnItemClickListener {
    @BindView(R.id.back_LL)
    LinearLayout backLL;
    @BindView(R.id.titleLL)
    LinearLayout titleLL;
    @BindView(R.id.recycler_view)
    XRecylcerView recyclerView;
    @BindView(R.id.titleName)
    TextView titleName;

    /**
     * Page number of the last request: init(0) sets it to 1 and each load-more adds one, so pages
     * go 1, 2, 3 until a reset.
     */
    int num = 1;
    BaseNetWorkMoudle workMoudle;
    private String userId;
    private String accessToken;
    private LinearLayoutManager layoutManager;
    private SimpleHeekAdapter adapter;
    private List<MyHomeBean.CityuserListBean> cityuserListBeans;
    private HomeFriends homeFriends;
    /**
     * Every friend received since the last reset; only its size is read, to choose between the
     * list and the empty-state layout wztLL.
     */
    private List<HomeFriends.FriendListBean> productListBeans = new ArrayList<>();
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeContainer;
    /**
     * Both values come from intent extras in onCreate; id is sent as industry_id on every page
     * request.
     */
    private String id, titleNameC;//行业id
    @BindView(R.id.wztLL)
    LinearLayout wztLL;
    @BindView(R.id.ssTv)
    TextView ssTv;
    @BindView(R.id.edit_ss)
    EditText editSs;

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    /**
     * Listeners must be attached before init(0) sends the first request, because success and the
     * scroll callbacks write to the adapter and the recycler view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_class_pre);
        ButterKnife.bind(this);
        id = StringUtil.objectToStr(getIntent().getStringExtra("id"));
        titleNameC = StringUtil.objectToStr(getIntent().getStringExtra("titleName"));
        titleName.setText(titleNameC);
        workMoudle = new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        // Login id and access token are read once here from shared preferences and reused on every
        // page request.
        userId = StringUtil.objectToStr(SPUtils.get(this, "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(this, "accessToken", ""));
        layoutManager = new LinearLayoutManager(MyApplication.getContext());
        adapter = new SimpleHeekAdapter();
        adapter.setCallBack(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setLoadingListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        mSwipeContainer.setOnRefreshListener(this);
        init(0);
    }

    @OnClick({R.id.back_LL, R.id.ssTv})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back_LL://返回
                finish();
                break;
            case R.id.ssTv://搜索

                // init does not clear the adapter, so it is cleared first; otherwise the new
                // search results would be appended below the old rows.
                adapter.clear();
                init(0);
                break;
        }
    }

    /**
     * Handles only request code 1, which is the searchfriend call made by init.
     */
    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {
        if (requestCode == 1) {
            mSwipeContainer.setRefreshing(false);
            homeFriends = gson.fromJson(StringUtil.objectToStr(o), HomeFriends.class);
            if (Config.getLoginIsState(homeFriends.getRes(), this, homeFriends.getMsg())) {
                ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                recyclerView.loadMoreComplete();
                // An empty page is the end of the results: load-more stops until the next reset.
                recyclerView.setIsnomore(homeFriends.getFriend_list().size() == 0);
                adapter.addAll(homeFriends.getFriend_list());
            }
            // Adds the page to the running total; with pages of 10, 10 and 0 items the total stays
            // at 20, so the list stays visible after the empty last page.
            productListBeans.addAll(homeFriends.getFriend_list());
            if (productListBeans.size() != 0) {
                recyclerView.setVisibility(View.VISIBLE);
                wztLL.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                wztLL.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void fail(int requestCode, Exception e) {
        mSwipeContainer.setRefreshing(false);
        recyclerView.loadMoreComplete();
        // The page that failed is asked for again by the next load-more.
        if (num > 1) num--;
    }

    /**
     * Same reset as the search button: clear the rows, then reload page 1 with whatever search
     * word is in the box.
     */
    @Override
    public void onRefresh() {
        adapter.clear();
        init(0);
    }

    /**
     * Asks for the page after num; fail steps num back so a failed page is requested again.
     */
    @Override
    public void onLoadMore() {
        init(1);
    }

    //初始化数据
    private void init(int type) {
        // type 0 restarts at page 1 and forgets the accumulated list; any other value moves to the
        // next page, so num 2 becomes 3.
        if (type == 0) {
            num = 1;
            productListBeans.clear();
        } else {
            num = num + 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("access_token", accessToken);
        map.put("industry_id", id);
        map.put("page_num", num + "");
        // search_word is sent only when the box holds more than whitespace; the blank check trims
        // the text, but the text that is sent is untrimmed.
        if (StringUtil.objectToStr(editSs.getText()).trim().length() != 0) {
            map.put("search_word", StringUtil.objectToStr(editSs.getText()));
        }
        // Request code 1 routes the reply to the matching branch in success.
        workMoudle.getCommPost("api/zql/user/searchfriend.do", map, 1);
    }

    @Override
    public void onItemClick(int position, String data) {

    }

    @Override
    public void callBack(View view, int i) {
        // Only taps on the myLLitem child of a row open the card detail screen, passing that row's
        // friend_id from the adapter as friendId.
        switch (view.getId()) {
            case R.id.myLLitem://名片详情
                Intent intent = new Intent(this, HomeCardInfoActivity.class);
                intent.putExtra("friendId", adapter.getList(i).getFriend_id());
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
