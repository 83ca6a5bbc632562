/*
 * Shows a pull-to-refresh, load-more list of suggested contacts, and lets the user send a friend
 * request from each row; typeInface decides where the list comes from. A first load or a refresh
 * goes through initData to getPostNetWork, which posts a JSON TIMBean to one of four endpoints
 * under request code 1. The list branch of success adds the parsed rows to the adapter and to
 * productListBeans, and the size of that list decides between the list and the empty placeholder.
 * The addFriend button of a row either asks for a reason in a dialog or posts the request at once,
 * both under request code 2. A successful code 2 reply broadcasts an EventBus message and reloads
 * from page one, and the page counter num is shared by the load, load-more and failure paths.
 */
package com.brisatix.domain.fragment.insertFriendFrg;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.zalrifen.network.netWork.MainMoudle;
import com.zalrifen.network.netWork.callback.OnResponse;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.AddFriendBean;
import com.brisatix.domain.ui.ProfileActivity;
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
 * The fragment is its own network listener, adapter click callback, refresh listener and load-more
 * listener, so all these events arrive at the methods below.
 */
@SuppressLint("ValidFragment")
public class AddFriendFragment extends Fragment implements OnResponse, SimpleAdapter.setOnItemChildClickSim, SwipeRefreshLayout.OnRefreshListener, XRecylcerView.LoadingListener, View.OnTouchListener, SimpleAdapter.OnItemClickListener {

    /**
     * Root view inflated in onCreateView; the ButterKnife bindings hang off it, and unbinder
     * releases them in onDestroyView.
     */
    private View inflate;
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    XRecylcerView recyclerView;
    SimpleAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeContainer;
    //滑动冲突 下拉刷新 和 recylerView 滑动
    int downX, downY;
    /**
     * Pixels a finger must travel along one axis before onTouch treats the gesture as clearly
     * horizontal or clearly vertical.
     */
    int dragthreshold = 30;

    //***********************************处理登陆的信息更新
    String userId = "";
    String accessToken = "";
    @BindView(R.id.wztLL)
    LinearLayout wztLL;
    Gson gson = new Gson();
    MainMoudle mainMoudle;
    /**
     * Selects the endpoint in getPostNetWork: 1 fetches one list without paging, 2 to 4 fetch
     * pages of ten, and any other value sends no request.
     */
    int typeInface = 0;
    /**
     * Page number starting at 1 and sent as now; it is raised before each load-more and lowered
     * again when that load fails.
     */
    private int num;

    /**
     * Empty constructor used when the system recreates the fragment; typeInface then comes only
     * from the saved arguments, if there are any.
     */
    public AddFriendFragment() {
    }

    @SuppressLint("ValidFragment")
    public AddFriendFragment(int typeInface) {
        this.typeInface = typeInface;
        // typeInface is also stored in the arguments because onCreateView reads it from there, and
        // a recreated fragment keeps its arguments but not this field.
        Bundle bundle = new Bundle();
        bundle.putInt("typeInface", typeInface);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            typeInface = getArguments().getInt("typeInface");
        }
        inflate = inflater.inflate(R.layout.fragment_add_friend, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // This fragment is registered as the OnResponse listener; success and fail tell requests
        // apart by the codes passed to getDataBody, 1 for the list and 2 for a friend request.
        mainMoudle = new MainMoudle(getActivity());
        mainMoudle.setListener(this);
        initView();
        initData();
        return inflate;
    }

