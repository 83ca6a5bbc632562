/*
 * Lets the user search for people by mobile number, show the matches in a paged list with
 * pull-to-refresh, and send friend requests. The search button and pull-to-refresh both run
 * onRefresh, which calls initData. initData resets the page to 1, clears the adapter and the
 * backing list, and posts the first page under request code 1. Scrolling to the end runs
 * onLoadMore, which asks for the next page under the same code, so success appends every page
 * through one branch. Tapping a row's add button sends a friend request, either directly or
 * through a reason dialog, under code 2. Success for code 2 broadcasts an EventBus event and
 * reruns the current search.
 */
package com.brisatix.domain.ui.myActivity.Login.seekUI;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.callback.OnResponse;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.BaseUtils.AppManager;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.fragment.insertFriendFrg.AddFriendFragment;
import com.brisatix.domain.myBean.AddFriendBean;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;
import com.brisatix.domain.weight.recylcerView.SimpleAdapter;
import com.brisatix.domain.weight.recylcerView.XRecylcerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Network replies arrive in success and fail, told apart by request code: 1 for list pages and 2
 * for friend requests.
 */
public class KuozhanSeekActivity extends BaseActivity implements OnResponse, SimpleAdapter.setOnItemChildClickSim, SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener, View.OnTouchListener, SimpleAdapter.OnItemClickListener {
    BaseNetWorkMoudle workMoudle;
    /**
     * downX and downY hold the raw pointer position at ACTION_DOWN, and onTouch measures drags
     * from there against the 30 pixel dragthreshold.
     */
    int downX;
    int downY;
    int dragthreshold = 30;
    /**
     * Mirrors what has been added to the adapter for the current search, and its size decides
     * whether the empty placeholder shows. It stays null until initData first runs.
     */
    List<AddFriendBean.DatasBean> productListBeans;
    SimpleAdapter adapter;
    @BindView(R.id.clearEd)
    ImageView clearEd;
    @BindView(R.id.ssEt)
    EditText ssEt;
    @BindView(R.id.ssTv)
    TextView ssTv;
    @BindView(R.id.seekLL)
    LinearLayout seekLL;
    @BindView(R.id.wztLL)
    LinearLayout wztLL;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.recycler_view)
    XRecylcerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * The current page number, starting at 1. initData resets it and onLoadMore advances it before
     * each next-page request.
     */
    private int num;
    /**
     * Holds the row tapped last, so the dialog's confirm handler can read its identifier after the
     * dialog is open.
     */
    private AddFriendBean.DatasBean datasBean;
    private AddFriendBean addFriendBean;
    /**
     * Read from the stored "loginId" in initView and appended as the token query parameter on each
     * request this screen sends.
     */
    String userId = "";
    String accessToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kuozhan_seek);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(this);
        // Binding the listener makes this activity's success and fail receive the module's
        // responses.
        workMoudle = new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        // Nothing is fetched here; the list stays empty until the user taps search or pulls to
        // refresh.
        initView();
    }

    private void initView() {
        userId = StringUtil.objectToStr(SPUtils.get(this, "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(this, "accessToken", ""));
        layoutManager = new LinearLayoutManager(MyApplication.getContext());
        adapter = new SimpleAdapter();
        // Child clicks inside a row, such as the add button, go to callBack; whole-row clicks go
        // to onItemClick, which does nothing.
        adapter.setCallBack(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setLoadingListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        mSwipeContainer.setOnRefreshListener(this);
    }

    @OnClick({R.id.clearEd, R.id.ssTv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clearing the field does not reload the list; only the search button or a refresh
            // does.
            case R.id.clearEd:
                ssEt.setText("");
                break;
            case R.id.ssTv:
                onRefresh();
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
                // The spinner is stopped before parsing, so it stops even when the state is not
                // "ok".
                mSwipeContainer.setRefreshing(false);
                addFriendBean = gson.fromJson(StringUtil.objectToStr(o), AddFriendBean.class);
                if (addFriendBean.getState().equalsIgnoreCase("ok")) {
                    ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                    recyclerView.loadMoreComplete();
                    // Results are appended, never replaced. A new search depends on initData
                    // having cleared both lists first. For example, a first page of 10 and a
                    // second of 5 leave 15 rows and hide the placeholder.
                    adapter.addAll(addFriendBean.getDatas());
                    productListBeans.addAll(addFriendBean.getDatas());
                    // The placeholder shows only when the accumulated list is empty, such as a
                    // search with no matches.
                    if (productListBeans.size() != 0) {
                        wztLL.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        wztLL.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                // Code 2 covers both the direct save and the request with a reason, so both share
                // this parsing and feedback.
                AddFriendFragment.CommLMC commLMC = gson.fromJson(StringUtil.objectToStr(o), AddFriendFragment.CommLMC.class);
                if (commLMC.getState().equalsIgnoreCase("ok")) {
                    StringUtil.myToast(this, "申请成功");
                    MainActivity.MessageEventUtil messageEventUtil = new MainActivity.MessageEventUtil();
                    messageEventUtil.res = "AddorDel";
                    // The "AddorDel" event tells subscribers elsewhere that the friend list
                    // changed. The search then reruns with the current text, so rows show their
                    // new state.
                    EventBus.getDefault().post(messageEventUtil);
                    initData(StringUtil.objectToStr(ssEt.getText()));
                } else {
                    // On a non-"ok" reply, the server's state string itself is shown to the user.
                    StringUtil.myToast(this, commLMC.getState());
                }
                break;
        }
    }

    @Override
    public void fail(int requestCode, Exception e) {

    }


    @Override
    public void onRefresh() {
        // The current text of the search field is sent as the mobile query.
        initData(StringUtil.objectToStr(ssEt.getText()));
    }


    void initData(String mobile) {
        num = 1;
        if (adapter != null) {
            recyclerView.setIsnomore(false);
            adapter.clear();
        }
        // A fresh list per search means the empty check counts only this search's results.
        productListBeans = new ArrayList<>();
        LoginActivity.TIMBean TIMBean = new LoginActivity.TIMBean();
        TIMBean.now = num + "";
        TIMBean.mobile = mobile;
        String s = gson.toJson(TIMBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        // The first page comes from the expand endpoint, with the page number sent as a string.
        workMoudle.getDataBody("https://im.service.example/api2/tim/friend/expand.htm?token=" + userId, requestBody, 1);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                mSwipeContainer.setEnabled(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                mSwipeContainer.setEnabled(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) event.getRawY() - downY;
                int moveX = (int) event.getRawX() - downX;
                int movedeX = Math.abs(moveX);
                int movedeY = Math.abs(moveY);
                if (movedeX > movedeY) {
                    mSwipeContainer.setEnabled(false);
                }
                if (movedeY > movedeX) {
                    if (movedeY > dragthreshold) {
                        mSwipeContainer.setEnabled(true);
                    }
                }
                if (movedeX > movedeY) {
                    if (movedeX > dragthreshold) {
                        mSwipeContainer.setEnabled(false);
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void onItemClick(int postion, String flag) {

    }


    /**
     * postion indexes the adapter's list. If the row's isApply is true, a dialog asks for a
     * reason; otherwise a save request is sent at once.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void callBack(View view, int postion) {
        switch (view.getId()) {
            case R.id.addFriend:
                datasBean = adapter.getList(postion);
                if (datasBean.isApply()) {
                    diaLogView();
                } else {
                    LoginActivity.TIMBean TIMBean = new LoginActivity.TIMBean();
                    TIMBean.identifier = datasBean.getIdentifier();
                    String s = gson.toJson(TIMBean);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
                    workMoudle.getDataBody("https://im.service.example/api2/tim/friend/save.htm?token=" + userId, requestBody, 2);
                }
                break;
        }
    }

    @Override
    public void onLoadMore() {
        ++num;
        if (adapter != null) {
            recyclerView.setIsnomore(false);
        }
        LoginActivity.TIMBean TIMBean = new LoginActivity.TIMBean();
        TIMBean.now = num + "";
        TIMBean.mobile = StringUtil.objectToStr(ssEt.getText());
        String s = gson.toJson(TIMBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        // Later pages come from the search endpoint, also under code 1, so they append in success.
        // The field's text is read again at this point.
        workMoudle.getDataBody("https://im.service.example/api2/tim/friend/search.htm?token=" + userId, requestBody, 1);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void diaLogView() {
        View view = LayoutInflater.from(this).inflate(R.layout.add_friend_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        TextView myBackDim = view.findViewById(R.id.myBackDim);
        TextView myQuck = view.findViewById(R.id.myQuck);
        EditText editText = view.findViewById(R.id.messageFriend);

        // This button only closes the dialog, and no request is sent.
        myBackDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        myQuck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the check. With an empty or blank reason the user gets
                // a toast and must tap add again.
                dialog.dismiss();

                if (StringUtil.objectToStr(editText.getText()).trim().length() != 0) {
                    LoginActivity.TIMBean TIMBean = new LoginActivity.TIMBean();
                    TIMBean.identifier = datasBean.getIdentifier();
                    // The request carries the tapped row's identifier, the NOTIFY_FRIEND_SAVE type
                    // and the typed reason as the digest, and is posted under code 2.
                    TIMBean.type = "NOTIFY_FRIEND_SAVE";
                    TIMBean.digest = StringUtil.objectToStr(editText.getText());
                    String s = gson.toJson(TIMBean);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
                    workMoudle.getDataBody("https://im.service.example/api2/tim/notify/save.htm?token=" + userId, requestBody, 2);
                } else {
                    StringUtil.myToast(KuozhanSeekActivity.this, "请填写申请理由");
                }

            }
        });
        dialog.show();
    }


}
