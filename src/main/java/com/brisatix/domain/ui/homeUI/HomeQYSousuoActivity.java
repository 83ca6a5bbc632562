/*
 * Searches companies by the text in filterEdit and lists the results page by page in an
 * XRecylcerView inside a SwipeRefreshLayout. The search button and pull-to-refresh both go through
 * initData, which resets to page 1, clears the adapter and calls getPostNetWork(0), while
 * load-more calls getPostNetWork(1). Each request posts the user id, token, words, page number and
 * a sign to the company search endpoint. success appends the page to the adapter, and the running
 * total in productListBeans decides whether the list or wztLL is shown. num, words and
 * productListBeans carry the state between these calls.
 */
package com.brisatix.domain.ui.homeUI;

import android.content.Intent;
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
import com.brisatix.domain.myBean.CompanyBean;
import com.brisatix.domain.utils.ProJectUtils;
import com.brisatix.domain.weight.recylcerView.SimpleSSQYAdapter;
import com.brisatix.domain.weight.recylcerView.XRecylcerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * The activity itself handles adapter child clicks, item clicks, pull-to-refresh and load-more.
 */
public class HomeQYSousuoActivity extends BaseActivity implements SimpleSSQYAdapter.setOnItemChildClickSim, SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener,SimpleSSQYAdapter.OnItemClickListener {
    @BindView(R.id.filter_edit)
    EditText filterEdit;
    @BindView(R.id.wztLL)
    LinearLayout wztLL;
    @BindView(R.id.recycler_view)
    XRecylcerView recyclerView;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.titleLL)
    LinearLayout titleLL;
    @BindView(R.id.ssB)
    TextView ssB;
    @BindView(R.id.back_LL)
    LinearLayout back_LL;
    @BindView(R.id.titleName)
    TextView titleName;
    private SimpleSSQYAdapter adapter;
    BaseNetWorkMoudle workMoudle;
    String userId;
    String accessToken;
    private CompanyBean companyBean;
    /**
     * Holds the results loaded since the last new search; it is replaced on loadType 0 and read
     * only for its size.
     */
    private List<CompanyBean.CompanyListBean> productListBeans = new ArrayList<>();
    /**
     * The page number sent as page_num. A new search sets it to 1, load-more raises it, and a
     * failure lowers it again.
     */
    int num = 1;
    /**
     * The words of the search the list shows. Load-more asks for their next page, even after the
     * box was edited without searching again.
     */
    String words;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_qy_sousuo);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(this);
        initView();
    }


    private void initView() {
        // Registering the activity as listener routes replies to success and fail by request code.
        workMoudle = new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        userId = StringUtil.objectToStr(SPUtils.get(this, "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(this, "accessToken", ""));
        layoutManager = new LinearLayoutManager(MyApplication.getContext());
        adapter = new SimpleSSQYAdapter();
        adapter.setCallBack(this);
        adapter.setOnItemClickListener(this);
        // Reaching the end of the list calls onLoadMore, which requests the next page.
        recyclerView.setLoadingListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        mSwipeContainer.setOnRefreshListener(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @OnClick({R.id.ssB, R.id.back_LL})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_LL:
                this.finish();
                break;
            case R.id.ssB:
                initData();
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    void initData() {
        // num is reset before the request, so every new search or refresh sends page_num 1.
        num = 1;
        if (adapter != null) {
            // Clearing the no-more flag turns load-more back on after an earlier empty page
            // switched it off.
            recyclerView.setIsnomore(false);
            adapter.clear();
        }
        getPostNetWork(0);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void getPostNetWork(int loadType) {
        // A new search with an empty or whitespace-only query shows a toast and sends nothing. By
        // this point initData() has already cleared the list. Load-more goes on with words.
        if (loadType == 0 && StringUtil.objectToStr(filterEdit.getText()).trim().length() == 0) {
            StringUtil.myToast(this, "请输入完整信息");
            return;
        }
        // loadType 0 starts a fresh search and resets the accumulated list. Any other value moves to
        // the next page, so one search followed by two load-mores requests page 3.
        if (loadType == 0) {
            productListBeans = new ArrayList<>();
            words = StringUtil.objectToStr(filterEdit.getText());
        } else {
            num++;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("access_token", accessToken);
        map.put("words", words);
        map.put("page_num", num + "");
        // The sign is computed only from page_num and words, using the same values that go into
        // the request.
        Map<String, String> privteKeyMap = new HashMap<>();
        privteKeyMap.put("page_num", num + "");
        privteKeyMap.put("words", words);
        map.put("sign", StringUtil.objectToStr(ProJectUtils.getProjectPrivteKey(privteKeyMap)));

        workMoudle.getCommPost("api/zql/search/company.do", map, 1);
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int returnCode, String url, Object obj) throws JSONException {
        switch (returnCode) {
            case 1:
                // The refresh spinner stops on any code-1 reply, even one that the res check then
                // rejects.
                mSwipeContainer.setRefreshing(false);
                companyBean = gson.fromJson(StringUtil.objectToStr(obj), CompanyBean.class);
                // Only when Config.getLoginIsState accepts res is the page added to the adapter
                // and the load-more state updated.
                if (Config.getLoginIsState(companyBean.getRes(), this, "")) {
                    adapter.addAll(companyBean.getCompany_list());
                    recyclerView.loadMoreComplete();
                    // An empty page is the end of the results: load-more stops until the next search.
                    recyclerView.setIsnomore(companyBean.getCompany_list().size() == 0);
                    productListBeans.addAll(companyBean.getCompany_list());
                    // A first page with no entries shows wztLL. A later empty load-more page keeps
                    // the list visible, because productListBeans still holds the earlier results.
                    if (productListBeans.size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        wztLL.setVisibility(View.VISIBLE);
                    }else {
                        recyclerView.setVisibility(View.VISIBLE);
                        wztLL.setVisibility(View.GONE);
                    }
                }

                break;
        }
    }

    @Override
    public void fail(int returnCode, Exception e) {
        // Both the refresh spinner and the load-more footer stop, so the user can try again.
        mSwipeContainer.setRefreshing(false);
        recyclerView.loadMoreComplete();
        // The page that failed is asked for again by the next load-more.
        if (num > 1) num--;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)

    public void onRefresh() {
        initData();
    }

    /**
     * Plain item clicks do nothing; opening a company goes through callBack.
     */
    @Override
    public void onItemClick(int position, String data) {
    }

    @Override
    public void callBack(View childView, int childPosition) {
        // Only the myLLitem child acts: it passes the company_id of that row as "companyId" to
        // CompanyInfoActivity.
        switch (childView.getId()) {
            case R.id.myLLitem:
                Intent intent=new Intent(HomeQYSousuoActivity.this,CompanyInfoActivity.class);
                intent.putExtra("companyId",StringUtil.objectToStr(adapter.getList(childPosition).getCompany_id()));
                startActivity(intent);
                break;
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onLoadMore() {
        getPostNetWork(1);
    }
}
