/*
 * Shows another user's profile, opened with that user's id in the "identify" extra, and lets the
 * signed-in user add, accept, unblock, remark, share, block or delete that contact. Every server
 * call goes through workMoudle with an integer request code, and the replies come back to
 * success(), which switches on that code. Request 1 fills friendInfo, and most later actions and
 * handlers read that field, so they depend on that first reply having arrived. Successful friend
 * changes are also written to the local UserInfoDao table and announced on EventBus. The text of
 * the addFriend label doubles as a state flag: "移除黑名单" means the contact is currently blacklisted.
 */
package com.brisatix.domain.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.zalrifen.network.weight.CommomDialog;
import com.brisatix.domain.Dao.UserFriendInfo;
import com.brisatix.domain.Dao.dataBase.UserInfoDao;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.fragment.insertFriendFrg.AddFriendFragment;
import com.brisatix.domain.myBean.FiendyBean;
import com.brisatix.domain.myBean.FriendInfo;
import com.brisatix.domain.myBean.FriendNotifyBaen;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;
import com.brisatix.domain.ui.myActivity.Login.insertFriend.FriendListActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.HMDListActivity;
import com.brisatix.domain.ui.settingFriend.SettingHMDActivity;
import com.brisatix.domain.ui.settingFriend.SettingNickActivity;
import com.brisatix.domain.utils.ProJectUtils;
import com.brisatix.domain.weight.MyPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Acts as the click listener for its own views, as the callback target of the popup menu, and as
 * the network listener for workMoudle through the success and fail overrides.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener, MyPopWindow.MyPopWindowInf {

    private static final String TAG = ProfileActivity.class.getSimpleName();

    @BindView(R.id.myFriendJobName)
    TextView myFriendJobName;

    /**
     * Unlike its neighbours, this field is not bound by ButterKnife; initView looks it up by id
     * and sets its listener.
     */
    TextView moreSelect;
    @BindView(R.id.myFriendHead)
    ImageView myFriendHead;

    @BindView(R.id.myFriendName)
    TextView myFriendName;
    @BindView(R.id.myFriendCityAndUserType)
    TextView myFriendCityAndUserType;
    /**
     * Set only when the add button is pressed with a non-blank "isZR" extra, by parsing that extra
     * as JSON into a DatasBean; it stays null otherwise.
     */
    private FriendNotifyBaen.DatasBean datasBean;
    @BindView(R.id.labels)
    LabelsView labels;
    BaseNetWorkMoudle workMoudle;
    /**
     * Set by the reply to request 1, and read afterwards by the menu actions and by the reply
     * handlers for codes 3, 6 and 9.
     */
    private FriendInfo friendInfo;
    private FriendshipManagerPresenter friendshipManagerPresenter;

    private String userId;

    private MyPopWindow popWindow;

    /**
     * Id of the profile being shown, taken from the "identify" extra in onCreate and used as the
     * friend id in every request.
     */
    private String identify;
    private String categoryStr;

    private final int CHANGE_CATEGORY_CODE = 100;
    private final int CHANGE_REMARK_CODE = 200;
    @BindView(R.id.myLLBack)
    LinearLayout myLLBack;
    @BindView(R.id.callPhoneLL)
    LinearLayout callPhoneLL;
    @BindView(R.id.MessageChatLL)
    LinearLayout MessageChatLL;
    @BindView(R.id.addFriendLL)
    LinearLayout addFriendLL;
    @BindView(R.id.settingLL)
    LinearLayout settingLL;
    @BindView(R.id.addFriend)
    TextView addFriend;

    /**
     * Use this helper to open a profile: it puts the id under the "identify" key that onCreate
     * reads.
     */
    public static void navToProfile(Context context, String  id) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("identify",id);
        context.startActivity(intent);
    }
    /**
     * Built when the activity object is constructed, before onCreate, with the activity passed as
     * its context.
     */
    UserInfoDao  userInfoDao=new UserInfoDao(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Views must be bound before initView runs, because initView sets listeners on the bound
        // fields.
        ButterKnife.bind(this);
        identify = getIntent().getStringExtra("identify");
        // userId is the stored "loginId", and it is also what the blacklist-drop and friend-save
        // requests send as their token query parameter.
        userId = StringUtil.objectToStr(SPUtils.get(this, "loginId", ""));
        workMoudle = new BaseNetWorkMoudle(this);
        // The listener is set before any request is made, so every reply, including the two sent
        // below, reaches success or fail.
        workMoudle.setListener(this);
        initView();

        // Request code 1 loads the friend's profile; success case 1 fills the header, the buttons
        // and the labels from it.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", StringUtil.objectToStr(SPUtils.get(this, "loginId", "")));
        map.put("access_token", StringUtil.objectToStr(SPUtils.get(this, "accessToken", "")));
        map.put("friend_user_id", identify);
        workMoudle.getCommPost("api/zql/user/friendinfo.do", map, 1);

        // A non-blank "isZR" extra means the screen was opened from a friend request, so the
        // button is relabelled "同意添加" (agree to add) and the blacklist check is skipped.
        if (StringUtil.objectToStr(getIntent().getStringExtra("isZR")).trim().length() != 0) {
            addFriend.setText("同意添加");
        }else {

            // Otherwise the profile id is posted as JSON to the blacklist check with request code
            // 5; case 5 switches the button to unblock mode when the relation says this user is
            // blacklisted.
            LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();
            timBean.identifier = identify;
                String  s=  gson.toJson(timBean);
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),s);
                workMoudle.getDataBody("https://im.app.example/api2/tim/black/verify.htm?token=" + StringUtil.objectToStr(SPUtils.get(this, "loginId", "")), body, 5);

        }



    }

    /**
     * Opens the remark editor with the current alias, then finishes this screen. friendInfo must
     * already be filled by reply 1.
     */
    @Override
    public void settingRemark() {
        Intent intent=new Intent(ProfileActivity.this,SettingNickActivity.class);
        intent.putExtra("friend_user_id",identify);
        intent.putExtra("alibs",StringUtil.objectToStr( friendInfo.getFriend_alias()));

        startActivity(intent);
        finish();
    }

    /**
     * Opens the friend list in share mode, passing this profile's id under "xz" and "0" under
     * "id".
     */
    @Override
    public void shareZQL() {
        Intent intent = new Intent(ProfileActivity.this, FriendListActivity.class);
        intent.putExtra("id", "0");
        intent.putExtra("xz", identify);

        intent.putExtra("share", "yes");
        startActivity(intent);

    }

    /**
     * Hands the friend's name and mobile number from friendInfo to the system contact-insert
     * screen.
     */
    @Override
    public void saveAddressBook() {
        insertCompeter(friendInfo.getFriend_name(), friendInfo.getFriend_mobile());
    }

    /**
     * Opens the blacklist settings screen and finishes this one; "moren" is "1" when the button
     * label shows the contact as blacklisted, otherwise "0".
     */
    @Override
    public void shield() {

        Intent intent=new Intent(ProfileActivity.this,SettingHMDActivity.class);
        intent.putExtra("friend_user_id",identify);
        if (StringUtil.objectToStr(addFriend.getText()).trim().equalsIgnoreCase("移除黑名单")){
            intent.putExtra("moren","1");
        }else {
            intent.putExtra("moren","0");
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void deleteFriend() {


        // The confirm and cancel handlers are attached only after show(), so the dialog's views
        // already exist when findViewById runs.
        CommomDialog commomDialog = new CommomDialog(this, R.style.dialog, "确定删除好友吗");
        commomDialog.show();
        commomDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commomDialog.dismiss();
            }
        });
        commomDialog.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commomDialog.dismiss();
                // Relies on showPOP having created popWindow, since this delete is reached from
                // that popup menu.
                popWindow.dismiss();
                LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();
                timBean.identifier = identify;
                String s = gson.toJson(timBean);

                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);

                // Request code 4 asks the server to drop the friendship; case 4 then deletes the
                // local row and resets the buttons.
                workMoudle.getDataBody("https://im.app.example/api2/tim/friend/drop.htm?token=" + StringUtil.objectToStr(SPUtils.get(ProfileActivity.this, "loginId", "")), body, 4);


            }
        });



    }

    /**
     * Gson target for the blacklist-check reply (request 5): state must be "ok" before relation is
     * inspected.
     */
    public class HMDFriendStart{
        public String relation;
        public String state;

    }

    /**
     * Sets the alpha of the whole activity window; the popup's dismiss listener calls it with 1 to
     * restore full opacity.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onClick(View v) {
        switch (v.getId()) {

            // The back row decides where to go from the launch extras: "myMessgae" just closes,
            // "charMessage" reopens the C2C chat with this contact before closing, and anything
            // else just closes. onKeyDown repeats the same logic for the hardware back key.
            case R.id.myLLBack:

                if (StringUtil.objectToStr(getIntent().getStringExtra("myMessgae")).trim().length() != 0) {
                    finish();
                } else if (StringUtil.objectToStr(getIntent().getStringExtra("charMessage")).trim().length() != 0) {

                    Intent intent = new Intent(ProfileActivity.this, ChatActivity.class);
                    intent.putExtra("identify", StringUtil.objectToStr(identify));
                    intent.putExtra("type", TIMConversationType.C2C);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;

            //跳转到聊天界面
            case R.id.btnChat:
                Intent intent = new Intent(ProfileActivity.this, ChatActivity.class);
                intent.putExtra("identify", identify);
                intent.putExtra("type", TIMConversationType.C2C);
                startActivity(intent);
                finish();
                break;

            // Opens a one-to-one chat with the profile user and finishes this screen, so back from
            // the chat does not return here.
            case R.id.MessageChatLL:
                Intent intent2 = new Intent(ProfileActivity.this, ChatActivity.class);
                intent2.putExtra("identify", StringUtil.objectToStr(identify));
                intent2.putExtra("type", TIMConversationType.C2C);
                startActivity(intent2);
                finish();

                break;

            case R.id.callPhoneLL:

                // ACTION_DIAL only fills the dialer with the fixed number; the user still has to
                // start the call.
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "4000000000");
                intent1.setData(data);
                startActivity(intent1);

                break;

            // The add button has three modes, checked in this order: unblock when the label says
            // the contact is blacklisted, accept when an "isZR" friend request was passed in, and
            // otherwise a fresh add.
            case R.id.addFriendLL:

                if (StringUtil.objectToStr(addFriend.getText()).trim().equalsIgnoreCase("移除黑名单")) {
                    //移除黑名单
                    HMDListActivity.Firedny firfien = new HMDListActivity.Firedny();
                    List<String> list = new ArrayList<>();

                    list.add(identify);
                    firfien.setIdentifiers(list);

                    String s = gson.toJson(firfien);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);

                    workMoudle.getDataBody("https://im.app.example/api2/tim/black/drop.htm?token=" + StringUtil.objectToStr(userId), body, 6);
                } else {

                    if (StringUtil.objectToStr(getIntent().getStringExtra("isZR")).trim().length() != 0) {


                        // The friend request in the extra is parsed here; its identifier and id
                        // are sent as identifier and notify with request code 9.
                        datasBean = gson.fromJson(StringUtil.objectToStr(StringUtil.objectToStr(getIntent().getStringExtra("isZR"))), FriendNotifyBaen.DatasBean.class);

                        LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();
                        timBean.identifier = StringUtil.objectToStr(datasBean.getIdentifier());
                        timBean.notify = StringUtil.objectToStr(datasBean.getId());

                        String s = gson.toJson(timBean);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);

                        workMoudle.getDataBody("https://im.app.example/api2/tim/friend/save.htm?token=" + userId, body, 9);
                    } else {


                        // When friendInfo reports join_state 1, the user must type a request
                        // reason in diaLogView; any other value adds the friend directly with
                        // request code 3. This needs reply 1 to have arrived, since friendInfo is
                        // read here.
                        if (friendInfo.getJoin_state() == 1) {
                            diaLogView();
                        } else {
                            LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();
                            timBean.identifier = identify;
                            String s = gson.toJson(timBean);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
                            workMoudle.getDataBody("https://im.app.example/api2/tim/friend/save.htm?token=" + userId, body, 3);
                        }
                    }
                }

                break;

            case R.id.moreSelect:
                showPOP();
                break;

            //删除好友按钮
            case R.id.btnDel:
                friendshipManagerPresenter.delFriend(identify);
                break;

        }
    }

    /**
     * Each call inflates a new popup and replaces popWindow, and passes this activity as the
     * MyPopWindowInf callback that receives the menu choices. The popup is anchored under the
     * moreSelect view.
     */
    public void showPOP() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_mypopwin, null);
        popWindow = new MyPopWindow(this, 450, 140, view, this);

        popWindow.setOnDismissListener(new poponDismissListener());
        popWindow.showAsDropDown(moreSelect);
    }

    /**
     * Restores the window to full opacity whenever the popup closes, however it was closed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
        
    }

    private void initView() {

        myLLBack.setOnClickListener(this);

        // moreSelect is not a ButterKnife field, so it has to be found by id before its listener
        // is set.
        moreSelect = findViewById(R.id.moreSelect);
        moreSelect.setOnClickListener(this);
        addFriendLL.setOnClickListener(this);

        callPhoneLL.setOnClickListener(this);
        MessageChatLL.setOnClickListener(this);

        // The menu button is hidden for this one fixed identifier. A null identify extra would
        // throw here, since equalsIgnoreCase is called on it.
        if (identify.equalsIgnoreCase("0000000001")){
            moreSelect.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    //插入一个联系人，通过手机号码和名字
    public void insertCompeter(String name, String num) {
        //联系人的Uri，也就是content://com.android.contacts/contacts
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        // ACTION_INSERT on the contacts URI opens the system editor prefilled with the name and
        // phone; nothing is saved until the user confirms there.
        Intent intent = new Intent(Intent.ACTION_INSERT,uri);
        intent.putExtra(ContactsContract.Intents.Insert.NAME,name);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE,num);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A result with request code 300 repeats the profile request (code 1), so the header and
        // buttons are rebuilt from fresh data.
        if (requestCode == 300) {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", StringUtil.objectToStr(SPUtils.get(this, "loginId", "")));
            map.put("access_token", StringUtil.objectToStr(SPUtils.get(this, "accessToken", "")));
            map.put("friend_user_id", identify);
            workMoudle.getCommPost("api/zql/user/friendinfo.do", map, 1);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {

        // Dispatches on the request code given when the call was made: 1 profile, 2 friend request
        // sent, 3 direct add, 4 delete, 5 blacklist check, 6 unblock, 9 accept a friend request.
        switch (requestCode) {
            // Accepting a request: on "ok" the friend is written to the local table, by update if
            // a row for this id exists and by add if not, and an "Add" event is posted. With
            // update, the buttons only change when at least one row was reported changed.
            case 9:
                AddFriendFragment.CommLMC lmcCCCC = gson.fromJson(StringUtil.objectToStr(o), AddFriendFragment.CommLMC.class);

                if (lmcCCCC.getState().equalsIgnoreCase("ok")) {

                    UserFriendInfo userInfo=new UserFriendInfo();
                    userInfo.setIdentifier(identify);
                    userInfo.setFace(ProJectUtils.getImagePathURL(friendInfo.getFriend_head_image()));
                    userInfo.setNick(friendInfo.getFriend_name());
                    userInfo.setPhone(friendInfo.getFriend_mobile());
                    userInfo.setFriend(true);

                    if (userInfoDao.query(identify)!=null){
                        int id=userInfoDao.update(userInfo);
                        if (id>0){
                            addFriendLL.setVisibility(View.GONE);
                            settingLL.setVisibility(View.VISIBLE);
                        }
                    }else {
                        userInfoDao.add(userInfo);

                        addFriendLL.setVisibility(View.GONE);
                        settingLL.setVisibility(View.VISIBLE);
                    }

                    MainActivity.MessageEventUtil messageEventUtil = new MainActivity.MessageEventUtil();
                    messageEventUtil.res = "Add";
                    EventBus.getDefault().post(messageEventUtil);

                }


            break;

            case 5:
                HMDFriendStart hmdFriendStart = gson.fromJson(StringUtil.objectToStr(o), HMDFriendStart.class);

                if (hmdFriendStart.state.equalsIgnoreCase("ok")) {

                    // Only these two relation values switch the screen to unblock mode; any other
                    // relation leaves the buttons as reply 1 set them.
                    if (hmdFriendStart.relation.equalsIgnoreCase("BlackCheckResult_Type_AWithB") || hmdFriendStart.relation.equalsIgnoreCase("BlackCheckResult_Type_BothWay")) {

                        addFriendLL.setVisibility(View.VISIBLE);
                        addFriend.setText("移除黑名单");
                        settingLL.setVisibility(View.GONE);
                    }

                }

                break;

            // On "ok" the local row is deleted, and the add button returns to "添加好友" (add friend)
            // mode only if the delete reported at least one row. The two events below are posted
            // either way.
            case 4:
                AddFriendFragment.CommLMC lmc3 = gson.fromJson(StringUtil.objectToStr(o), AddFriendFragment.CommLMC.class);

                if (lmc3.getState().equalsIgnoreCase("ok")) {
                    int del=userInfoDao.delete(identify);
                    if (del>0){
                        addFriend.setText("添加好友");
                        addFriendLL.setVisibility(View.VISIBLE);
                        settingLL.setVisibility(View.GONE);
                        moreSelect.setVisibility(View.GONE);
                    }

                    // "AddorDel" asks listeners to refresh the friend list, and "delTim" carries
                    // the removed id so its conversation can be dropped.
                    MainActivity.MessageEventUtil messageEventUtil = new MainActivity.MessageEventUtil();
                    messageEventUtil.res = "AddorDel";
                    EventBus.getDefault().post(messageEventUtil);
                    MainActivity.MessageEventUtil messageEventUtil1 = new MainActivity.MessageEventUtil();
                    messageEventUtil1.res = "delTim";
                    messageEventUtil1.id=identify;
                    EventBus.getDefault().post(messageEventUtil1);

                }
                break;
            // Reply 1 replaces friendInfo. Everything inside the "ok" branch depends on res being
            // "ok"; on any other value the server message is toasted instead.
            case 1:
                friendInfo = gson.fromJson(StringUtil.objectToStr(o), FriendInfo.class);
                if (friendInfo.getRes().equalsIgnoreCase("ok")) {
                    //头像
                    Glide.with(this).load(friendInfo.getFriend_head_image()).into(myFriendHead);
                    // A non-blank alias wins over the real name. For example, alias "  " trims to
                    // empty, so friend_name is shown.
                    if (StringUtil.objectToStr(friendInfo.getFriend_alias()).trim().length()!=0){
                        myFriendName.setText(StringUtil.objectToStr(friendInfo.getFriend_alias()));
                    }else {
                        myFriendName.setText(StringUtil.objectToStr(friendInfo.getFriend_name()));
                    }

                    myFriendJobName.setText(StringUtil.objectToStr(friendInfo.getJob_home()));
                    // City and job grade are concatenated before objectToStr, so a null part shows
                    // up as the text "null" inside the line.
                    myFriendCityAndUserType.setText(StringUtil.objectToStr(friendInfo.getCity_name() + "  |  " + friendInfo.getJob_grade()));

                    // is_friends 0 shows the add row and hides the menu. Any other value shows the
                    // settings row and the menu.
                    if (friendInfo.getIs_friends()==0){
                        addFriendLL.setVisibility(View.VISIBLE);
                        moreSelect.setVisibility(View.GONE);
                    }else {
                        settingLL.setVisibility(View.VISIBLE);
                        moreSelect.setVisibility(View.VISIBLE);
                    }
                } else {
                    StringUtil.myToast(this, friendInfo.getMsg());
                }

                // The tags are bound after the res check, whatever res was. Each label's
                // background cycles through colors by position, so position 5 gets colors[5 % 4],
                // the second drawable.
                labels.setLabels(friendInfo.getWork_tag(), new LabelsView.LabelTextProvider<FriendInfo.WorkTagBean>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, FriendInfo.WorkTagBean data) {

                        // 标签背景按顺序循环使用颜色
                        label.setBackgroundDrawable(getResources().getDrawable(colors[position % colors.length]));
                        label.setTextColor(getResources().getColor(R.color.white));

                        if (position == 0) {
                            return data.getName();

                        } else {
                            return data.getName();
                        }
                    }
                });
                // SelectType NONE keeps the tags display-only, so tapping a label does not select
                // it.
                labels.setSelectType(LabelsView.SelectType.NONE);



                break;

            // Direct add (code 3): on "ok" the local row is added with the trash flag set, and the
            // branch depends on the launch extras. A non-"ok" state is toasted as is.
            case 3:
                AddFriendFragment.CommLMC lmc = gson.fromJson(StringUtil.objectToStr(o), AddFriendFragment.CommLMC.class);

                if (lmc.getState().equalsIgnoreCase("ok")) {

                    if (StringUtil.objectToStr(getIntent().getStringExtra("isZR")).trim().length() != 0) {

                        UserFriendInfo userFriendInfo=new UserFriendInfo();
                        userFriendInfo.setIdentifier( datasBean.getIdentifier());
                        userFriendInfo.setFace(ProJectUtils.getImagePathURL(datasBean.getFace()));
                        userFriendInfo.setNick(datasBean.getNick());
                        userFriendInfo.setTrash(true);

                        int id=userInfoDao.add(userFriendInfo);

                        addFriendLL.setVisibility(View.GONE);
                        settingLL.setVisibility(View.VISIBLE);

                        if (id>0){
                            StringUtil.myToast(ProfileActivity.this,"添加成功");
                            //刷新TIM列表

                            MainActivity.MessageEventUtil messageEventUtil = new MainActivity.MessageEventUtil();
                            messageEventUtil.res = "AddorDel";
                            EventBus.getDefault().post(messageEventUtil);

                            Intent intent1=new Intent(ProfileActivity.this,ChatActivity.class);
                            intent1.putExtra("identify", StringUtil.objectToStr(datasBean.getIdentifier()));
                            intent1.putExtra("type", TIMConversationType.C2C);
                            startActivity(intent1);

                        }


                    } else if (StringUtil.objectToStr(getIntent().getStringExtra("charMessage")).trim().length() != 0) {

                        // When the profile was opened from a chat, only the buttons switch; no
                        // local row is written and no event is posted.
                        addFriendLL.setVisibility(View.GONE);
                        settingLL.setVisibility(View.VISIBLE);
                    } else {



                        // The row is built from friendInfo, so reply 1 must have arrived. The
                        // toast, button switch and "AddorDel" event follow only if add returned a
                        // positive value.
                        UserFriendInfo userFriendInfo=new UserFriendInfo();
                        userFriendInfo.setIdentifier(identify);
                        userFriendInfo.setFace(ProJectUtils.getImagePathURL(friendInfo.getFriend_head_image()));
                        userFriendInfo.setNick(StringUtil.objectToStr(friendInfo.getFriend_name()));
                        userFriendInfo.setPhone(StringUtil.objectToStr(friendInfo.getFriend_mobile()));
                        userFriendInfo.setTrash(true);



                        int id=userInfoDao.add(userFriendInfo);


                        if (id>0){
                            StringUtil.myToast(ProfileActivity.this,"添加成功");
                            addFriendLL.setVisibility(View.GONE);
                            settingLL.setVisibility(View.VISIBLE);
                            //刷新TIM列表

                            MainActivity.MessageEventUtil messageEventUtil = new MainActivity.MessageEventUtil();
                            messageEventUtil.res = "AddorDel";
                            EventBus.getDefault().post(messageEventUtil);

                        }
                    }
                } else {
                    StringUtil.myToast(this, lmc.getState());
                }
                break;

            // Reply to the friend-request notice sent from diaLogView; only the "ok" state is
            // acknowledged, with a "申请成功" (request sent) toast.
            case 2:
                AddFriendFragment.CommLMC lmc2 = gson.fromJson(StringUtil.objectToStr(o), AddFriendFragment.CommLMC.class);

                if (lmc2.getState().equalsIgnoreCase("ok")) {
                    StringUtil.myToast(this, "申请成功");
                }
                break;

            // Unblock reply: on "ok" the local row for this id is updated as a friend, and the
            // settings row replaces the add row only if the update changed a row. "AddorDel" is
            // posted either way.
            case 6:
                FiendyBean fiendyBean=gson.fromJson(StringUtil.objectToStr(o),FiendyBean.class);
                if (fiendyBean.getState().equalsIgnoreCase("ok")){



                    UserFriendInfo userFriendInfo=new UserFriendInfo();
                    userFriendInfo.setIdentifier(identify);
                    userFriendInfo.setFace(ProJectUtils.getImagePathURL(friendInfo.getFriend_head_image()));
                    userFriendInfo.setNick(friendInfo.getFriend_name());
                    userFriendInfo.setPhone(friendInfo.getFriend_mobile());
                    userFriendInfo.setFriend(true);

                    int id=userInfoDao.update(userFriendInfo);

                    if (id>0){
                        addFriendLL.setVisibility(View.GONE);
                        settingLL.setVisibility(View.VISIBLE);
                    }

                    MainActivity.MessageEventUtil messageEventUtil = new MainActivity.MessageEventUtil();
                    messageEventUtil.res = "AddorDel";
                    EventBus.getDefault().post(messageEventUtil);

                    }
                break;
        }


    }

    @Override
    public void fail(int requestCode, Exception e) {

    }

    /**
     * Background drawables for the tag labels, picked in order by label position modulo the array
     * length.
     */
    int [] colors={R.drawable.background_zffc21e,R.drawable.background_z39c9ba,R.drawable.background_z4eb3ee,R.drawable.background_zf76f69};

    /**
     * 返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back-row handling in onClick, so the hardware key and the on-screen back row
        // lead to the same place.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (StringUtil.objectToStr(getIntent().getStringExtra("myMessgae")).trim().length() != 0) {
                finish();
            } else if (StringUtil.objectToStr(getIntent().getStringExtra("charMessage")).trim().length() != 0) {

                Intent intent = new Intent(ProfileActivity.this, ChatActivity.class);
                intent.putExtra("identify", StringUtil.objectToStr(identify));
                intent.putExtra("type", TIMConversationType.C2C);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        }
        // Returns false for every key, so no key event is reported as consumed by this override.
        return false;
    }

    /**
     * Builds the friend-request dialog from add_friend_dialog: myBackDim only closes it, and
     * myQuck closes it and then sends the typed reason.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void diaLogView() {

        View view = LayoutInflater.from(this).inflate(R.layout.add_friend_dialog, null);


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        final AlertDialog dialog = builder.create();


        TextView myBackDim = view.findViewById(R.id.myBackDim);
        final TextView myQuck = view.findViewById(R.id.myQuck);
        final EditText editText = view.findViewById(R.id.messageFriend);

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

                // A blank reason is rejected with a toast asking for one; the dialog is already
                // closed, so the user must press add again.
                if (StringUtil.objectToStr(editText.getText()).trim().length() != 0) {

                    LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();
                    timBean.identifier = identify;
                    // The request is sent as a NOTIFY_FRIEND_SAVE notice with the reason as
                    // digest, using request code 2, whose reply only shows a toast.
                    timBean.type = "NOTIFY_FRIEND_SAVE";

                    timBean.digest = StringUtil.objectToStr(editText.getText());
                    String s = gson.toJson(timBean);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);

                    workMoudle.getDataBody("https://im.app.example/api2/tim/notify/save.htm?token=" + userId, body, 2);

                } else {
                    StringUtil.myToast(ProfileActivity.this, "请填写申请理由");
                }

            }
        });
        dialog.show();


    }
}
