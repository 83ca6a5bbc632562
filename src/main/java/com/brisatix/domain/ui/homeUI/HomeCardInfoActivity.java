/*
 * Shows another user's card. onCreate reads the friend id from the launching Intent and the stored
 * login id and token, then posts one info request; its reply arrives in success with code 1. That
 * reply fills the header, tags, phone line and demand list, and decides whether the add-friend
 * button or the chat button shows. Tapping add-friend either sends a direct add (code 3) or opens
 * a dialog that sends a request with a reason (code 2); both replies return to success, which
 * tells them apart by the code. Most click paths read homeFriendInfoBean, so they rely on the code
 * 1 reply having been parsed first.
 */
package com.brisatix.domain.ui.homeUI;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.imsdk.TIMConversationType;
import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.BaseUtils.AppManager;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.zalrifen.network.weight.MyListView;
import com.brisatix.domain.Config;
import com.brisatix.domain.Dao.UserFriendInfo;
import com.brisatix.domain.Dao.dataBase.UserInfoDao;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.adapters.home.HomeCardAdpater;
import com.brisatix.domain.fragment.insertFriendFrg.AddFriendFragment;
import com.brisatix.domain.myBean.HomeFriendInfoBean;
import com.brisatix.domain.ui.ChatActivity;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;
import com.brisatix.domain.utils.ProJectUtils;
import com.brisatix.domain.webActivity.CommandWebActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 名片页面
 */
public class HomeCardInfoActivity extends BaseActivity {

