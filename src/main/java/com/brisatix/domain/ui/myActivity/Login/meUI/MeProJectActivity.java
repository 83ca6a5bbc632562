/*
 * Pages through the user's posted projects in a pull-to-refresh list and opens or returns the one
 * chosen. onCreate runs initView, which reads the stored credentials and wires up the adapter and
 * listeners, and then initData, which resets to page 1 and posts request 1. Load-more posts the
 * next page under the same code. success() appends each page to both the adapter and
 * productListBeans and switches between the empty view and the list. With a non-blank "ves" extra
 * the screen acts as a picker that returns an approved project as JSON with result code 800;
 * otherwise a tap opens FaBuZhaoShangActivity for that project.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.brisatix.domain.adapters.myAppAdpater.SimpleAdapterProject;
import com.brisatix.domain.myBean.ProjectBean;
import com.brisatix.domain.weight.recylcerView.XRecylcerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

//我的项目
public class MeProJectActivity extends BaseActivity implements SimpleAdapterProject.setOnItemChildClickSim, SimpleAdapterProject.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener
        , XRecylcerView.LoadingListener, View.OnTouchListener {

    @BindView(R.id.back_LL)
    LinearLayout backLL;

    BaseNetWorkMoudle workMoudle;
    @BindView(R.id.fbORtz)
    TextView fbORtz;
    private RecyclerView.LayoutManager layoutManager;
    private ProjectBean addFriendBean;
    /**
     * Current page number: 1 after initData, raised by one on each load-more.
     */
    private int num;
    String userId = "";
    String accessToken = "";

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeContainer;

    SimpleAdapterProject adapter;

    @BindView(R.id.wztLL)
    LinearLayout wztLL;
    /**
     * Running copy of every loaded item, used only to choose between the empty view and the list.
     */
    List<ProjectBean.InvestListBean> productListBeans;
    @BindView(R.id.myRL)
    RelativeLayout myRL;
    @BindView(R.id.recycler_view)
    XRecylcerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_pro_ject);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(this);
        workMoudle = new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        // user_Type defaults to "1" when unset, so only a stored "2" gets the first label.
        if (StringUtil.objectToStr(SPUtils.get(this, "user_Type", "1")).equalsIgnoreCase("2")) {
            fbORtz.setText("发布招商");
        } else {
            fbORtz.setText("发布投资意向");
        }
        // initView must run first, because initData sends the userId and accessToken that initView
        // reads and clears the adapter it creates.
        initView();
        initData();

    }

    void initData() {
        num = 1;
        productListBeans = new ArrayList<>();
        // On refresh this clears the items shown and resets the no-more flag so paging can start
        // over.
        if (adapter != null) {
            recyclerView.setIsnomore(false);
            adapter.clear();
        }
        Map<String, String> map = new HashMap<>();
        map.put("page_num", num + "");
        map.put("access_token", accessToken);
        map.put("user_id", userId);
        workMoudle.getCommPost("api/zql/user/demandlist.do", map, 1);
    }

    private void initView() {
        userId = StringUtil.objectToStr(SPUtils.get(this, "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(this, "accessToken", ""));
        layoutManager = new LinearLayoutManager(MyApplication.getContext());
        adapter = new SimpleAdapterProject();
        // A non-blank "ves" extra puts both the adapter and onItemClick into picking mode.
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

    @OnClick({R.id.back_LL, R.id.fbORtz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_LL:
                finish();
                break;
            //发布项目
            case R.id.fbORtz:
                Intent intent;
                // titleName tells FaBuZhaoShangActivity which form to show: "1" for user type "2",
                // "2" for everyone else.
                if (StringUtil.objectToStr(SPUtils.get(this, "user_Type", "1")).equalsIgnoreCase("2")) {
                    intent = new Intent(this, FaBuZhaoShangActivity.class);
                    //1 招商/2 投资意向
                    intent.putExtra("titleName", "1");
                    startActivity(intent);
                    finish();
                } else {
                    intent = new Intent(this, FaBuZhaoShangActivity.class);
                    intent.putExtra("titleName", "2");
                    startActivity(intent);
                    finish();
                }

                break;
        }
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {
        switch (requestCode) {
            case 1:
                // Stops the refresh spinner before parsing, whatever the reply holds.
                mSwipeContainer.setRefreshing(false);
                addFriendBean = gson.fromJson(StringUtil.objectToStr(o), ProjectBean.class);
                // Config.getLoginIsState decides from res and msg; when it returns false nothing
                // is appended and the load-more footer is not completed.
                if (Config.getLoginIsState(addFriendBean.getRes(), this, addFriendBean.getMsg())) {
                    ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                    recyclerView.loadMoreComplete();
                    // Cleared on every page, so this code never marks the list as finished, even
                    // when a page comes back empty.
                    recyclerView.setIsnomore(false);
                    adapter.addAll(addFriendBean.getInvest_list());
                    productListBeans.addAll(addFriendBean.getInvest_list());
                    // Example: a first page of 0 items shows wztLL and hides myRL, and any later
                    // non-empty page switches them back.
                    if (productListBeans.size() != 0) {
                        wztLL.setVisibility(View.GONE);
                        myRL.setVisibility(View.VISIBLE);
                    } else {
                        wztLL.setVisibility(View.VISIBLE);
                        myRL.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public void fail(int requestCode, Exception e) {

    }

    /**
     * Pull-to-refresh restarts from page 1 through initData.
     */
    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * Start point of the current touch, used by onTouch to measure the drag direction.
     */
    int downX;
    int downY;
    /**
     * Minimum drag in pixels before the direction decides whether pull-to-refresh is allowed.
     */
    int dragthreshold = 30;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) motionEvent.getRawX();
                downY = (int) motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) motionEvent.getRawX();
                int deltaX = moveX - downX;
                int moveY = (int) motionEvent.getRawY();
                int deltaY = moveY - downY;
                int absDeltaX = Math.abs(deltaX);
                int absDeltaY = Math.abs(deltaY);
                // Any mostly horizontal move turns refresh off at once, even below the threshold.
                if (absDeltaX > absDeltaY) {
                    //左右
                    mSwipeContainer.setEnabled(false);
                }

                // Example: down at (100, 200) and a move to (105, 245) gives |dy| 45 > |dx| 5 and
                // 45 > 30, so refresh is turned on; a move to (140, 210) gives |dx| 40 > 30 and
                // turns it off.
                if (absDeltaY > absDeltaX && absDeltaY > dragthreshold) {
                    //swipeRefreshLayout上下滑动
                    mSwipeContainer.setEnabled(true);
                } else if (absDeltaX > absDeltaY && absDeltaX > dragthreshold) {
                    mSwipeContainer.setEnabled(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Falls through into ACTION_CANCEL; either way refresh is turned back on when the
                // gesture ends.
                mSwipeContainer.setEnabled(true);
            case MotionEvent.ACTION_CANCEL:
                mSwipeContainer.setEnabled(true);
                break;
        }
        // Returning false leaves the event for the touched view to handle as usual.
        return false;
    }


    @Override
    public void callBack(View view, int position) {

    }

    @Override
    public void onLoadMore() {
        // Example: after initData sets num to 1, the first load-more asks for page_num "2".
        num += 1;
        Map<String, String> map = new HashMap<>();
        map.put("page_num", num + "");
        map.put("access_token", accessToken);
        map.put("user_id", userId);
        workMoudle.getCommPost("api/zql/user/demandlist.do", map, 1);

    }

    @Override
    public void onItemClick(int position, String data) {
        // Picking mode, set by a non-blank "ves" extra.
        if (StringUtil.objectToStr(getIntent().getStringExtra("ves")).trim().length() != 0) {
            ProjectBean.InvestListBean list = adapter.getList(position);
            //是否通过了审核
            if (StringUtil.objectToStr(list.getState()).equalsIgnoreCase("1")) {
                // The caller gets the item as JSON under "projectJson" with result code 800, and
                // only for state "1".
                String myJson = gson.toJson(list);
                Intent intent = new Intent();
                intent.putExtra("projectJson", myJson);
                setResult(800, intent);
                finish();
            } else {
                StringUtil.myToast(this, "项目尚未审核通过");
            }

        } else {
            ProjectBean.InvestListBean list = adapter.getList(position);
            String myJson = gson.toJson(list);
            Intent intent = new Intent(this, FaBuZhaoShangActivity.class);
            //类型 1 招商/2投资
            if (StringUtil.objectToStr(list.getMode_name()).trim().equalsIgnoreCase("招商")) {
                intent.putExtra("titleName", "1");
            } else {
                intent.putExtra("titleName", "2");
            }
            // The project id is passed under the key "myBundle".
            intent.putExtra("myBundle", list.getId());
            startActivity(intent);
            finish();

        }
    }
}
