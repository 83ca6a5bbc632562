/*
 * Shows a paged list of articles for one type id, fetched with a form POST and shown in a
 * pull-to-refresh list with load more. onCreateView binds the views, reads the id from the
 * arguments, makes this fragment the network listener and the list's refresh, load-more and
 * child-click callback, then asks for page one. Each answer comes back through success or fail
 * with request code 1. num tracks the page, and productListBeans gathers the articles since the
 * last refresh to choose between the list and the empty layout.
 */
package com.brisatix.domain.fragment.insertFriendFrg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.zalrifen.network.netWork.MainMoudle;
import com.zalrifen.network.netWork.callback.OnResponse;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Config;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.ZiXunBean;
import com.brisatix.domain.webActivity.CommandWebActivity;
import com.brisatix.domain.weight.recylcerView.SimpleHomeZXAdapter;
import com.brisatix.domain.weight.recylcerView.XRecylcerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Implements six listener interfaces, so this one object handles network answers, refresh, load
 * more, touch and item callbacks.
 */
@SuppressLint("ValidFragment")
public class HomeZXItenFragment extends Fragment implements OnResponse, SimpleHomeZXAdapter.setOnItemChildClickSim, SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener, View.OnTouchListener, SimpleHomeZXAdapter.OnItemClickListener {
    @BindView(R.id.recycler_view)
    XRecylcerView recyclerView;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeContainer;
    private LinearLayoutManager layoutManager;
    MainMoudle mainMoudle;
    Unbinder unbinder;
    private String userId, accessToken;
    private SimpleHomeZXAdapter adapter;
    /**
     * Articles from every page loaded since the last refresh; its size alone decides whether the
     * list or the empty layout wztLL is shown.
     */
    private List<ZiXunBean.ArticleListBean> productListBeans = new ArrayList<>();
    private View inflate;
    private ZiXunBean ziXunBean;
    int downX;
    int downY;
    /**
     * Distance in raw screen pixels a finger must move before onTouch treats a drag as clearly
     * vertical or horizontal.
     */
    int dragthreshold = 30;
    /**
     * Page number sent as page_num; it starts at 1 and load more raises it.
     */
    int num = 1;
    Gson gson = new Gson();
    private String id;
    @BindView(R.id.wztLL)
    LinearLayout wztLL;

    /**
     * Used when the system re-creates the page; the id comes back from the arguments.
     */
    public HomeZXItenFragment() {
    }

    /**
     * Stores the type id in the arguments rather than in a field, so onCreateView reads it the
     * same way after the page is re-created.
     */
    @SuppressLint("ValidFragment")
    public HomeZXItenFragment(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_home_seek, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // The type id becomes the "type" parameter of every request.
        id = getArguments().getString("id");
        mainMoudle = new MainMoudle(getActivity());
        // Answers to mainMoudle requests come back to success and fail on this fragment.
        mainMoudle.setListener(this);
        initView();
        initData();
        return inflate;
    }