    @BindView(R.id.myLLBack)
    LinearLayout myLLBack;
    @BindView(R.id.userImageTv)
    TextView userImageTv;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.userGsTv)
    TextView userGsTv;
    @BindView(R.id.userHyTv)
    TextView userHyTv;
    @BindView(R.id.userSjh)
    TextView userSjh;
    @BindView(R.id.userAddresstv)
    TextView userAddresstv;
    @BindView(R.id.tag_1)
    TextView tag1;
    @BindView(R.id.tag_2)
    TextView tag2;
    @BindView(R.id.tag_3)
    TextView tag3;
    @BindView(R.id.tag_4)
    TextView tag4;
    @BindView(R.id.hyfwTv)
    TextView hyfwTv;
    @BindView(R.id.szdTv)
    TextView szdTv;
    @BindView(R.id.xbTv)
    TextView xbTv;
    @BindView(R.id.callPhoneLL)
    LinearLayout callPhoneLL;
    @BindView(R.id.MessageChatLL)
    LinearLayout MessageChatLL;
    @BindView(R.id.settingLL)
    LinearLayout settingLL;
    @BindView(R.id.inseFriend)
    LinearLayout inseFriend;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.myListPro)
    MyListView myListPro;
    /**
     * Comes from the "friendId" Intent extra and is used for the info request and both add-friend
     * bodies, while the local save in case 3 uses the server's friend_user_id instead.
     */
    private String friendId;//好友Id
    BaseNetWorkMoudle workMoudle;
    /**
     * Stays null until the code 1 reply is parsed; the list click, chat button, add button and
     * case 3 all dereference it.
     */
    private HomeFriendInfoBean homeFriendInfoBean;
    private HomeCardAdpater homeCardAdpater;
    /**
     * Filled in onCreate from stored preferences, falling back to "". It is compared against the
     * card owner to hide the settings row on one's own card, and sent as the token query parameter
     * on both add-friend calls.
     */
    String userId = "";
    String accessToken = "";
    UserInfoDao userInfoDao = new UserInfoDao(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_card_info);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(this);
        // Read after binding so the request below can include it; a missing extra leaves it null.
        friendId = getIntent().getStringExtra("friendId");

        userId = StringUtil.objectToStr(SPUtils.get(this, "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(this, "accessToken", ""));

        workMoudle = new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        // Request code 1 tags this call so success routes its reply to the branch that fills the
        // card.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("access_token", accessToken);
        map.put("friend_user_id", friendId);
        workMoudle.getCommPost("api/zql/user/friendinfo.do", map, 1);

        myListPro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The page is picked by list position in the parsed bean's demand list, matching
                // the adapter built from that same list in case 1.
                Intent intent = new Intent(HomeCardInfoActivity.this, CommandWebActivity.class);
                intent.putExtra("type", 4 + "");
                intent.putExtra("webUrl", StringUtil.objectToStr(homeFriendInfoBean.getDemand_list().get(position).getH5_web_url()));
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int what, String result, Object userTag) throws JSONException {
        // Shared by cases 2 and 3, which parse the same reply shape and check its state for "ok".
        AddFriendFragment.CommLMC commLMC;
        // Index i of textViews pairs with index i of tagBackGround, so each of the four slots
        // always gets the same background.
        TextView[] textViews = {tag1, tag2, tag3, tag4};
        int[] tagBackGround = {R.drawable.background_zffc21e, R.drawable.background_z39c9ba, R.drawable.background_z4eb3ee, R.drawable.background_zf76f69};
        switch (what) {
            case 1:
                // Parses the object passed as userTag, not the result string.
                homeFriendInfoBean = gson.fromJson(StringUtil.objectToStr(userTag), HomeFriendInfoBean.class);
                // When the login check fails the method returns before any view is touched, yet
                // homeFriendInfoBean already holds the parsed reply for later clicks.
                if (!Config.getLoginIsState(homeFriendInfoBean.getRes(), this, homeFriendInfoBean.getMsg())) {
                    return;
                }
                String userName = StringUtil.objectToStr(homeFriendInfoBean.getFriend_name());
                // Uses the first character of the name as a text avatar, so the name must be
                // non-empty here.
                userImageTv.setText(userName.substring(0, 1));//用户的头像
                userNameTv.setText(StringUtil.objectToStr(userName));//用户名称
                titleName.setText(StringUtil.objectToStr(userName) + "的示例名片");//用户名称
                userGsTv.setText(StringUtil.objectToStr(homeFriendInfoBean.getJob_home()));
                userHyTv.setText(StringUtil.objectToStr(homeFriendInfoBean.getJob_grade()) + "  " + StringUtil.objectToStr(homeFriendInfoBean.getIndustry_name()));

                // Runs before the friend check below, which can overwrite its text. With
                // mobile_state "3", is_industry "0" and is_friends "1", friendType first writes
                // the colleagues-only hint, then the friend branch replaces it with the number.
                friendType(homeFriendInfoBean.getMobile_state());

                szdTv.setText("所在地  " + StringUtil.objectToStr(homeFriendInfoBean.getCity_name()));
                hyfwTv.setText("行业  " + StringUtil.objectToStr(homeFriendInfoBean.getIndustry_name()));
                //判断是不是好友
                if (homeFriendInfoBean.getIs_friends().equalsIgnoreCase("1")) {
                    //是好友
                    userSjh.setText(StringUtil.objectToStr(homeFriendInfoBean.getFriend_mobile()));
                    // For a friend the number is shown whatever the visibility state, and the chat
                    // button replaces the add button; for anyone else the phone line keeps what
                    // friendType set.
                    inseFriend.setVisibility(View.GONE);
                    MessageChatLL.setVisibility(View.VISIBLE);
                } else {
                    inseFriend.setVisibility(View.VISIBLE);
                    MessageChatLL.setVisibility(View.GONE);
                }
                // Only "1" gives 男; any other value, including an empty string, gives 女.
                if (homeFriendInfoBean.getSex().equalsIgnoreCase("1")) {
                    xbTv.setText("男");
                } else {
                    xbTv.setText("女");
                }
                userAddresstv.setText("所在地  " + StringUtil.objectToStr(homeFriendInfoBean.getCity_name()));
                // Stops at whichever count is smaller. Six tags fill all four slots and the last
                // two are dropped; two tags fill tag1 and tag2 and leave tag3 and tag4 as the
                // layout had them.
                for (int i = 0; i < homeFriendInfoBean.getWork_tag().size() && i < textViews.length; i++) {//只有四个标签位
                    textViews[i].setText(StringUtil.objectToStr(homeFriendInfoBean.getWork_tag().get(i).getName()));
                    textViews[i].setBackgroundDrawable(getResources().getDrawable(tagBackGround[i]));
                }
                // Hides the settings row when the card belongs to the logged-in user.
                if (userId.equalsIgnoreCase(StringUtil.objectToStr(homeFriendInfoBean.getFriend_user_id()))) {
                    settingLL.setVisibility(View.GONE);
                }
                // A new adapter replaces any earlier one each time a code 1 reply arrives.
                homeCardAdpater = new HomeCardAdpater(this, homeFriendInfoBean.getDemand_list());
                myListPro.setAdapter(homeCardAdpater);
                break;
            case 2:
                commLMC = gson.fromJson(StringUtil.objectToStr(userTag), AddFriendFragment.CommLMC.class);
                // Any state other than "ok" is dropped without a message.
                if (commLMC.getState().equalsIgnoreCase("ok")) {
                    StringUtil.myToast(this, "申请成功");
                }
                break;
            case 3:
                commLMC = gson.fromJson(StringUtil.objectToStr(userTag), AddFriendFragment.CommLMC.class);
                if (commLMC.getState().equalsIgnoreCase("ok")) {
                    //添加成功,把数据保存到本地
                    UserFriendInfo userFriendInfo = new UserFriendInfo();
                    // Built from the parsed card, so this branch relies on the code 1 reply having
                    // arrived first.
                    userFriendInfo.setIdentifier(homeFriendInfoBean.getFriend_user_id());
                    userFriendInfo.setFace(ProJectUtils.getImagePathURL(homeFriendInfoBean.getFriend_head_image()));
                    userFriendInfo.setNick(homeFriendInfoBean.getFriend_name());
                    userFriendInfo.setTrash(true);
                    // Only a positive return from the local add leads to the toast, the event and
                    // the chat screen; otherwise the user sees nothing even though the server
                    // reported ok.
                    int addInt = userInfoDao.add(userFriendInfo);
                    if (addInt > 0) {
                        StringUtil.myToast(this, "添加成功");
                        // Posts an "AddorDel" message on the default EventBus so subscribers
                        // elsewhere can react to the changed friend list.
                        MainActivity.MessageEventUtil messageEventUtil = new MainActivity.MessageEventUtil();
                        messageEventUtil.res = "AddorDel";
                        EventBus.getDefault().post(messageEventUtil);
                        Intent intent = new Intent(this, ChatActivity.class);
                        intent.putExtra("identify", StringUtil.objectToStr(homeFriendInfoBean.getFriend_user_id()));
                        intent.putExtra("type", TIMConversationType.C2C);
                        startActivity(intent);
                        // The buttons are swapped here as well as chat being opened, so coming
                        // back to this screen shows the chat button.
                        MessageChatLL.setVisibility(View.VISIBLE);
                        inseFriend.setVisibility(View.GONE);
                    }
                } else {
                    // The server's state string itself is shown as the message.
                    StringUtil.myToast(this, commLMC.getState());
                }
                break;
        }
    }

    /**
     * Failures for all three request codes are ignored, so the user gets no feedback.
     */
    @Override
    public void fail(int what, Exception e) {

    }

    /**
     * 根据手机号的可见状态显示手机号或提示
     */
    public void friendType(String string) {
        // Values other than "1", "2" and "3" leave the phone line unchanged.
        switch (string) {
            case "1"://仅好友可见
                if (homeFriendInfoBean.getIs_friends().equalsIgnoreCase("1")) {
                    userSjh.setText(homeFriendInfoBean.getFriend_mobile());
                } else {
                    userSjh.setText("仅好友查看");
                }
                break;
            case "2"://对所有人可见
                userSjh.setText(homeFriendInfoBean.getFriend_mobile());
                break;
            case "3"://仅同事同行可见
                if (homeFriendInfoBean.getIs_industry().equalsIgnoreCase("1")) {
                    userSjh.setText(homeFriendInfoBean.getFriend_mobile());
                } else {
                    userSjh.setText("仅同事同行查看");
                }
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.myLLBack, R.id.callPhoneLL, R.id.MessageChatLL, R.id.inseFriend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myLLBack:
                finish();
                break;
            case R.id.callPhoneLL://拨打电话
                //跳转到拨号界面，同时传递电话号码
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Uri data = Uri.parse("tel:" + "4000000000");//此处为拨打的电话号码
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.MessageChatLL://发信息页面
                // Opens a one-to-one conversation keyed by the card's friend_user_id.
                Intent chatIntent = new Intent(this, ChatActivity.class);
                chatIntent.putExtra("identify", StringUtil.objectToStr(homeFriendInfoBean.getFriend_user_id()));
                chatIntent.putExtra("type", TIMConversationType.C2C);
                startActivity(chatIntent);
                break;
            case R.id.inseFriend://添加好友
                if (homeFriendInfoBean.getJoin_state().equalsIgnoreCase("1")) {
                    //需要好友确认,弹出一个带按钮可选择的dialog
                    diaLogView();
                } else {
                    //直接添加好友
                    LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();
                    // The direct path sends only the identifier, while the dialog path also sets a
                    // type and the typed reason.
                    timBean.identifier = friendId;
                    String addFriendJson = gson.toJson(timBean);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), addFriendJson);
                    // userId, not accessToken, goes in the URL as the token parameter; code 3
                    // routes the reply to the branch that saves the friend locally.
                    workMoudle.getDataBody("https://im.example/api2/tim/friend/save.htm" + "?token=" + userId, requestBody, 3);
                }
                break;
        }
    }

    /**
     * 申请好友的添加框
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void diaLogView() {
        // Inflated with no parent; the builder's setView supplies the container.
        View friendDialog = LayoutInflater.from(this).inflate(R.layout.add_friend_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(friendDialog);
        // Created before the listeners so both click handlers close the same dialog instance.
        final AlertDialog dialog = builder.create();
        TextView myBackDim = friendDialog.findViewById(R.id.myBackDim);
        TextView myQuck = friendDialog.findViewById(R.id.myQuck);
        EditText editText = friendDialog.findViewById(R.id.messageFriend);
        myBackDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        myQuck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the text is checked, so an empty reason shows the toast
                // with the dialog already gone, and the user must tap add again.
                dialog.dismiss();
                if (StringUtil.objectToStr(editText.getText()).trim().length() != 0) {
                    //切换键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard's state rather than only hiding it.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();
                    timBean.identifier = friendId;
                    timBean.type = "NOTIFY_FRIEND_SAVE";
                    timBean.digest = StringUtil.objectToStr(editText.getText());
                    String addFriendJson = gson.toJson(timBean);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), addFriendJson);
                    // Code 2 routes the reply to the branch that only confirms the request was
                    // sent.
                    workMoudle.getDataBody("https://im.example/api2/tim/notify/save.htm" + "?token=" + userId, requestBody, 2);
                } else {
                    StringUtil.myToast(HomeCardInfoActivity.this, "请填写申请理由");
                }
            }
        });
        dialog.show();
    }
}
