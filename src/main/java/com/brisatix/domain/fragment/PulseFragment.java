/*
 * Drives the contacts-and-groups screen: it shows the user's contact groups in a list, the branch,
 * district and enterprise counts, and a new-friend indicator, and it lets the user add and delete
 * groups. Every server call goes through mainMoudle with a request code, and success dispatches on
 * that code. Code 1 rebuilds the list and counters, code 2 (a group was saved) triggers a code-1
 * reload, and code 3 (a group was dropped) removes the remembered row. EventBus messages, which
 * are only received between onCreateView and onDestroyView, either trigger the same reload or
 * toggle the indicator. Clicks open other activities, the add-group dialog or the add-friend
 * popup.
 */
package com.brisatix.domain.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.zalrifen.network.netWork.MainMoudle;
import com.zalrifen.network.netWork.callback.OnResponse;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.zalrifen.network.weight.MyListView;
import com.brisatix.domain.Dao.dataBase.UserInfoDao;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.adapters.myAppAdpater.GroupBaseAdpater;
import com.brisatix.domain.myBean.GroupAddBean;
import com.brisatix.domain.myBean.MyGroupBean;
import com.brisatix.domain.qrcode.Zxing.CaptureActivity;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;
import com.brisatix.domain.ui.myActivity.Login.insertFriend.FriendListActivity;
import com.brisatix.domain.ui.myActivity.Login.insertFriend.KuoZhanActivity;
import com.brisatix.domain.ui.myActivity.Login.insertFriend.NewFriendActivity;
import com.brisatix.domain.ui.myActivity.Login.insertFriend.ZhiNengActivity;
import com.brisatix.domain.ui.myActivity.Login.seekUI.KuozhanSeekActivity;
import com.brisatix.domain.weight.MyPopWindow;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 脉圈
 */

