/*
 * Searches a paged list of garden entries on the server, either inside one industry or across all
 * of them, and shows the results in a pull-to-refresh list that loads more pages on scroll.
 * onCreate reads the intent extras and picks which search row is shown. initView wires up the
 * network module, adapter and listeners, and initData resets paging before getPostNetWork sends
 * the request. Answers come back through success, which appends the page to the adapter and to
 * productListBeans; both success and fail stop the refresh and load-more spinners. The field num
 * is the page counter shared by the request builder, load-more and fail.
 */
package com.brisatix.domain.ui.homeUI;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.zalrifen.network.utils.BaseUtils.AppManager;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Config;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.Gardenbean;
import com.brisatix.domain.weight.recylcerView.SimpleHeekQYAdapter;
import com.brisatix.domain.weight.recylcerView.XRecylcerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Acts as its own network listener, refresh listener, load-more listener and adapter callback, so
 * every list or network event lands in one of the overrides below.
 */
public class HomeQySeekActivity extends BaseActivity implements
        SimpleHeekQYAdapter.setOnItemChildClickSim,
        SwipeRefreshLayout.OnRefreshListener,
        XRecylcerView.LoadingListener,SimpleHeekQYAdapter.OnItemClickListener {

    @BindView(R.id.filter_edit)
    EditText filterEdit;
    @BindView(R.id.wztLL)
    LinearLayout wztLL;

    int dragthreshold = 30;
    @BindView(R.id.recycler_view)
    XRecylcerView recyclerView;
    private SimpleHeekQYAdapter adapter;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeContainer;
    BaseNetWorkMoudle workMoudle;
    int downX, downY;
    @BindView(R.id.titleLL)
    LinearLayout titleLL;
    @BindView(R.id.ssLL)
    LinearLayout ssLL;
    @BindView(R.id.edit_ss)
    EditText editSs;
    @BindView(R.id.ssTv)
    TextView ssTv;
    @BindView(R.id.ssB)
    TextView ssB;
    @BindView(R.id.back_LL)
    LinearLayout back_LL;

    String accessToken;
    String userId;
    @BindView(R.id.titleName)
    TextView titleName;
    private String id;
    private String edName;
    private String titleNameC;

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_qy_seek);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(this);
        edName = StringUtil.objectToStr(getIntent().getStringExtra("edName"));
        id = StringUtil.objectToStr(getIntent().getStringExtra("id"));
        titleNameC = StringUtil.objectToStr(getIntent().getStringExtra("titleName"));

        // A non-empty id hides the free search row and shows the title row with the passed title;
        // otherwise the search row is shown. getPostNetWork repeats the same test to pick which
        // EditText supplies the search word.
        if (StringUtil.objectToStr(id).trim().length() != 0) {
            ssLL.setVisibility(View.GONE);
            titleLL.setVisibility(View.VISIBLE);
            titleName.setText(titleNameC);
        } else {
            ssLL.setVisibility(View.VISIBLE);
            titleLL.setVisibility(View.GONE);
        }
        // Pre-filling the box means that, when no id is passed, the first request from initData
        // already filters by edName.
        filterEdit.setText(edName);
        // initView has to run before initData because the request needs workMoudle and the stored
        // user id and token.
        initView();
        initData();
    }

    private void initView() {
        workMoudle = new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        // The user id and token are read once here and reused for every page request made by this
        // screen.
        userId = StringUtil.objectToStr(SPUtils.get(this, "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(this, "accessToken", ""));

        layoutManager = new LinearLayoutManager(MyApplication.getContext());
        adapter = new SimpleHeekQYAdapter();
        adapter.setCallBack(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setLoadingListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        mSwipeContainer.setOnRefreshListener(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @OnClick({R.id.back_LL, R.id.ssTv,R.id.ssB})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_LL:
                finish();
                break;
            case R.id.ssTv:
            case R.id.ssB:
                initData();
                break;
        }
    }
    /**
     * Page number sent as page_num. It is 1 after every reset, raised by each load-more and
     * lowered again by fail.
     */
    int num=1;
    /**
     * Entries received since the last reset. It is used only to choose between the list and the
     * empty view wztLL.
     */
    private List<Gardenbean.GardenListBean> productListBeans=new ArrayList<>();
    private Gardenbean gardenbean;
    @RequiresApi(api = Build.VERSION_CODES.O)
    void initData() {
        num = 1;
        if (adapter != null) {
            recyclerView.setIsnomore(false);
            adapter.clear();
        }
        getPostNetWork(0);
    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void getPostNetWork(int loadType) {
        if (loadType==0){
            productListBeans=new ArrayList<>();
        }else {
            num=num+1;
        }

        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("access_token", accessToken);
        // search_word is added only when the chosen field holds non-blank text. Without an id,
        // industry_id is still sent, but as an empty string.
        if (StringUtil.objectToStr(id).trim().length() != 0) {
            map.put("industry_id", id);
            if (StringUtil.objectToStr(editSs.getText()).trim().length() != 0) {
                map.put("search_word", StringUtil.objectToStr(editSs.getText()));
            }
        } else {
            map.put("industry_id", "");
            if (StringUtil.objectToStr(filterEdit.getText()).trim().length() != 0){
                map.put("search_word", StringUtil.objectToStr(filterEdit.getText()));
            }
        }
        map.put("page_num", ""+num);

        // Request code 1 routes the answer to the case 1 branch of success.
        workMoudle.getCommPost("api/zql/user/searchgarden.do", map, 1);
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {
        switch (requestCode) {
            case 1:
                // The refresh spinner stops before the login check, so it also ends when the
                // response is rejected. The list is only changed when Config.getLoginIsState
                // accepts the res code.
                mSwipeContainer.setRefreshing(false);
                gardenbean = gson.fromJson(StringUtil.objectToStr(o),Gardenbean.class);
                if (Config.getLoginIsState(gardenbean.getRes(), this, "")) {
                    adapter.addAll(gardenbean.getGarden_list());
                    recyclerView.loadMoreComplete();
                    // An empty page is the end of the results: load-more stops until the next reset.
                    recyclerView.setIsnomore(gardenbean.getGarden_list().size() == 0);
                    productListBeans.addAll(gardenbean.getGarden_list());
                    // The count covers every page since the last reset, so only a reset whose
                    // first page is empty swaps the list for wztLL.
                    if (productListBeans.size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        wztLL.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        wztLL.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public void fail(int requestCode, Exception e) {
        mSwipeContainer.setRefreshing(false);
        recyclerView.loadMoreComplete();
        // The page that failed is asked for again by the next load-more.
        if (num > 1) num--;
    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onItemClick(int position, String data) {
    }

    @Override
    public void callBack(View view, int position) {
        switch (view.getId()) {


        }

    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onLoadMore() {
        getPostNetWork(1);
    }
}
