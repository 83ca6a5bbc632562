/*
 * Handles login by phone number and code, then fetches an IM signature before opening the splash
 * screen. A click sends either request 3 for a verification code or request 1 for login. success
 * handles each reply by its code. A successful login stores the user locally and sends request 2,
 * and that reply is combined with the login reply and saved to SPUtils. Because case 2 reads
 * loginBean, request 2 must only follow a successful request 1. A code reply also starts a
 * sixty-second countdown on the code button.
 */
package com.brisatix.domain.ui.myActivity.Login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrifen.network.ActivityCollector;
import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Config;
import com.brisatix.domain.Dao.UserFriendInfo;
import com.brisatix.domain.Dao.dataBase.UserInfoDao;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.CommandBean;
import com.brisatix.domain.myBean.LoginBean;
import com.brisatix.domain.myBean.LoginImBean;
import com.brisatix.domain.ui.SplashActivity;
import com.brisatix.domain.ui.view.IMLogin;
import com.brisatix.domain.utils.KeyBoardHelper;
import com.brisatix.domain.webActivity.CommandWebActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class LoginActivity extends BaseActivity implements KeyBoardHelper.OnKeyBoardStatusChangeListener, IMLogin.IMLoginListener {
    @BindView(R.id.myLogin)
    Button myLogin;
    @BindView(R.id.selectXy)
    TextView selectXy;
    @BindView(R.id.myPhone)
    EditText myPhone;
    @BindView(R.id.myPhoneCode)
    EditText myPhoneCode;
    /**
     * Set up in onCreate with this activity as listener; every reply arrives in success with the
     * request code passed to getCommPost or getDataBody.
     */
    BaseNetWorkMoudle workMoudle;
    @BindView(R.id.myCheck)
    CheckBox myCheck;
    @BindView(R.id.button_login_getyzm)
    Button buttonLoginGetyzm;
    int REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    @BindView(R.id.pwdText)
    TextView pwdText;
    /**
     * Filled by the login reply and read again when the signature reply arrives.
     */
    private LoginBean loginBean;
    @BindView(R.id.myTitleTv)
    TextView myTitleTv;
    @BindView(R.id.myTitle)
    LinearLayout myTitle;
    @BindView(R.id.myPwdLL)
    LinearLayout myPwdLL;
    /**
     * Holds the countdown subscription received in onSubscribe.
     */
    private Disposable disposable;
    private IMLogin mIMLogin = IMLogin.getInstace();
    UserInfoDao userInfoDao=new UserInfoDao(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        workMoudle = new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        requestPermission();
        //软键盘监听
        KeyBoardHelper keyBoardHelper = new KeyBoardHelper(this);
        keyBoardHelper.onCreate();
        //监听所在页面键盘的变化
        keyBoardHelper.setOnKeyBoardStatusChangeListener(this);
        mIMLogin.setIMLoginListener(this);
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @OnClick({R.id.myLogin, R.id.selectXy, R.id.button_login_getyzm,R.id.pwdText})
    public void onclick(View view) {
        // A new map is made for each click; the code-request branch replaces it again, and the
        // login branch fills this one.
        Map<String, String> map = new HashMap<>();
        switch (view.getId()) {

            case R.id.button_login_getyzm:
                String myPhoneText = StringUtil.objectToStr(myPhone.getText());
                // Only input of exactly 11 characters sends request 3; any other length does
                // nothing and shows no message.
                if (myPhoneText.length() == 11) {
                    map = new HashMap<>();
                    map.put("mobile", StringUtil.objectToStr(myPhoneText));
                    workMoudle.getCommPost("api/zql/verifycode.do", map, 3);
                }
                break;
            case R.id.myLogin:
                // Login needs the agreement box ticked; the phone field goes as username and the
                // code field as textcode.
                if (myCheck.isChecked()) {
                    map.put("username", StringUtil.objectToStr(myPhone.getText()));
                    map.put("textcode", StringUtil.objectToStr(myPhoneCode.getText()));
                    workMoudle.getCommPost("api/zql/codelogin.do", map, 1);
                } else {
                    StringUtil.myToast(this, "请同意用户注册协议");
                }
                break;
            case R.id.pwdText:
                Intent pwdIntent = new Intent(this, PassWordLoginActivity.class);
                startActivity(pwdIntent);
                // This screen finishes, so going back from the password screen does not return
                // here.
                finish();
                break;
            case R.id.selectXy:
                Intent intent = new Intent(this, CommandWebActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks only when the permission has not been granted. The toast shows only when the system
     * says a rationale is due, and the request is made either way with code
     * REQUEST_WRITE_EXTERNAL_STORAGE.
     */
    private void requestPermission() {

        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "请开通相关权限，否则无法正常使用本应用！", Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {
        switch (requestCode) {
            case 1://登录
                loginBean = gson.fromJson(StringUtil.objectToStr(o), LoginBean.class);
                // Everything in this branch runs only when Config.getLoginIsState accepts res and
                // msg; otherwise msg is shown as a toast.
                if (Config.getLoginIsState(loginBean.getRes(), this, loginBean.getMsg())) {
                    // user_Type is stored now, before the signature request, unlike the other
                    // SPUtils keys, which are written in case 2.
                    SPUtils.put(this,"user_Type",StringUtil.objectToStr(loginBean.getUser_type()));
                    UserFriendInfo userFriendInfo=new UserFriendInfo();
                    userFriendInfo.setIdentifier(StringUtil.objectToStr(loginBean.getUser_id()));
                    userFriendInfo.setPhone(StringUtil.objectToStr(loginBean.getMobile()));
                    userFriendInfo.setNick(StringUtil.objectToStr(loginBean.getNick_name()));
                    userFriendInfo.setFace(StringUtil.objectToStr(loginBean.getHead_image()));
                    //首先查询该用户在本地是否已经存储过用户的信息
                    UserFriendInfo userInfo=userInfoDao.query(StringUtil.objectToStr(loginBean.getUser_id()));
                    if (userInfo!=null){
                        //本地已经存储过用户的信息采用更替的方式
                        userInfoDao.update(userFriendInfo);
                    }else{
                        //本地没有存储用户信息采用添加的方式
                        userInfoDao.add(userFriendInfo);
                    }

                    // Only token is set, to the user id, which is also sent in the query string;
                    // the JSON body goes out as request 2.
                    TIMBean timBean=new TIMBean();
                    timBean.token=StringUtil.objectToStr(loginBean.getUser_id());
                    String timJson=gson.toJson(timBean);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), timJson);
                    workMoudle.getDataBody("https://im.service.example/api2/tim/account/sign.htm?token="+StringUtil.objectToStr(loginBean.getUser_id()), requestBody, 2);
                } else {
                    StringUtil.myToast(this, StringUtil.objectToStr(loginBean.getMsg()));
                }
                break;
            case 2://获取usreSig
                LoginImBean loginImBean = gson.fromJson(StringUtil.objectToStr(o), LoginImBean.class);
                // state is compared ignoring case; any other value shows a generic retry toast and
                // keeps the user on this screen.
                if (loginImBean.getState().equalsIgnoreCase("ok"))
                {
                    SPUtils.put(this, "loginId", loginImBean.getData().getIdentifier());
                    // The access token, phone and head image come from the earlier login reply in
                    // loginBean; the id and the signature come from this reply.
                    SPUtils.put(this, "accessToken", StringUtil.objectToStr(loginBean.getAccess_token()));
                    SPUtils.put(this, "loginSid", StringUtil.objectToStr(loginImBean.getData().getUserSig()));
                    SPUtils.put(this, "phone", loginBean.getMobile());
                    SPUtils.put(this, "headPath", loginBean.getHead_image());
                    // The same values are also passed as extras, together with progress_status,
                    // authentication_status and user_type; finishing here removes the login screen
                    // from the back stack.
                    Intent intent = new Intent(this, SplashActivity.class);
                    intent.putExtra("login_Id", StringUtil.objectToStr(loginImBean.getData().getIdentifier()));
                    intent.putExtra("login_Sid", StringUtil.objectToStr(loginImBean.getData().getUserSig()));
                    intent.putExtra("login_token", StringUtil.objectToStr(loginBean.getAccess_token()));
                    intent.putExtra("progress_status", StringUtil.objectToStr(loginBean.getProgress_status()));
                    intent.putExtra("phone", StringUtil.objectToStr(loginBean.getMobile()));
                    intent.putExtra("authentication_status", StringUtil.objectToStr(loginBean.getAuthentication_status()));
                    intent.putExtra("user_type", StringUtil.objectToStr(loginBean.getUser_type()));
                    startActivity(intent);
                    finish();
                } else {
                    StringUtil.myToast(this, "数据错误，请重新尝试");
                }
                break;
            case 3:
                //获取验证码
                buttonLoginGetyzm.setClickable(false);
                // The button was disabled just before this line, so no second code request can go
                // out meanwhile. The failure branch enables it again at once; the ok branch does
                // so only when the countdown completes or errors.
                CommandBean commandBean = gson.fromJson(StringUtil.objectToStr(o), CommandBean.class);
                if (commandBean.getRes().equalsIgnoreCase("ok")) {
                    // interval emits 0, 1, 2 and so on, once a second, starting at once. take
                    // keeps 60 values and map turns them into 59 down to 0, so the button shows 59
                    // S first and 0 S about a minute later. Ticks are produced on the io scheduler
                    // and delivered on the main thread, where the button may be touched.
                    Observable.interval(0, 1, TimeUnit.SECONDS)
                            .take(60)
                            .map(new Function<Long, Long>() {
                                @Override
                                public Long apply(@NonNull Long aLong) throws Exception {
                                    return 59 - aLong;
                                }
                            }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Long>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {
                                    disposable = d;
                                }

                                @Override
                                public void onNext(@NonNull Long aLong) {
                                    buttonLoginGetyzm.setText(aLong + " S ");

                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    buttonLoginGetyzm.setClickable(true);
                                }

                                @Override
                                public void onComplete() {
                                    buttonLoginGetyzm.setClickable(true);
                                    buttonLoginGetyzm.setText("重新获取");
                                }
                            });
                } else {
                    buttonLoginGetyzm.setClickable(true);
                    StringUtil.myToast(this, commandBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void fail(int requestCode, Exception e) {

    }

    @Override
    public void OnKeyBoardPop(int keyBoardheight) {

    }

    @Override
    public void OnKeyBoardClose(int oldKeyBoardheight) {

    }

    @Override
    public void onSuccesss() {

    }

    @Override
    public void onFailure(int code, String msg) {

    }

    /**
     * On back, every activity held by ActivityCollector is removed; super.onKeyDown is never
     * called, and false is returned for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityCollector.removeAllActivity();
        }
        return false;
    }
    /**
     * Body of the signature request, serialized with gson; login sets only token.
     */
    public static class TIMBean{
        public String id;
        public String name;
        public String size;
        public String state;
        public String alias;
        public String token;
        public String notify;
        public String type;
        public List<Integer> ids;
        public String digest;
        public String now;
        public String mobile;
        public String identifier;
    }
}