    private void initView() {
        // Login id and token come from shared preferences and are empty when absent; they are read
        // once each time the view is created.
        userId = StringUtil.objectToStr(SPUtils.get(getContext(), "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(getContext(), "accessToken", ""));
        layoutManager = new LinearLayoutManager(MyApplication.getContext());
        adapter = new SimpleHomeZXAdapter();
        // 设置子view点击事件的接口
        adapter.setCallBack(this);
        adapter.setOnItemClickListener(this);

        recyclerView.setLoadingListener(this);//加载更多的时候需要
        // 设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // 刷新监听事件
        mSwipeContainer.setOnRefreshListener(this);
    }

    /**
     * Starts over from page one: resets num and clears the no-more flag and the adapter, so the
     * first page replaces the old rows.
     */
    void initData() {
        this.num = 1;
        if (adapter != null) {
            recyclerView.setIsnomore(false);
            adapter.clear();
        }
        //在此处请求网络数据
        getPostNetWork(0);
    }

    /**
     * 请求网络数据
     */
    public void getPostNetWork(int type) {
        // Type 0 asks for a fresh first page and also empties the collected articles; any other
        // type asks for the next page. Example: a refresh sends page_num "1", and two load mores
        // then send "2" and "3".
        if (type == 0) {
            num = 1;
            productListBeans = new ArrayList<>();
        } else {
            num++;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("access_token", accessToken);
        map.put("type", id);
        map.put("page_num", num + "");


        // Request code 1 is the value that success matches on.
        mainMoudle.getCommPost("api/zql/user/articlelist.do", map, 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound views are released, which is why both callbacks check getView
        // first.
        unbinder.unbind();
    }

    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {
        // An answer that arrives after the page's views were released is dropped.
        if (getView() == null) return;
        if (requestCode == 1) {
            mSwipeContainer.setRefreshing(false);
            ziXunBean = gson.fromJson(StringUtil.objectToStr(o), ZiXunBean.class);

            // Rows reach the adapter, and the load-more footer is reset, only when
            // Config.getLoginIsState accepts res and msg.
            if (Config.getLoginIsState((ziXunBean.getRes()), getActivity(), ziXunBean.getMsg())) {
                ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                recyclerView.loadMoreComplete();
                recyclerView.setIsnomore(false);
                adapter.addAll(ziXunBean.getArticle_list());
            }

            // Articles are counted whether or not rows were shown. Example: an empty first page
            // leaves the size at 0, so the list hides and wztLL appears.
            productListBeans.addAll(ziXunBean.getArticle_list());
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
        if (getView() == null) return;
        // The failed page was not loaded: stop the spinners and ask for the same page next time.
        mSwipeContainer.setRefreshing(false);
        recyclerView.loadMoreComplete();
        // Example: a load more that moved num from 2 to 3 and then failed leaves num at 2, so the
        // next load more asks for page 3 again.
        num--;
    }

    @Override
    public void onRefresh() {
        initData();
    }

    // 子 View 的点击事件接口回调
    @Override
    public void callBack(View view, int position) {
        // Only taps on the myItemLL child do anything; other child ids fall through.
        switch (view.getId()) {
            case R.id.myItemLL:
                Intent intent = new Intent(getActivity(), CommandWebActivity.class);
                // The tapped item's H5 url is passed as the "webUrl" extra.
                intent.putExtra("webUrl", adapter.getList(position).getH5_web_url());
                startActivity(intent);
                break;

        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Stops swipe refresh from taking over sideways drags; returning false lets the touch go
        // on to the view as usual.
        switch (event.getAction()) {
            // Lifting or cancelling the touch re-enables refresh, so the next gesture starts with
            // refresh on.
            case MotionEvent.ACTION_UP:
                mSwipeContainer.setEnabled(true);
                break;
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();

                break;
            case MotionEvent.ACTION_MOVE:
                int dx = Math.abs((int) event.getRawX() - downX);
                int dy = Math.abs((int) event.getRawY() - downY);
                // Any move more horizontal than vertical disables refresh at once, even below the
                // threshold. Example: a move from (100,100) to (120,110) gives dx 20 and dy 10, so
                // refresh goes off.
                if (dx > dy) {
                    mSwipeContainer.setEnabled(false);
                }
                // A clear vertical drag turns refresh back on. Example: a move to (105,140) gives
                // dx 5 and dy 40, which is above 30. When dx equals dy, nothing changes.
                if (dy > dx && dy > dragthreshold) {
                    mSwipeContainer.setEnabled(true);
                    break;
                }
                if (dx > dy && dx > dragthreshold) {
                    mSwipeContainer.setEnabled(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mSwipeContainer.setEnabled(true);
                break;
            default:
        }
        return false;
    }

    @Override
    public void onItemClick(int position, String data) {

    }


    @Override
    public void onLoadMore() {
        // Type 1 raises num and fetches the next page, which success then appends.
        this.getPostNetWork(1);
    }
}
