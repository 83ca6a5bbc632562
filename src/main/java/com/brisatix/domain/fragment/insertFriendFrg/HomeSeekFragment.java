/*
 * Shows a paged, pull-to-refresh list of friend search results for one industry id and user type,
 * loaded with a form POST through getCommPost under request code 1. initData goes back to page one
 * and clears the adapter, while onLoadMore asks for the next page. success adds rows and switches
 * between the list and the wztLL placeholder, and fail steps the page counter back. Tapping the
 * myLLitem of a row opens HomeCardInfoActivity with that row's friend id, and the gesture split
 * between refresh and horizontal swipes works as in AddFriendFragment.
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
import com.brisatix.domain.myBean.HomeFriends;
import com.brisatix.domain.ui.homeUI.HomeCardInfoActivity;
import com.brisatix.domain.weight.recylcerView.SimpleHeekAdapter;
import com.brisatix.domain.weight.recylcerView.XRecylcerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

@SuppressLint("ValidFragment")
public class HomeSeekFragment extends Fragment implements OnResponse,SimpleHeekAdapter.setOnItemChildClickSim,SwipeRefreshLayout.OnRefreshListener
,XRecylcerView.LoadingListener,View.OnTouchListener, SimpleHeekAdapter.OnItemClickListener{
    private View inflate;
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    XRecylcerView recyclerView;
    private SimpleHeekAdapter adapter;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeContainer;
    //滑动冲突 下拉刷新 和 recylerView 滑动
    int downX ,downY;
    int dragthreshold = 30;

    @BindView(R.id.wztLL)
    LinearLayout wztLL;
    private String userId;
    private String accessToken;
    MainMoudle mainMoudle;
    private List<HomeFriends.FriendListBean> productListBeans = new ArrayList<>();
    int num = 1;
    Gson gson = new Gson();
    /**
     * Industry id and user type, read back from the arguments in onCreateView and sent with every
     * page request.
     */
    private String id,userType;
    //系统重建页面时用的空构造，行业和用户类型从参数里取回
    public HomeSeekFragment() {
    }
    @SuppressLint("ValidFragment")
    public HomeSeekFragment(String id,String userType) {
        // Only the arguments are set here, not the fields, so the values survive recreation and
        // are read in a single place.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("userType", userType);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_home_seek, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // The arguments are read without a null check, so this fragment needs an arguments bundle
        // such as the one the two-argument constructor sets.
        id = getArguments().getString("id");
        userType = getArguments().getString("userType");
        mainMoudle = new MainMoudle(getActivity());
        mainMoudle.setListener(this);
        initView();
        initData();
        return inflate;
    }
    private void initView(){
        userId = StringUtil.objectToStr( SPUtils.get(getContext(), "loginId", ""));
        accessToken = StringUtil.objectToStr( SPUtils.get(getContext(), "accessToken", ""));
        layoutManager = new LinearLayoutManager((MyApplication.getContext()));
        adapter = new SimpleHeekAdapter();
        adapter.setCallBack(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setLoadingListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        //下拉刷新
        mSwipeContainer.setOnRefreshListener(this);
    }
    void initData(){
        num = 1;
        if (adapter != null) {
            recyclerView.setIsnomore(false);
            adapter.clear();
        }
        getPostNetWork(0);

    }
    /**
     * Type 0 restarts at page 1 with a new list of rows; any other type advances num. Example: the
     * first load sends page_num 1, and two load-mores then send 2 and 3.
     */
    public void getPostNetWork(int type) {
        if (type == 0) {
            num = 1;
            productListBeans = new ArrayList<>();
        } else {
            num++;
        }
        Map<String,String > map = new HashMap<>();
        map.put("user_id",userId);
        map.put("access_token",accessToken);
        map.put("industry_id",id);
        map.put("page_num",num+"");
        map.put("user_type",userType);
        // The fields are posted as a form under request code 1, the only code that success
        // handles.
        mainMoudle.getCommPost("api/zql/user/searchfriend.do",map,1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private HomeFriends homeFriends;
    @Override
    public void success(int requestCode, String url, Object response) throws JSONException {
        if (getView() == null) return;
        switch (requestCode) {
            case 1:
                mSwipeContainer.setRefreshing(false);
                homeFriends = gson.fromJson(StringUtil.objectToStr(response), HomeFriends.class);
                // Rows are added to the adapter only when Config.getLoginIsState, given the res
                // and msg of the reply and the activity, returns true.
                if (Config.getLoginIsState(homeFriends.getRes(),getActivity(),homeFriends.getMsg())) {
                    ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                    recyclerView.loadMoreComplete();
                    recyclerView.setIsnomore(false);
                    adapter.addAll(homeFriends.getFriend_list());
                }
                // The total of rows collected so far decides whether the list or the wztLL
                // placeholder is shown; this runs whatever the check above returned.
                productListBeans.addAll(homeFriends.getFriend_list());
                if (productListBeans.size() != 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    wztLL.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    wztLL.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void fail(int requestCode, Exception e) {
        if (getView() == null) return;
        // Any failed request stops the spinner and ends the load-more state.
        mSwipeContainer.setRefreshing(false);
        recyclerView.loadMoreComplete();
        // Rolls the page back so the next load-more asks for the same page; for example, if page 2
        // fails, num returns to 1 and the retry sends 2.
        num--;
    }
    @Override
    public void onRefresh() {
        initData();/*更新*/
    }

    /**
     * Same axis test as in AddFriendFragment with the 30-pixel threshold: a drag of dx 8 and dy 40
     * enables refresh, and a drag of dx 45 and dy 12 disables it. Up and cancel turn refresh back
     * on, and returning false keeps the event available to the view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) event.getRawX();
                int moveY = (int) event.getRawY();
                int distanceX = Math.abs(moveX - downX);
                int distanceY = Math.abs(moveY - downY);
                if (distanceX > distanceY) {
                    mSwipeContainer.setEnabled(false);
                }
                if (distanceY > distanceX && distanceY > dragthreshold) {
                    mSwipeContainer.setEnabled(true);
                } else if (distanceX > distanceY && distanceX > dragthreshold) {
                    mSwipeContainer.setEnabled(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                mSwipeContainer.setEnabled(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                mSwipeContainer.setEnabled(true);
                break;
        }
        return false;
    }
    /**
     * Clicks on the whole row do nothing; navigation goes through callBack on the myLLitem child
     * instead.
     */
    @Override
    public void onItemClick(int position, String data) {
    }

    @Override
    public void callBack(View view, int position) {
        switch (view.getId()) {
            case R.id.myLLitem:
                Intent intent = new Intent(getActivity(), HomeCardInfoActivity.class);//跳转到你的Activity
                // Passes the friend_id of the tapped row under the key friendId.
                intent.putExtra("friendId",adapter.getList(position).getFriend_id());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        getPostNetWork(1);
    }
}
