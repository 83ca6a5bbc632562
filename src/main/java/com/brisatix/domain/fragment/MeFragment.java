/*
 * Shows the signed-in user's profile screen and routes taps on its rows to other screens. On view
 * creation it reads the stored login id and token, then posts a profile request with method id 1.
 * The same request is sent again whenever an EventBus message with the text "onresh" arrives. The
 * answer comes back through success, which fills myUserInfoBean, updates the header views, saves
 * the raw JSON and upserts a local user record. Rows that need profile data do nothing until that
 * first successful answer has arrived.
 */
package com.brisatix.domain.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zalrifen.network.netWork.MainMoudle;
import com.zalrifen.network.netWork.callback.OnResponse;
import com.zalrifen.network.utils.GildeUtils.GlideCircleTransform;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Config;
import com.brisatix.domain.Dao.UserFriendInfo;
import com.brisatix.domain.Dao.dataBase.UserInfoDao;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.MyUserInfoBean;
import com.brisatix.domain.ui.myActivity.Login.MyUserInfoActivity;
import com.brisatix.domain.ui.myActivity.Login.SettingPreActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.MeProJectActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.MessageFeedBackActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.PrivacySettingActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.RenZhengActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.SettingMessageActivity;
import com.brisatix.domain.webActivity.CommandWebActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Acts as the network listener for its own MainMoudle, so request results arrive in success and
 * fail.
 */
public class MeFragment extends Fragment implements OnResponse {
    @BindView(R.id.myHeadView)
    ImageView myHeadView;
    @BindView(R.id.myUserName)
    TextView myUserName;
    @BindView(R.id.myUserZW)
    TextView myUserZW;
    @BindView(R.id.myUsetGS)
    TextView myUsetGS;
    @BindView(R.id.ljws)
    TextView ljws;
    @BindView(R.id.myTextValue)
    TextView myTextValue;
    @BindView(R.id.myProject)
    LinearLayout myProject;
    @BindView(R.id.myQrcodeInfo)
    LinearLayout myQrcodeInfo;
    @BindView(R.id.aboutUsLL)
    LinearLayout aboutUsLL;
    @BindView(R.id.feedbackLL)
    LinearLayout feedbackLL;
    @BindView(R.id.shareLL)
    LinearLayout shareLL;
    @BindView(R.id.rzsfLL)
    LinearLayout rzsfLL;
    @BindView(R.id.privacyLL)
    LinearLayout privacyLL;
    @BindView(R.id.isVisLL)
    LinearLayout isVisLL;
    @BindView(R.id.bjLL)
    LinearLayout bjLL;
    @BindView(R.id.settingLL)
    LinearLayout settingLL;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    private View inflate;
    MainMoudle mainMoudle;
    Gson gson = new Gson();
    private MyUserInfoBean myUserInfoBean;
    /**
     * The id and token are read once per onCreateView and reused for every refresh. Missing values
     * fall back to an empty string.
     */
    private String userId;
    private String accessToken;
    /**
     * Built at field initialisation with the application context, so it does not depend on the
     * fragment being attached.
     */
    UserInfoDao userInfoDao = new UserInfoDao(MyApplication.getContext());

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Returns the inflated layout after binding views, registering for events and starting the
     * first profile request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_me, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // Registration here is paired with the unregister in onDestroyView. EventBus rejects a
        // second registration of the same subscriber, so a new view cannot be created while the
        // old one is still registered.
        EventBus.getDefault().register(this);
        mainMoudle = new MainMoudle(MyApplication.getContext());
        mainMoudle.setListener(this);

