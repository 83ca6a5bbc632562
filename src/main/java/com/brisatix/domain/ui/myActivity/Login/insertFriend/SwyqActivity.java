/*
 * Lets the user either compose a meet-up invite to a friend or view and answer an invite received
 * earlier. onCreate picks the mode from the "messageInfo" extra: with an invite id it locks the
 * inputs and fetches that invite; without one it fills the sender's avatar and nick from the local
 * database. The shared friendSWYQ object gathers the invite as the user works: showTime sets the
 * time, and onActivityResult sets the place picked in MapUIActivity. onClick sends the posts, each
 * tagged with a request code from 1 to 4. success handles the reply by that code: it hands the
 * created invite back to the caller with result 900, or it switches between the accept/decline row
 * and the single onNext button.
 */
package com.brisatix.domain.ui.myActivity.Login.insertFriend;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.BaseUtils.AppManager;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Dao.UserFriendInfo;
import com.brisatix.domain.Dao.dataBase.UserInfoDao;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.FriendSWYQ;
import com.brisatix.domain.myBean.LoginBean;
import com.brisatix.domain.ui.MapUIActivity;
import com.brisatix.domain.ui.ShowPositionActivity;
import com.brisatix.domain.utils.GlideRoundTransform;
import com.brisatix.domain.utils.ProJectUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONException;

public class SwyqActivity extends BaseActivity {

    /**
     * Invite being built or shown. onCreate fills the ids, head and name, showTime the time, and
     * onActivityResult or reply 2 the coordinates and address name. Reply 1 adds the server id
     * before the object is serialized back to the caller.
     */
    FriendSWYQ friendSWYQ = new FriendSWYQ();

