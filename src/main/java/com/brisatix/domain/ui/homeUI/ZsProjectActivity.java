/*
 * Lists the projects for one area, given by the areaId extra, in a pull-to-refresh list that loads
 * page by page on scroll, and opens a tapped project's web page. onCreate wires up the adapter and
 * listeners and asks for page 1 through init(0). onLoadMore calls init(1), and onRefresh clears
 * the list before calling init(0). Each answer reaches success, which appends the page to the
 * adapter. num is the page counter shared by init and fail.
 */
package com.brisatix.domain.ui.homeUI;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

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
import com.brisatix.domain.adapters.myAppAdpater.ZsProjectAdapter;
import com.brisatix.domain.myBean.ZsProjectBean;
import com.brisatix.domain.webActivity.CommandWebActivity;
import com.brisatix.domain.weight.recylcerView.XRecylcerView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ZsProjectActivity extends BaseActivity implements
        ZsProjectAdapter.setOnItemChildClickSim,
        SwipeRefreshLayout.OnRefreshListener,
        XRecylcerView.LoadingListener {
    @BindView(R.id.back_LL)
    LinearLayout backLL;
    @BindView(R.id.recycler_view)
    XRecylcerView recyclerView;
    private String accessToken;
    private String userId;
    private ZsProjectAdapter adapter;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeContainer;
    private String areaId;
    BaseNetWorkMoudle workMoudle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zs_project);
        ButterKnife.bind(this);

        workMoudle = new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);

        // All three values are read once and sent with every page request.
        areaId = StringUtil.objectToStr(getIntent().getStringExtra("areaId"));
        userId = StringUtil.objectToStr(SPUtils.get(MyApplication.getContext(), "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(MyApplication.getContext(), "accessToken", ""));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new ZsProjectAdapter();
        adapter.setCallBack(this);
        recyclerView.setLoadingListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        mSwipeContainer.setOnRefreshListener(this);
        init(0);
    }

    @OnClick(R.id.back_LL)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_LL:
                finish();
                break;

        }
    }

    /**
     * Page number sent as page_num. Example: 1 after onCreate, 2 and then 3 after two load-mores,
     * and back to 1 on refresh.
     */
    int num = 1;

    /**
     * type 1 moves to the next page; any other value restarts at page 1 but leaves the adapter's
     * rows in place, which is why onRefresh clears them first.
     */
    public void init(int type) {
        if (type == 1) {
            num = num + 1;
        } else {
            num = 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", StringUtil.objectToStr(userId));
        map.put("access_token", StringUtil.objectToStr(accessToken));
        map.put("area_id", StringUtil.objectToStr(areaId));
        map.put("page_num", num + "");

        // Request code 1 selects the branch in success.
        workMoudle.getCommPost("api/zql/garden/project.do", map, 1);
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    private ZsProjectBean zsProjectBean;

    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {
        switch (requestCode) {
            case 1:
                zsProjectBean = gson.fromJson(StringUtil.objectToStr(o), ZsProjectBean.class);
                // The spinner stops before the login check, so it also ends when the response is
                // rejected.
                mSwipeContainer.setRefreshing(false);
                if (Config.getLoginIsState(StringUtil.objectToStr(zsProjectBean.getRes()), this, "")) {
                    ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                    recyclerView.loadMoreComplete();
                    // An empty page is the end of the results: load-more stops until the next refresh.
                    recyclerView.setIsnomore(zsProjectBean.getProject_list().size() == 0);
                    // Appends the page after the rows already shown. An empty page adds nothing
                    // and, through the line above, ends paging.
                    adapter.addAll(zsProjectBean.getProject_list());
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

    @Override
    public void onRefresh() {
        // Clearing first keeps page 1 from being appended after the old rows.
        adapter.clear();
        init(0);
    }

    @Override
    public void callBack(View view, int position) {
        switch (view.getId()) {
            case R.id.myItemLL:
                Intent intent = new Intent(this, CommandWebActivity.class);
                // The web screen receives the fixed type extra and the H5 address of the row at
                // that adapter position.
                intent.putExtra("type", "4");
                intent.putExtra("webUrl", StringUtil.objectToStr(adapter.getList(position).getH5_web_url()));
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onLoadMore() {
        init(1);
    }
}