        userId = StringUtil.objectToStr(SPUtils.get(MyApplication.getContext(), "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(MyApplication.getContext(), "accessToken", ""));

        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("access_token", accessToken);
        // Method id 1 tags this request so success can recognise its answer; no other id is
        // handled.
        mainMoudle.getCommPost("api/zql/user/info.do", map, 1);
        return inflate;
    }

    /**
     * Delivered on the main thread, so the refresh can touch mainMoudle and, later, the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onEvent(MainActivity.MessageEventUtil event) {
        // The match ignores letter case, and any other message is ignored. objectToStr is applied
        // to res before the string comparison.
        if (StringUtil.objectToStr(event.res).equalsIgnoreCase("onresh")) {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", userId);
            map.put("access_token", accessToken);
            mainMoudle.getCommPost("api/zql/user/info.do", map, 1);
        }
    }

    /**
     * Undoes the registration and view binding done in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * The rows for bjLL, myQrcodeInfo, privacyLL, settingLL and shareLL read myUserInfoBean. Each
     * returns early while it is still null, that is, before the first successful profile response.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.aboutUsLL, R.id.bjLL, R.id.feedbackLL, R.id.ljws, R.id.myProject, R.id.myQrcodeInfo,
            R.id.privacyLL, R.id.rzsfLL, R.id.settingLL, R.id.shareLL})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aboutUsLL:
                Intent aboutUserIntent = new Intent(getActivity(), CommandWebActivity.class);
                aboutUserIntent.putExtra("type", "5");
                aboutUserIntent.putExtra("webUrl", "http://api.sample.example//mh5/about.do");
                startActivity(aboutUserIntent);
                break;
            case R.id.bjLL:
                if (myUserInfoBean == null) return;
                Intent intent = new Intent(getActivity(), SettingPreActivity.class);
                intent.putExtra("userType", "" + myUserInfoBean.getUser_type());
                intent.putExtra("userNetWork", "yes");
                startActivity(intent);
                break;
            case R.id.feedbackLL:
                Intent feedbackIntent = new Intent(getActivity(), MessageFeedBackActivity.class);
                startActivity(feedbackIntent);
                break;
            // Both this button and the rzsfLL row open RenZhengActivity.
            case R.id.ljws:   //立即完善
                Intent userIntent = new Intent(getActivity(), RenZhengActivity.class);
                startActivity(userIntent);
                break;
            case R.id.myProject:
                Intent projectIntent = new Intent(getActivity(), MeProJectActivity.class);
                startActivity(projectIntent);
                break;
            case R.id.myQrcodeInfo:
                if (myUserInfoBean == null) return;
                Intent qrcodeIntent = new Intent(getActivity(), MyUserInfoActivity.class);
                qrcodeIntent.putExtra("unique_id", myUserInfoBean.getUnique_id());  //名片id
                qrcodeIntent.putExtra("userImage", myUserInfoBean.getHead_image());  //名片头像
                qrcodeIntent.putExtra("userName", myUserInfoBean.getNick_name());   //名片名称
                // Company and job title are joined into one extra with a spaced vertical bar
                // between them.
                qrcodeIntent.putExtra("gsAndzw", myUserInfoBean.getJob_home() + "  |  " + myUserInfoBean.getJob_grade());
                qrcodeIntent.putExtra("qrCode", myUserInfoBean.getQrcode_info());     //二维码
                qrcodeIntent.putExtra("shareUrl", myUserInfoBean.getShare_url());   //分享地址
                startActivity(qrcodeIntent);
                break;
            case R.id.privacyLL:
                if (myUserInfoBean == null) return;
                Intent privacyIntent = new Intent(getActivity(), PrivacySettingActivity.class);
                privacyIntent.putExtra("joinState", "" + myUserInfoBean.getJoin_state());
                privacyIntent.putExtra("mobile_state", "" + myUserInfoBean.getMobile_state());
                startActivity(privacyIntent);
                break;
            case R.id.rzsfLL:      //认证身份
                Intent rzsfIntent = new Intent(getActivity(), RenZhengActivity.class);
                startActivity(rzsfIntent);
                break;
            case R.id.settingLL:
                if (myUserInfoBean == null) return;
                Intent settingIntent = new Intent(getActivity(), SettingMessageActivity.class);
                // The receive state is written to shared preferences before the activity starts,
                // so it is already stored when the next screen opens.
                SPUtils.put(getActivity(), "myState", "" + myUserInfoBean.getReceive_state());
                startActivity(settingIntent);
                break;
            case R.id.shareLL:
                if (myUserInfoBean == null) return;
                showShare();
                break;
        }
    }

    /**
     * Assumes myUserInfoBean is non-null; its only caller checks this first.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle("启航");
        // The profile's share address is used both as the title link and as the shared URL.
        oks.setTitleUrl(myUserInfoBean.getShare_url());
        oks.setText("启航app是一个企业用户和企业用户社交的APP工具，用户可以在线沟通聊天。");
        oks.setImageUrl("http://api.sample.example/share_logo.png");
        oks.setUrl(myUserInfoBean.getShare_url());
        oks.setComment("启航");
        oks.show(getActivity());
    }

    /**
     * Runs on each network reply and handles only method id 1.
     */
    @Override
    public void success(int methodID, String url, Object result) throws JSONException {
        // A reply can arrive after onDestroyView has cleared the bound views, so it is dropped
        // when the fragment has no view.
        if (getView() == null) return;
        if (methodID == 1) {
            // Parses the raw result into the profile bean. The bean is replaced even when the
            // login check below fails.
            myUserInfoBean = gson.fromJson(StringUtil.objectToStr(result), MyUserInfoBean.class);
            // The bean's result code and message decide whether the login is still valid; nothing
            // below runs when it returns false.
            boolean loginIsState = Config.getLoginIsState(myUserInfoBean.getRes(), getActivity(), myUserInfoBean.getMsg());
            if (loginIsState) {
                //用户信息
                SPUtils.put(getActivity(), "userInfoBean", StringUtil.objectToStr(result));
                //头像
                RequestOptions options = new RequestOptions();
                // Crops the avatar to a circle and shows a solid colour until the image loads.
                options.transform(new GlideCircleTransform(getActivity()));
                options.placeholder(getActivity().getResources().getDrawable(R.color.zf8f8f8));
                Glide.with(this).load(myUserInfoBean.getHead_image()).apply(options).into(myHeadView);
                //姓名
                myUserName.setText(StringUtil.objectToStr(myUserInfoBean.getNick_name()));
                //公司
                myUsetGS.setText(StringUtil.objectToStr(myUserInfoBean.getJob_home()));
                //职位
                myUserZW.setText(StringUtil.objectToStr(myUserInfoBean.getJob_grade()));
                //立即完善按钮的显示和隐藏
                if (myUserInfoBean.getCe_wkvoucher_status() == 2 || myUserInfoBean.getCe_cemail_status() == 2) {
                    // The row is hidden when either verification status equals 2. For example,
                    // statuses 2 and 0 give GONE, while 1 and 1 give VISIBLE.
                    isVisLL.setVisibility(View.GONE);
                } else {
                    isVisLL.setVisibility(View.VISIBLE);
                }
                //保存或更新本地用户信息
                UserFriendInfo userFriendInfo = new UserFriendInfo();
                userFriendInfo.setIdentifier(myUserInfoBean.getUser_id());
                userFriendInfo.setPhone(myUserInfoBean.getMobile());
                userFriendInfo.setNick(myUserInfoBean.getNick_name());
                userFriendInfo.setFace(myUserInfoBean.getHead_image());

                // Queries by user id, then updates the local record if one exists or adds a new
                // one, so repeated refreshes do not create duplicates.
                UserFriendInfo query = userInfoDao.query(myUserInfoBean.getUser_id());
                if (query != null) {
                    userInfoDao.update(userFriendInfo);
                } else {
                    userInfoDao.add(userFriendInfo);
                }
            }
        }
    }

    /**
     * On a failed request the screen and myUserInfoBean keep whatever they held before.
     */
    @Override
    public void fail(int methodID, Exception exception) {

    }
}