    private void initView() {
        // Login id from shared preferences, falling back to the given empty default; it is sent as
        // token in the JSON body and as the token query parameter.
        userId = StringUtil.objectToStr(SPUtils.get(getContext(), "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(getContext(), "accessToken", ""));
        layoutManager = new LinearLayoutManager((MyApplication.getContext()));
        adapter = new SimpleAdapter();
        adapter.setCallBack(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setLoadingListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        //下拉刷新
        mSwipeContainer.setOnRefreshListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        initData();/*更新*/
    }

    void initData() {
        num = 1;
        // On refresh, the old rows and the no-more flag are cleared before page one is requested.
        if (adapter != null) {
            recyclerView.setIsnomore(false);
            adapter.clear();
        }
        getPostNetWork(0);
    }

    /**
     * Decides between pull-to-refresh and horizontal swipes. Example: down at (100,200) and a move
     * to (150,210) give dx 50 and dy 10, so refresh is disabled; a move to (105,250) gives dx 5
     * and dy 50, which is above 30, so refresh is enabled again. A mostly horizontal move always
     * disables refresh, even under the threshold. Up or cancel always turns refresh back on, and
     * returning false leaves the event to the view's own handling.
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

    @Override
    public void success(int requestCode, String url, Object response) throws JSONException {
        // Replies that arrive after the view is destroyed are dropped, because the bound views are
        // no longer valid then.
        if (getView() == null) return;
        switch (requestCode) {
            case 1:
                // The spinner is stopped before parsing, so it also stops when the returned state
                // is not ok.
                mSwipeContainer.setRefreshing(false);
                addFriendBean = gson.fromJson(StringUtil.objectToStr(response), AddFriendBean.class);
                // The state is compared without regard to case; with any other state the list
                // stays as it was.
                if (addFriendBean.getState().equalsIgnoreCase("ok")) {
                    recyclerView.setIsnomore(false);
                    // Type 1 has no paging, so load-more is switched off as soon as its single
                    // page arrives.
                    if (typeInface == 1) {
                        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        recyclerView.setIsnomore(true);
                        adapter.addAll(addFriendBean.getDatas());
                    } else {
                        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        recyclerView.loadMoreComplete();
                        adapter.addAll(addFriendBean.getDatas());
                    }
                    // productListBeans holds every row fetched since the last refresh; if it is
                    // empty, the wztLL placeholder is shown instead of the list.
                    productListBeans.addAll(addFriendBean.getDatas());
                    if (productListBeans.size() != 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        wztLL.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        wztLL.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2:
                // Reply to a friend request sent from callBack or from the dialog.
                CommLMC commLMC = gson.fromJson(StringUtil.objectToStr(response), CommLMC.class);
                if (commLMC.getState().equalsIgnoreCase("ok")) {
                    StringUtil.myToast(getActivity(), "申请成功");
                    //根据申请进行刷新
                    MainActivity.MessageEventUtil messageEventUtil = new MainActivity.MessageEventUtil();
                    messageEventUtil.res = "AddorDel";
                    EventBus.getDefault().post(messageEventUtil);
                    initData();
                } else {
                    // If the request is rejected, the server's state string is shown as the toast
                    // text.
                    StringUtil.myToast(getActivity(), commLMC.getState());
                }
                break;
        }
    }
    @Override
    public void fail(int requestCode, Exception e) {
        if (getView() == null) return;
        // Only list loads roll back the page counter. If loading page 3 fails, num goes back to 2,
        // so the next load-more asks for page 3 again; a failed friend request only passes through
        // here.
        if (requestCode == 1) {
            mSwipeContainer.setRefreshing(false);
            recyclerView.loadMoreComplete();
            num--;
        }
    }

    /**
     * Rows fetched since the last refresh; getPostNetWork(0) replaces it with a new list, so it is
     * set before any list reply is handled.
     */
    List<AddFriendBean.DatasBean> productListBeans;
    private AddFriendBean addFriendBean;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void callBack(View view, int position) {
        switch (view.getId()) {
            case R.id.addFriend:
                // The row is kept in a field so the send button of the dialog can read its
                // identifier later.
                datasBean = adapter.getList(position);
                // Rows where isApply is true need a reason typed in the dialog; for the others, a
                // request carrying only the identifier is posted at once under code 2.
                if (datasBean.isApply()) {
                    diaLogView();
                } else {
                    LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();
                    timBean.identifier = datasBean.getIdentifier();
                    String data = gson.toJson(timBean);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                            data);
                    //发送包
                    mainMoudle.getDataBody("https://im.example/api2/tim/friend/save.htm?token=" + userId,
                            body, 2);
                }
                break;
        }
    }

    @Override
    public void onLoadMore() {
        getPostNetWork(1);
    }

    /**
     * Type 0 restarts at page 1 with an empty list of rows; any other type moves on to the next
     * page. Example: after the first load num is 1, and a load-more makes it 2 and sends now "2"
     * with size "10". Every branch uses request code 1, so all replies go to the list branch of
     * success.
     */
    public void getPostNetWork(int type) {
        if (type == 0) {
            num = 1;
            productListBeans = new ArrayList<>();
        } else {
            num++;
        }
        LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();
        timBean.token = userId;
        switch (typeInface) {
            // Type 1 sends only the token, with no size or page number.
            case 1:
                String data1 = gson.toJson(timBean);
                RequestBody body1 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                        data1);
                mainMoudle.getDataBody("https://im.example/api2/tim/friend/expand/good.htm?token=" + userId,
                        body1, 1);
                break;
            case 2:
                timBean.size = "10";
                timBean.now = num + "";
                String data2 = gson.toJson(timBean);
                RequestBody body2 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                        data2);
                mainMoudle.getDataBody("https://im.example/api2/tim/friend/expand/enterprise.htm?token=" + userId,
                        body2, 1);
                break;
            case 3:
                timBean.size = "10";
                timBean.now = num + "";
                String data = gson.toJson(timBean);
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                        data);
                mainMoudle.getDataBody("https://im.example/api2/tim/friend/expand/industry.htm?token=" + userId,
                        body, 1);
                break;
            case 4:
                timBean.size = "10";
                timBean.now = num + "";
                String data4 = gson.toJson(timBean);
                RequestBody body4 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                        data4);
                mainMoudle.getDataBody("https://im.example/api2/tim/friend/expand/district.htm?token=" + userId,
                        body4, 1);
                break;
        }

    }


    private AddFriendBean.DatasBean datasBean;

    /**
     * Asks the user for a reason for the request. Cancel only closes the dialog. Send closes it
     * first, then posts a NOTIFY_FRIEND_SAVE notice for the identifier of datasBean with the typed
     * text as digest; if the text is blank after trimming, a prompt is shown instead. The trim is
     * used only for this check, and the digest keeps the text as typed.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void diaLogView() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.add_friend_dialog, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(inflate);
        final AlertDialog dialog = builder.create();
        TextView myBackDim = inflate.findViewById(R.id.myBackDim);
        TextView myQuck = inflate.findViewById(R.id.myQuck);
        final EditText editText = inflate.findViewById(R.id.messageFriend);
        myBackDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        myQuck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (StringUtil.objectToStr(editText.getText()).trim().length() != 0) {
                    LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();
                    timBean.identifier = datasBean.getIdentifier();
                    timBean.type = "NOTIFY_FRIEND_SAVE";
                    timBean.digest = StringUtil.objectToStr(editText.getText());
                    String data = gson.toJson(timBean);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                            data);
                    mainMoudle.getDataBody("https://im.example/api2/tim/notify/save.htm?token=" + userId,
                            body, 2);
                } else {
                    StringUtil.myToast(getActivity(), "请填写申请理由");
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onItemClick(int position, String data) {
        // Opens the profile of the tapped row and passes its identifier under the key identify.
        Intent intent = new Intent(getActivity(), ProfileActivity.class);
        intent.putExtra("identify", adapter.getList(position).getIdentifier());
        startActivity(intent);
    }

    /**
     * Gson target for the code 2 reply; only state is read here.
     */
    public static class CommLMC {
        private int id;
        private String state;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
