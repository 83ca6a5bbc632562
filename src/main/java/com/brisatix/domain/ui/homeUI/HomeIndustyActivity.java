/*
 * Lists one industry's demands page by page, optionally filtered by a search word, and opens a
 * demand's detail screen when one is tapped. onCreate reads industryId, an optional ves value for
 * the adapter and an initial search word, edName, from the intent. initData then posts page 1 to
 * the searchdemand endpoint, and onLoadMore posts the following pages to the same endpoint. Both
 * replies arrive in success under request code 1, which appends each page to the adapter and to
 * demandListBeans in the same order, so one row position indexes both. Search and pull-to-refresh
 * go through initData, which resets paging and clears the old rows.
 */
package com.brisatix.domain.ui.homeUI;

import android.content.Intent;
import android.os.Bundle;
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
import com.brisatix.domain.adapters.myAppAdpater.SimpleHomeProAdapterProject;
import com.brisatix.domain.myBean.HomeIndustyBean;
import com.brisatix.domain.weight.recylcerView.XRecylcerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**行业详情
 *
 */
public class HomeIndustyActivity extends BaseActivity implements SimpleHomeProAdapterProject.setOnItemChildClickSim,SimpleHomeProAdapterProject.OnItemClickListener,
		SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener {
	BaseNetWorkMoudle workMoudle;
	@BindView(R.id.back_LL)
	LinearLayout backLL;
	@BindView(R.id.ssB)
	TextView ssB;
	@BindView(R.id.filter_edit)
	EditText filter_edit;
	SimpleHomeProAdapterProject adapter;
	String userId = "";
	String accessToken = "";
	private LinearLayoutManager layoutManager;
	private String industryId;
	private HomeIndustyBean homeIndustyBean;
	/**
	 * Mirrors the adapter's rows in the same order; callBack looks up ids in it by row position,
	 * and its size picks between the list and the empty layout.
	 */
	List<HomeIndustyBean.DemandListBean> demandListBeans=new ArrayList<>();
	@BindView(R.id.swipe_container)
	SwipeRefreshLayout mSwipeContainer;
	/**
	 * Page of the last request: 1 after initData, one more per load-more, and one less when a
	 * later page fails.
	 */
	private int num;

	@BindView(R.id.recycler_view)
	XRecylcerView recyclerView;
	@BindView(R.id.wztLL)
	LinearLayout wztLL;

	@Override
	protected int getLayoutColor() {
		return 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_industy);
		ButterKnife.bind(this);
		AppManager.activirtSelectFinsh(this);
		Intent intent = getIntent();
		// Sent as industry_id on every page request.
		industryId = StringUtil.objectToStr(intent.getStringExtra("industryId"));
		workMoudle=new BaseNetWorkMoudle(this);
		workMoudle.setListener(this);
		// initView must run before initData, which uses the adapter, the recycler view and the
		// stored login values.
		initView();
		// The prefilled search word is set before initData, so the first request is already
		// filtered by it.
		filter_edit.setText(StringUtil.objectToStr(intent.getStringExtra("edName")));
		initData();
	}


	@Override
	public void success(int requestCode, String url, Object o) throws JSONException {
		if(requestCode==1){
			homeIndustyBean=gson.fromJson(StringUtil.objectToStr(o),HomeIndustyBean.class);
			// Rows are added only when Config.getLoginIsState accepts the response; otherwise the
			// refresh spinner and the load-more state are left unchanged.
			if (Config.getLoginIsState(homeIndustyBean.getRes(), this, StringUtil.objectToStr(homeIndustyBean.getMsg()))) {
				mSwipeContainer.setRefreshing(false);
				recyclerView.loadMoreComplete();
				// An empty page is the end of the results: load-more stops until the next reset.
				recyclerView.setIsnomore(homeIndustyBean.getDemand_list().size() == 0);
				// The adapter and demandListBeans receive the same page in the same order; pages
				// of 10 and then 4 give 14 rows in each, and row 12 is the third item of page 2.
				adapter.addAll(homeIndustyBean.getDemand_list());
				demandListBeans.addAll(homeIndustyBean.getDemand_list());
				if(demandListBeans.size()==0){
					recyclerView.setVisibility(View.GONE);
					wztLL.setVisibility(View.VISIBLE);
				}else{
					recyclerView.setVisibility(View.VISIBLE);
					wztLL.setVisibility(View.GONE);
				}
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

	private void initView() {
		userId = StringUtil.objectToStr(SPUtils.get(this, "loginId", ""));
		accessToken = StringUtil.objectToStr(SPUtils.get(this, "accessToken", ""));
		layoutManager = new LinearLayoutManager(MyApplication.getContext());
		adapter = new SimpleHomeProAdapterProject();
		// ves is handed to the adapter only when it holds more than whitespace.
		if (StringUtil.objectToStr(getIntent().getStringExtra("ves")).trim().length() != 0) {
			adapter.setCheckVis(getIntent().getStringExtra("ves"));
		}
		adapter.setCallBack(this);
		adapter.setOnItemClickListener(this);
		recyclerView.setLoadingListener(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		mSwipeContainer.setOnRefreshListener(this);
	}

	private void initData() {
		num = 1;
		// A fresh list replaces the old one together with adapter.clear, so the positions used in
		// callBack keep matching the visible rows.
		demandListBeans=new ArrayList<>();
		if(adapter!=null){
			// Turns load-more back on after success has turned it off for an empty page.
			recyclerView.setIsnomore(false);
			adapter.clear();
		}
		Map<String, String> map = new HashMap<>();
		map.put("page_num", num + "");
		map.put("access_token", accessToken);
		map.put("user_id", userId);
		map.put("industry_id", StringUtil.objectToStr(industryId));
		// search_word is added only when the box is not blank; the untrimmed text is what gets
		// sent.
		if (StringUtil.objectToStr(filter_edit.getText()).trim().length() != 0) {
			map.put("search_word", StringUtil.objectToStr(filter_edit.getText()));
		}
		workMoudle.getCommPost("api/zql/user/searchdemand.do", map, 1);
	}


	@OnClick({R.id.back_LL,R.id.ssB})
	public void onClick(View view) {

		switch (view.getId()) {
			case R.id.back_LL://返回
				finish();
				break;
			case R.id.ssB://搜索
				// Restarts from page 1 with the current text in the box.
				initData();
				break;

		}
	}

	@Override
	public void onRefresh() {
		initData();
	}

	@Override
	public void onItemClick(int position, String data) {

	}

	@Override
	public void callBack(View view, int i) {
		switch (view.getId()) {
			// Only the myItemLL child of a row opens HomeProSelectActivity, passing that demand's
			// id as idPro.
			case R.id.myItemLL://需求详情
				Intent intent = new Intent(this, HomeProSelectActivity.class);
				intent.putExtra("idPro", demandListBeans.get(i).getId());
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	@Override
	public void onLoadMore() {
		//上拉加载
		num=num+1;
		// Builds the same request as initData for page num, but always includes search_word taken
		// from the box.
		Map<String, String> map = new HashMap<>();
		map.put("page_num", num + "");
		map.put("access_token", accessToken);
		map.put("user_id", userId);
		map.put("industry_id", StringUtil.objectToStr(industryId));
		map.put("search_word",StringUtil.objectToStr(filter_edit.getText()));
		workMoudle.getCommPost("api/zql/user/searchdemand.do", map, 1);
	}
}