public class PulseFragment extends Fragment implements OnResponse {
    @BindView(R.id.insert_friend_img)
    ImageView insertFriendImg;
    @BindView(R.id.insert_friend)
    LinearLayout insertFriend;
    @BindView(R.id.xpyLL)
    LinearLayout xpyLL;
    @BindView(R.id.kzrmLL)
    LinearLayout kzrmLL;
    @BindView(R.id.fzLL)
    LinearLayout fzLL;
    @BindView(R.id.zfTVNum)
    TextView zfTVNum;
    @BindView(R.id.zfLL)
    LinearLayout zfLL;
    @BindView(R.id.dqTVNum)
    TextView dqTVNum;
    @BindView(R.id.dqLL)
    LinearLayout dqLL;
    @BindView(R.id.qyTVNum)
    TextView qyTVNum;
    @BindView(R.id.qyLL)
    LinearLayout qyLL;
    @BindView(R.id.myList)
    MyListView myList;
    @BindView(R.id.xpyImg)
    ImageView xpyImg;
    String eventId = "";
    @BindView(R.id.btnAddGroup)
    TextView btnAddGroup;
    @BindView(R.id.ssLL)
    LinearLayout ssLL;
    /**
     * Holds the most recently shown add-friend popup, so that its own click listeners can dismiss
     * it.
     */
    MyPopWindow popWindow;
    private View inflate;
    Unbinder unbinder;
    /**
     * The saved login id, read once in onCreateView; it is sent both as the token query parameter
     * and as the body token of every request.
     */
    private String userId;
    private Gson gson;
    private String accessToken;
    private MyGroupBean myGroupBean;
    private GroupBaseAdpater groupBaseAdpater;
    /**
     * The list backing the group adapter. List positions index straight into it for item clicks,
     * context menus and deletion, and each code-1 success replaces it with a new list.
     */
    private List<MyGroupBean.DatasBean> datasBeansGroup;
    MainMoudle mainMoudle;
    UserInfoDao userInfoDao = new UserInfoDao(MyApplication.getContext());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_pulse, container, false);
        // Responses come back through this fragment's success or fail methods, carrying the
        // request code that was passed to getDataBody.
        mainMoudle = new MainMoudle(getActivity());
        mainMoudle.setListener(PulseFragment.this);
        gson = new Gson();
        // SPUtils is given an empty default, so a missing login id yields an empty token rather
        // than no value.
        userId = StringUtil.objectToStr(SPUtils.get(getContext(), "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(getContext(), "accessToken", ""));
        // Binding must happen before myList is used below; until then every bound field is null.
        unbinder = ButterKnife.bind(this, inflate);
        LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();
        timBean.token = userId;
        String s = gson.toJson(timBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        // Request code 1 routes the reply to the branch in success that rebuilds the list and
        // counters.
        mainMoudle.getDataBody("https://im.app.example/api2/tim/friend/pulse.htm?token=" + userId, body, 1);
        // Paired with the unregister call in onDestroyView, so events only arrive while the views
        // exist.
        EventBus.getDefault().register(this);

        myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), FriendListActivity.class);
                // The position indexes datasBeansGroup, and the id is turned into a string by
                // concatenation, for example 12 becomes "12".
                intent.putExtra("id", datasBeansGroup.get(position).getId() + "");
                intent.putExtra("type", "hy");
                startActivity(intent);
            }
        });
        myList.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v,
                                            ContextMenu.ContextMenuInfo menuInfo) {
                AdapterView.AdapterContextMenuInfo menuInfo1 = (AdapterView.AdapterContextMenuInfo) menuInfo;
                // Row 0 never gets the delete entry, so the first group cannot be removed; every
                // other row gets menu item id 1.
                if (menuInfo1.position != 0) {
                    menu.add(0, 1, 0, "删除分组");
                }
            }
        });

        return inflate;
    }

    /**
     * The row chosen for deletion, stored when the drop request is sent and read by the code-3
     * branch of success once the reply arrives; it is -1 until the first delete.
     */
    int delteItemSelect = -1;

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo menuInfo;
        menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int id = item.getItemId();
        if (id == 1) {
            if (StringUtil.objectToStr(item.getTitle()).equalsIgnoreCase("删除分组")) {
                // Stored now because the response comes back later, and asynchronously, through
                // success.
                delteItemSelect = menuInfo.position;
                LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();
                timBean.id = StringUtil.objectToStr(datasBeansGroup.get(menuInfo.position).getId());
                String s = gson.toJson(timBean);
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
                // Request code 3 routes the reply to the branch that removes the stored row.
                mainMoudle.getDataBody("https://im.app.example/api2/tim/part/drop.htm?token=" + userId, body, 3);
            } else {
                return false;
            }
        }
        return super.onContextItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onEvent(MainActivity.MessageEventUtil event) {
        if (StringUtil.objectToStr(event.res).equalsIgnoreCase("AddorDel")) {
            LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();
            timBean.token = userId;
            String s = gson.toJson(timBean);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
            mainMoudle.getDataBody("https://im.app.example/api2/tim/friend/pulse.htm?token=" + userId, body, 1);
        } else if (StringUtil.objectToStr(event.res).equalsIgnoreCase("Add")) {
            eventId = StringUtil.objectToStr(event.id);
            xpyImg.setVisibility(View.VISIBLE);
            LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();
            timBean.token = userId;
            String s = gson.toJson(timBean);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
            mainMoudle.getDataBody("https://im.app.example/api2/tim/friend/pulse.htm?token=" + userId, body, 1);
        } else if (StringUtil.objectToStr(event.res).equalsIgnoreCase("jr")) {
            xpyImg.setVisibility(View.INVISIBLE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {
        // A reply that arrives after the view is destroyed is dropped, because the bound fields
        // have been nulled by unbind.
        if (getView() == null) return;
        switch (requestCode) {
            case 1:
                myGroupBean = gson.fromJson(StringUtil.objectToStr(o), MyGroupBean.class);
                if (myGroupBean.getState().equalsIgnoreCase("ok")) {
                    // A new list and a new adapter are built on every reload instead of updating
                    // the old ones, so any row position remembered earlier refers to the old data.
                    datasBeansGroup = new ArrayList<>();
                    datasBeansGroup.addAll(myGroupBean.getDatas());
                    groupBaseAdpater = new GroupBaseAdpater(datasBeansGroup, getActivity(), R.layout.item_group_me);
                    myList.setAdapter(groupBaseAdpater);
                    // Each count gets the unit suffix appended, for example a branch value of 5
                    // shows as "5人".
                    zfTVNum.setText(myGroupBean.getBranch() + "人");
                    dqTVNum.setText(myGroupBean.getDistrict() + "人");
                    qyTVNum.setText(myGroupBean.getEnterprise() + "人");
                    // The server's notify flag decides whether the indicator is shown, and it
                    // overrides any earlier toggle made by onEvent.
                    if (myGroupBean.isNotify()) {
                        xpyImg.setVisibility(View.VISIBLE);
                    } else {
                        xpyImg.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case 2:
                GroupAddBean groupAddBean = gson.fromJson(StringUtil.objectToStr(o), GroupAddBean.class);
                // On "ok" the whole list is fetched again with code 1 rather than inserting the
                // new group locally; on any other state the state string itself is shown as a
                // toast.
                if (groupAddBean.getState().equalsIgnoreCase("ok")) {
                    LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();
                    timBean.token = userId;
                    String s = gson.toJson(timBean);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
                    mainMoudle.getDataBody("https://im.app.example/api2/tim/friend/pulse.htm?token=" + userId, body, 1);
                } else {
                    StringUtil.myToast(getActivity(), groupAddBean.getState());
                }
                break;
            case 3:
                groupAddBean = gson.fromJson(StringUtil.objectToStr(o), GroupAddBean.class);
                if (groupAddBean.getState().equalsIgnoreCase("ok")) {
                    // Removes by int index, using the position stored in onContextItemSelected,
                    // and then refreshes the adapter so the row disappears.
                    datasBeansGroup.remove(delteItemSelect);
                    groupBaseAdpater.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void fail(int requestCode, Exception e) {

    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields and unregistering stops event delivery; both must happen
        // here, because success and onEvent write to those views.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.btnAddGroup, R.id.insert_friend, R.id.xpyLL,
            R.id.kzrmLL, R.id.fzLL, R.id.zfLL, R.id.dqLL, R.id.qyLL,
            R.id.ssLL
    })
    public void onClick(View view) {
        // The group row and the add-group button both open the same dialog. The three count rows
        // open the same activity and differ only in the "type" extra: "1" for zfLL, "2" for dqLL
        // and "3" for qyLL.
        switch (view.getId()) {
            case R.id.insert_friend://插入好友
                showPOP();
                break;
            case R.id.xpyLL:
                Intent intent = new Intent(getActivity(), NewFriendActivity.class);
                startActivity(intent);
                break;
            case R.id.kzrmLL://扩展人脉
                intent = new Intent(getActivity(), KuoZhanActivity.class);
                startActivity(intent);
                break;
            case R.id.fzLL://分组
                diaLogView();
                break;
            case R.id.zfLL:
                intent = new Intent(getActivity(), ZhiNengActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.dqLL://地区
                intent = new Intent(getActivity(), ZhiNengActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.qyLL://企业
                intent = new Intent(getActivity(), ZhiNengActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.btnAddGroup:
                diaLogView();
                break;
            case R.id.ssLL:
                intent = new Intent(getActivity(), KuozhanSeekActivity.class);
                startActivity(intent);
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void diaLogView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.add_group_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView myBackDim = view.findViewById(R.id.myBackDim);
        TextView myQuck = view.findViewById(R.id.myQuck);
        EditText editText = view.findViewById(R.id.messageFriend);
        myBackDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        myQuck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.objectToStr(editText.getText()).trim().length() != 0) {
                    dialog.dismiss();
                    LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();
                    timBean.name = StringUtil.objectToStr(editText.getText());
                    String s = gson.toJson(timBean);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
                    mainMoudle.getDataBody("https://im.app.example/api2/tim/part/save.htm?token=" + userId, body, 2);
                } else {
                    StringUtil.myToast(getActivity(), "请输入分组名");
                }
            }
        });
        dialog.show();
    }

    /**
     * Request code passed to requestPermissions when storage access has not been granted yet.
     */
    public static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;

    //插入好友弹框的布局
    public void showPOP() {
        // Builds the add-friend popup anchored below insertFriendImg. One entry opens the
        // contact-expansion screen; the other opens the scanner once storage permission is held.
        View pop_view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_insert_friend, null);
        popWindow = new MyPopWindow(getActivity(), 550, 140, pop_view);
        LinearLayout pop_addfriend = pop_view.findViewById(R.id.pop_addfriend);
        LinearLayout pop_sys = pop_view.findViewById(R.id.pop_sys);
        pop_addfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), KuoZhanActivity.class);
                startActivity(intent);
                popWindow.dismiss();
            }
        });
        pop_sys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //权限
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_PHONE2);
                } else {
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    // Started for a result with request code 100, and the popup is closed once the
                    // scanner launches.
                    startActivityForResult(intent, 100);
                    popWindow.dismiss();
                }
            }
        });
        // When the popup closes, the window alpha is set back to 1, which is fully opaque.
        popWindow.setOnDismissListener(new poponDismissListener());
        popWindow.showAsDropDown(insertFriendImg);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host activity window, so this needs the fragment to be
        // attached to an activity.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

}