    @BindView(R.id.userHead)
    ImageView userHead;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.inviteTime)
    TextView inviteTime;
    @BindView(R.id.inviteAddress)
    TextView inviteAddress;
    @BindView(R.id.xqAddress)
    EditText xqAddress;
    @BindView(R.id.messageSize)
    TextView messageSize;
    @BindView(R.id.jujue)
    TextView jujue;
    @BindView(R.id.tongyi)
    TextView tongyi;
    @BindView(R.id.onNext)
    TextView onNext;
    @BindView(R.id.back_LL)
    LinearLayout backLL;
    @BindView(R.id.llclick)
    LinearLayout llclick;

    /**
     * Network helper. Each getCommPost carries a request code that comes back unchanged to success
     * or fail, which is how replies are told apart.
     */
    BaseNetWorkMoudle workMoudle;
    UserInfoDao userInfoDao = new UserInfoDao(SwyqActivity.this);
    /**
     * Filled in onCreate from SPUtils with empty-string defaults. Every request sends it alongside
     * accessToken.
     */
    String userId = "";
    String accessToken = "";

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swyq);
        ButterKnife.bind(SwyqActivity.this);
        AppManager.activirtSelectFinsh(SwyqActivity.this);
        workMoudle = new BaseNetWorkMoudle(this);
        // Must be registered before the first getCommPost below, or the invite-info reply would
        // have no listener.
        workMoudle.setListener(SwyqActivity.this);
        userId = StringUtil.objectToStr(SPUtils.get(MyApplication.getContext(), "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(MyApplication.getContext(), "accessToken", ""));

        // An invite id in "messageInfo" means an existing invite is shown; otherwise a new one is created
        if (StringUtil.objectToStr(getIntent().getStringExtra("messageInfo")).trim().length() != 0) {
            // These calls come after ButterKnife.bind, whose click listeners mark the views
            // clickable again. Reversing the order would let a viewer open the time picker or map.
            inviteTime.setClickable(false);
            inviteAddress.setClickable(false);
            xqAddress.setEnabled(false);
            Map<String, String> map = new HashMap<>();
            map.put("user_id", userId);
            map.put("access_token", accessToken);
            map.put("invite_id", StringUtil.objectToStr(getIntent().getStringExtra("messageInfo")));
            // Request code 2 routes the reply to the branch of success that fills the screen and
            // sets the button layout from the invite state.
            workMoudle.getCommPost("api/zql/user/inviteinfo.do", map, 2);
        } else {
            // Compose mode shows only onNext, which submits the invite, and hides the row of the
            // two answer buttons.
            llclick.setVisibility(View.GONE);
            onNext.setVisibility(View.VISIBLE);
            String loginId = StringUtil.objectToStr(SPUtils.get(this, "loginId", ""));
            // If no local record exists for the login id, the header stays blank and friendSWYQ
            // keeps empty ids and name. Submitting still works because validation checks only
            // time, place and detail text.
            UserFriendInfo userInfo = userInfoDao.query(loginId);
            if (userInfo != null) {
                RequestOptions options = new RequestOptions();
                // Corners are rounded with radius 9, and a flat colour shows while the image
                // loads.
                options.transform(new GlideRoundTransform(this, 9));
                options.placeholder(MyApplication.getContext().getDrawable(R.color.zf8f8f8));
                Glide.with(this).load(StringUtil.objectToStr(ProJectUtils.getImagePathURL(userInfo.getFace()))).
                        apply(options).into(userHead);
                userName.setText(userInfo.getNick());
                friendSWYQ.setUserId(StringUtil.objectToStr(SPUtils.get(this, "loginId", "")));
                friendSWYQ.setFriendId(StringUtil.objectToStr(getIntent().getStringExtra("friendId")));
                friendSWYQ.setUserHead(StringUtil.objectToStr(ProJectUtils.getImagePathURL(userInfo.getFace())));
                friendSWYQ.setUserName(userInfo.getNick());
            }
        }
        // Updates the counter on every change, including the setText calls from onActivityResult
        // and reply 2. For example, 25 characters show "25/140". The watcher only reports the
        // length and does not cut the text.
        xqAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                messageSize.setText(StringUtil.objectToStr(xqAddress.getText()).length() + "/140");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * One handler for all bound views. The answer buttons only make sense in view mode, because
     * they send the invite id from "messageInfo".
     */
    @OnClick({R.id.back_LL, R.id.jujue, R.id.tongyi, R.id.inviteTime, R.id.inviteAddress, R.id.onNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_LL:
                finish();
                break;
            case R.id.inviteTime:
                showTime();
                break;
            case R.id.inviteAddress:
                Intent intent = new Intent(SwyqActivity.this, MapUIActivity.class);
                // Request code 600 is matched in onActivityResult to read the picked place.
                startActivityForResult(intent, 600);
                break;
            case R.id.onNext:
                // The button's current label selects the action. After an accept, or for an invite
                // in state 1, success sets the navigation label, and a tap opens
                // ShowPositionActivity with the stored place. Any other label submits a new
                // invite.
                if (StringUtil.objectToStr(onNext.getText()).trim().equalsIgnoreCase("到这去")) {
                    Intent intent1 = new Intent(this, ShowPositionActivity.class);
                    intent1.putExtra("latitude", friendSWYQ.getLatitude());
                    intent1.putExtra("longitude", friendSWYQ.getLongitude());
                    intent1.putExtra("name", friendSWYQ.getAddressName());
                    intent1.putExtra("address", friendSWYQ.getAddress());
                    intent1.putExtra("picpath",friendSWYQ.getImgPath());
                    startActivity(intent1);
                } else {
                    if (friendSWYQ != null) {
                        // All three are required: a time from showTime, an address name from the
                        // map picker, and non-blank detail text. Missing any of them shows a toast
                        // and sends nothing.
                        if (StringUtil.objectToStr(friendSWYQ.getInviteTime()).trim().length() == 0
                                || StringUtil.objectToStr(friendSWYQ.getAddressName()).trim().length() == 0
                                || StringUtil.objectToStr(xqAddress.getText()).trim().length() == 0) {
                            StringUtil.myToast(SwyqActivity.this, "请输入完整信息");
                        } else {
                            Map<String, String> map = new HashMap<>();
                            map.put("user_id", userId);
                            map.put("access_token", accessToken);
                            map.put("friend_user_id", StringUtil.objectToStr(getIntent().getStringExtra("friendId")));
                            // Uses the label text, which showTime always sets to the same string
                            // stored in friendSWYQ.
                            map.put("invite_time", StringUtil.objectToStr(inviteTime.getText()));
                            map.put("address", StringUtil.objectToStr(xqAddress.getText()));
                            // The coordinates come from the map picker as doubles and are sent as
                            // strings.
                            map.put("longitude", StringUtil.objectToStr(friendSWYQ.getLongitude()));
                            map.put("latitude", StringUtil.objectToStr(friendSWYQ.getLatitude()));
                            // Request code 1 makes success return the created invite to the
                            // caller.
                            workMoudle.getCommPost("api/zql/user/inviteadd.do", map, 1);
                        }
                    }
                }
                break;
            case R.id.tongyi:
                // Accept and decline post to the same endpoint with the same invite id. Only the
                // state value ("1" or "2") and the request code (3 or 4) differ.
                Map<String, String> tongyiMap = new HashMap<>();
                tongyiMap.put("user_id", userId);
                tongyiMap.put("access_token", accessToken);
                tongyiMap.put("invite_id", StringUtil.objectToStr(getIntent().getStringExtra("messageInfo")));
                tongyiMap.put("state", "1");
                workMoudle.getCommPost("api/zql/user/inviteup.do", tongyiMap, 3);
                break;
            case R.id.jujue:
                Map<String, String> jujueMap = new HashMap<>();
                jujueMap.put("user_id", userId);
                jujueMap.put("access_token", accessToken);
                jujueMap.put("invite_id", StringUtil.objectToStr(getIntent().getStringExtra("messageInfo")));
                jujueMap.put("state", "2");
                workMoudle.getCommPost("api/zql/user/inviteup.do", jujueMap, 4);
                break;

        }
    }


    /**
     * Only mYear is assigned in this class. showTime sets it to limit the picker to the current
     * year.
     */
    int mYear, mMonth, mDay;

    public void showTime() {
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        // The earliest selectable time is 1,800,000 ms, or 30 minutes, from now. Opening the
        // picker at 10:00 gives a start of 10:30. The end bound is 00:00 on 31 December of the
        // current year.
        long currentTime = System.currentTimeMillis() + 1800000;
        Date date = new Date(currentTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String startTime = sdf.format(date);
        TimeSelector timeSelector = new TimeSelector(SwyqActivity.this, new TimeSelector.ResultHandler() {
            // Stores the chosen string in both the label and friendSWYQ, so validation and the
            // request see the same value.
            @Override
            public void handle(String time) {
                inviteTime.setText(time);
                friendSWYQ.setInviteTime(time);
            }
        }, startTime,
                mYear + "-12-31 00:00");
        timeSelector.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the picker closes without a result, leaves every earlier value in
        // place.
        if (requestCode == 600) {
            if (data != null) {
                friendSWYQ.setLatitude(data.getDoubleExtra("latitude", 0.0));
                friendSWYQ.setLongitude(data.getDoubleExtra("longitude", 0.0));
                friendSWYQ.setImgPath(data.getStringExtra("picpath"));
                // Prefills the detail field with the address. This also meets the non-blank detail
                // check and updates the counter.
                xqAddress.setText(StringUtil.objectToStr(data.getStringExtra("address")));
                // A non-blank name becomes the place label unless it equals the marker string
                // "[位置]". That marker, or a blank name, falls back to the address. For example,
                // name "[位置]" with address "X Road" shows "X Road".
                if (StringUtil.objectToStr(data.getStringExtra("name")).trim().length() != 0) {
                    if (StringUtil.objectToStr(data.getStringExtra("name")).equalsIgnoreCase("[位置]")) {
                        inviteAddress.setText(StringUtil.objectToStr(data.getStringExtra("address")));
                        friendSWYQ.setAddressName(StringUtil.objectToStr(data.getStringExtra("address")));
                    } else {
                        inviteAddress.setText(StringUtil.objectToStr(data.getStringExtra("name")));
                        friendSWYQ.setAddressName(StringUtil.objectToStr(data.getStringExtra("name")));
                    }
                } else {
                    inviteAddress.setText(StringUtil.objectToStr(data.getStringExtra("address")));
                    friendSWYQ.setAddressName(StringUtil.objectToStr(data.getStringExtra("address")));
                }
            }
        }
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {
        // The request codes match those given to getCommPost: 1 is create, 2 is fetch, 3 is accept
        // and 4 is decline.
        switch (requestCode) {
            case 1:
                // A reply other than "ok" leaves the screen open with no message. On "ok" the
                // server id joins the invite, which returns as JSON under "inviteData" with result
                // code 900.
                MySWYQ mySWYQ = gson.fromJson(StringUtil.objectToStr(o), MySWYQ.class);
                if (mySWYQ.getRes().equalsIgnoreCase("ok")) {
                    friendSWYQ.setId(mySWYQ.getId());
                    Intent intent = new Intent();
                    intent.putExtra("inviteData", gson.toJson(friendSWYQ));
                    setResult(900, intent);
                    finish();
                }
                break;
            case 2:
                mySWYQBean = gson.fromJson(StringUtil.objectToStr(o), MySWYQBean.class);
                if (StringUtil.objectToStr(mySWYQBean.getRes()).equalsIgnoreCase("ok")) {
                    RequestOptions options = new RequestOptions();
                    options.transform(new GlideRoundTransform(this, 9));
                    options.placeholder(MyApplication.getContext().getDrawable(R.color.zf8f8f8));
                    Glide.with(this).load(StringUtil.objectToStr(ProJectUtils.getImagePathURL(mySWYQBean.getFriend_head_image()))).
                            apply(options).into(userHead);
                    userName.setText(StringUtil.objectToStr(mySWYQBean.getFriend_name()));
                    inviteTime.setText(StringUtil.objectToStr(mySWYQBean.getInvite_time()));
                    inviteAddress.setText(StringUtil.objectToStr(mySWYQBean.getAddress()));
                    xqAddress.setText(StringUtil.objectToStr(mySWYQBean.getAddress()));
                    // These copies let the navigation branch of onClick send this invite's place
                    // to ShowPositionActivity.
                    friendSWYQ.setAddressName(mySWYQBean.getAddress());
                    friendSWYQ.setLatitude(mySWYQBean.getLatitude());
                    friendSWYQ.setLongitude(mySWYQBean.getLongitude());
                    // State 0 shows the answer row. State 1 shows the navigation button. State 2
                    // shows the declined label, and state 3 hides both. Any other value keeps the
                    // visibility from the layout file.
                    if (mySWYQBean.getState() == 0) {
                        onNext.setVisibility(View.GONE);
                        llclick.setVisibility(View.VISIBLE);
                    } else if (mySWYQBean.getState() == 1) {
                        llclick.setVisibility(View.GONE);
                        onNext.setVisibility(View.VISIBLE);
                        onNext.setText("到这去");
                    } else if (mySWYQBean.getState() == 2) {
                        llclick.setVisibility(View.GONE);
                        onNext.setText("已拒绝");
                        onNext.setVisibility(View.VISIBLE);
                    } else if (mySWYQBean.getState() == 3) {
                        onNext.setVisibility(View.GONE);
                        llclick.setVisibility(View.GONE);
                    }
                }
                break;
            case 3:
                // After an accepted reply the screen takes the state-1 layout locally without
                // fetching the invite again.
                LoginBean loginBean = gson.fromJson(StringUtil.objectToStr(o), LoginBean.class);
                if (StringUtil.objectToStr(loginBean.getRes()).equalsIgnoreCase("ok")) {
                    StringUtil.myToast(SwyqActivity.this, "同意成功");
                    onNext.setText("到这去");
                    llclick.setVisibility(View.GONE);
                    onNext.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                // After a declined reply the screen takes the state-2 layout locally.
                LoginBean jujueBean = gson.fromJson(StringUtil.objectToStr(o), LoginBean.class);
                if (StringUtil.objectToStr(jujueBean.getRes()).equalsIgnoreCase("ok")) {
                    StringUtil.myToast(SwyqActivity.this, "拒绝成功");
                    llclick.setVisibility(View.GONE);
                    onNext.setText("已拒绝");
                    onNext.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Failures are ignored: no message is shown, and the screen keeps its current state.
     */
    @Override
    public void fail(int requestCode, Exception e) {

    }

    /**
     * Holds the last invite-info reply parsed in success.
     */
    MySWYQBean mySWYQBean;

    /**
     * Gson target for the invite-info reply. Field names follow the JSON keys, and state selects
     * the button layout in success.
     */
    class MySWYQBean {

        private String id;
        private String friend_user_id;
        private String friend_head_image;
        private String friend_name;
        private String invite_time;
        private String address;
        private double longitude;
        private double latitude;
        private int state;
        private String res;

        public String getRes() {
            return res;
        }

        public void setRes(String res) {
            this.res = res;
        }

        public String getInvite_time() {
            return invite_time;
        }

        public void setInvite_time(String invite_time) {
            this.invite_time = invite_time;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFriend_user_id() {
            return friend_user_id;
        }

        public void setFriend_user_id(String friend_user_id) {
            this.friend_user_id = friend_user_id;
        }

        public String getFriend_head_image() {
            return friend_head_image;
        }

        public void setFriend_head_image(String friend_head_image) {
            this.friend_head_image = friend_head_image;
        }

        public String getFriend_name() {
            return friend_name;
        }

        public void setFriend_name(String friend_name) {
            this.friend_name = friend_name;
        }
    }

    /**
     * Gson target for the create reply: the result flag and the new invite's id.
     */
    class MySWYQ {

        private String res;
        private String id;

        public String getRes() {
            return res;
        }

        public void setRes(String res) {
            this.res = res;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
