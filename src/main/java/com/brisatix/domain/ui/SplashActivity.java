/*
 * Decides where the app goes on launch and, for a saved account, signs the user into the IM
 * service before opening the main screen. If the starting intent carries a progress status, that
 * status picks the next screen at once. Otherwise the needed runtime permissions are requested and
 * init starts the IM SDK. A saved login id then leads to a server status check, whose status again
 * picks the screen. Status "10" goes on to a friend-list download, a local friend store sync,
 * listener setup and an IM login whose callbacks end in MainActivity or LoginActivity; with no
 * saved id, SplashPresenter handles the saved TLS login.
 */
package com.brisatix.domain.ui;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.huawei.android.pushagent.PushManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.qcloud.presentation.business.InitBusiness;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.tencent.qcloud.presentation.event.FriendshipEvent;
import com.tencent.qcloud.presentation.event.GroupEvent;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.tencent.qcloud.presentation.presenter.SplashPresenter;
import com.tencent.qcloud.presentation.viewfeatures.SplashView;
import com.tencent.qcloud.tlslibrary.service.TLSService;
import com.tencent.qcloud.tlslibrary.service.TlsBusiness;
import com.tencent.qcloud.ui.NotifyDialog;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.zalrifen.network.weight.CommomDialog;
import com.brisatix.domain.Config;
import com.brisatix.domain.Dao.UserFriendInfo;
import com.brisatix.domain.Dao.dataBase.UserInfoDao;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.model.UserInfo;
import com.brisatix.domain.myBean.FiendyBean;
import com.brisatix.domain.myBean.LoginBean;
import com.brisatix.domain.ui.myActivity.Login.CheckDemandActivity;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;
import com.brisatix.domain.ui.myActivity.Login.SettingPreActivity;
import com.brisatix.domain.ui.myActivity.Login.SettingPwdActivity;
import com.brisatix.domain.utils.ProJectUtils;
import com.brisatix.domain.utils.PushUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 开屏页面
 */
public class SplashActivity extends BaseActivity implements SplashView,TIMCallBack {

    private static final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Created only in init when no login id is saved, so it stays null on the server-status path.
     */
    SplashPresenter presenter;

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private final int REQUEST_PHONE_PERMISSIONS = 0;
    private int LOGIN_RESULT_CODE = 100;

    /**
     * Shared HTTP helper whose replies come back to success or fail. Request code 1 is the
     * progress-status check and 2 is the friend-list download.
     */
    BaseNetWorkMoudle workMoudle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        workMoudle = new BaseNetWorkMoudle(this);
        // Set before any request is sent, so every reply from this module reaches this activity.
        workMoudle.setListener(this);
        clearNotification();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        Intent intent = getIntent();
        // A progress_status extra that is blank after trimming counts as absent. A non-blank one
        // skips permissions and SDK init, and a LoginBean is built from the saved id, token and
        // phone plus the intent's status and user type.
        if (intent!=null&&StringUtil.objectToStr(intent.getStringExtra("progress_status")).trim().length()!=0){
            LoginBean loginBean = new LoginBean();
            loginBean.setUser_id(StringUtil.objectToStr(SPUtils.get(this, "loginId", "")));
            loginBean.setAccess_token(StringUtil.objectToStr(SPUtils.get(this, "accessToken", "")));
            loginBean.setMobile(StringUtil.objectToStr(SPUtils.get(this, "phone", "")));
            loginBean.setProgress_status(intent.getStringExtra("progress_status"));
            loginBean.setUser_type(StringUtil.objectToStr(intent.getStringExtra("user_type")));
            getIntentActivty(intent.getStringExtra("progress_status"),loginBean);
        }else {
            // Holds only the permissions not yet granted, so a repeat launch asks for nothing
            // already allowed.
            List<String> permissionsList = new ArrayList<>();
            //6.0的系统,动态获取响应权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 电话状态与存储权限
                if (checkSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED)
                    permissionsList.add("android.permission.READ_PHONE_STATE");
                if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
                    permissionsList.add("android.permission.WRITE_EXTERNAL_STORAGE");

                // Both permissions already granted, so startup goes on without a dialog.
                if (permissionsList.size() == 0) {
                    init();
                } else {
                    //请求权限方法
                    String[] permissions = permissionsList.toArray(new String[permissionsList.size()]);//将List转为数组
                    // init is deferred until the user answers the permission dialog.
                    requestPermissions(permissions, REQUEST_PHONE_PERMISSIONS);
                }
            } else {
                // Below API 23 permissions are granted at install time, so init runs at once.
                init();
            }
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // init runs for this request code whatever grantResults holds, so startup goes on even
            // if a permission was denied.
            case REQUEST_PHONE_PERMISSIONS:
                init();
                break;
        }
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    private void init(){

        //获取保存的log等级
        SharedPreferences pref = getSharedPreferences("data",Context.MODE_PRIVATE);
        // With no stored level, the ordinal of TIMLogLevel.DEBUG is used.
        int loglvl = pref.getInt("loglvl", TIMLogLevel.DEBUG.ordinal());

        //初始化IMSDK
        InitBusiness.start(getApplicationContext(), loglvl);

        //TLS登录态初始化
        TlsBusiness.init(getApplicationContext());

        // A saved login id means an app account exists, so the server is asked for its progress
        // status; the reply arrives in success with request code 1.
        if (StringUtil.objectToStr(SPUtils.get(this, "loginId", "")).trim().length() != 0) {
            Map<String,String> map = new HashMap<>();
            map.put("user_id",StringUtil.objectToStr(SPUtils.get(this, "loginId", "")));
            map.put("access_token",StringUtil.objectToStr(SPUtils.get(this, "accessToken", "")));
            workMoudle.getCommPost("api/zql/progressstatus.do",map,1);
        }else{
            //获取最近登录用户的id
            String id = TLSService.getInstance().getLastUserIdentifier();
            UserInfo.getInstance().setId(id);
            //从本地缓存中获取保存的票据
            UserInfo.getInstance().setUserSig(TLSService.getInstance().getUserSig(id));
            //首先进行TLS登录
            presenter = new SplashPresenter(this);
            presenter.start();
        }
    }

    /**
     * 清除通知栏所有通知
     */
    private void clearNotification(){
        // Clears every notification this app has posted, then the ones MiPush shows.
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        MiPushClient.clearNotification(getApplicationContext());
    }

    @Override
    public void onError(int code, String desc) {
        Log.e(TAG, "login error : code " + code + " " + desc);
        // Login error codes: 6200 sends the user to the login screen with a timeout message, 6208
        // asks the user what to do, and any other code shows a generic error and goes to login.
        switch (code){
            case 6200:
                //登录超时,跳转登录界面
                Toast.makeText(this, getString(R.string.login_error_timeout), Toast.LENGTH_SHORT).show();
                navToLogin();
                break;
            case 6208:
                // The confirm button retries the whole friend-list and IM login path through
                // navToHome. The cancel button drops the saved account.
                final CommomDialog commomDialog = new CommomDialog(this, R.style.dialog, "你的账号已在其他终端登录,重新登录");
                commomDialog.setPositiveButton("确定");
                commomDialog.setNegativeButton("取消");
                commomDialog.show();
                commomDialog.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commomDialog.dismiss();
                        navToHome();
                    }
                });
                commomDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commomDialog.dismiss();
                        // With an empty loginId, the next launch's init takes the TLS presenter
                        // path instead of the server status check.
                        SPUtils.put(SplashActivity.this, "loginId", "");
                        Intent intent = new Intent(SplashActivity.this,LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                break;
            default:
                Toast.makeText(this, getString(R.string.login_error), Toast.LENGTH_SHORT).show();
                navToLogin();
                break;
        }

    }

    @Override
    public void onSuccess() {
        // Reached from the IM login started in success request 2. The push helper and message
        // listener singletons are created before vendor push is registered and the main screen
        // opens.
        PushUtil.getInstance();
        //初始化消息监听
        MessageEvent.getInstance();
        // MiPush registers only on a MIUI system and only from the main process; EMUI asks Huawei
        // push for a token instead.
        if (Config.getSystem().equals("sys_miui") && shouldMiInit()) {
            MiPushClient.registerPush(getApplicationContext(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        } else if (Config.getSystem().equals("sys_emui")) {
            //华为厂商推送注册
            PushManager.requestToken(getApplicationContext());
        }
        Log.d(TAG, "imsdk env " + TIMManager.getInstance().getEnv());
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing keeps the splash screen out of the back stack.
        finish();
    }

    @Override
    public void navToHome() {
        // Sends the saved login id as the token, both in the JSON body and in the query string.
        // The reply comes back to success as request code 2.
        LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();
        timBean.token = StringUtil.objectToStr(SPUtils.get(this, "loginId", ""));
        String jsonStr = gson.toJson(timBean);// 描述（json字符串）
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8" ), jsonStr);
        workMoudle.getDataBody("https://im.app.example/api2/tim/friend/list.htm?token=" + timBean.token, body, 2);

    }

    @Override
    public void navToLogin() {
        // Opens the login screen and finishes, so back does not return to the splash.
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean isUserLogin() {
        //查看是否保存有用户信息，且直接进行登录IM
        if(UserInfo.getInstance().getId() != null) {
            if (!TLSService.getInstance().needLogin(UserInfo.getInstance().getId())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Routes by progress status: "1" to password setup with the phone number, "2" to
     * CheckDemandActivity, "3" by user type, and "10" to the IM login path. For example, "3" with
     * user type "2" opens SettingPreActivity with userType "2" and userNum "0". User type "0"
     * instead opens CheckDemandActivity.
     */
    public   void  getIntentActivty(String progress_status,LoginBean loginBean){
        Intent intent = null;
        switch (progress_status){
            case "1":
                intent = new Intent(this, SettingPwdActivity.class);
                intent.putExtra("phone", StringUtil.objectToStr(loginBean.getMobile()));
                break;
            case "2":
                intent = new Intent(this, CheckDemandActivity.class);
                break;
            case "3":
                if (loginBean.getUser_type().equalsIgnoreCase("0")){
                    intent = new Intent(this, CheckDemandActivity.class);
                }else if (loginBean.getUser_type().equalsIgnoreCase("1")||loginBean.getUser_type().equalsIgnoreCase("2")) {
                    intent = new Intent(this, SettingPreActivity.class);
                    intent.putExtra("userType", loginBean.getUser_type());
                    intent.putExtra("userNum", "0");
                }
                break;
            case "10":
                // The IM identity comes from the bean's user id and the saved loginSid. No intent
                // is set here, so the splash stays open until the IM login callback navigates.
                UserInfo.getInstance().setId(StringUtil.objectToStr(loginBean.getUser_id()));
                UserInfo.getInstance().setUserSig(StringUtil.objectToStr(SPUtils.get(this, "loginSid", "")));
                navToHome();
                break;
        }
        // Status "10", an unmatched status or an unmatched user type leave intent null, so nothing
        // starts from here.
        if (intent!=null){
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void success(int requestCode, String url, Object result) throws JSONException {
        switch (requestCode){
            case 1:
                // Progress-status reply: when Config.getLoginIsState accepts the result code, the
                // returned status routes the user. Otherwise the login screen opens.
                LoginBean loginBean = gson.fromJson(StringUtil.objectToStr(result),LoginBean.class);
                if (Config.getLoginIsState(loginBean.getRes(),this,"登录过期，请重新登录")) {
                    getIntentActivty(loginBean.getProgress_status(), loginBean);
                }else {
                    Intent intent = new Intent(this,LoginActivity.class);
                    startActivity(intent);
                    finish();
                }

                break;
            case 2:
                FiendyBean fiendyBean = gson.fromJson(StringUtil.objectToStr(result),FiendyBean.class);
                final UserInfoDao userInfoDao = new UserInfoDao(this);

                if (Config.getLoginIsState(fiendyBean.getState(),this,"数据错误，请重新尝试")) {
                    // Each friend from the server is matched by identifier against the local
                    // store. Unknown ones are added. Known ones are deleted when marked trash and
                    // updated otherwise.
                    if (fiendyBean.getDatas().size() != 0) {
                        for (int i = 0; i < fiendyBean.getDatas().size(); i++) {
                            UserFriendInfo userFriendInfo = userInfoDao.query(StringUtil.objectToStr(fiendyBean.getDatas().get(i).getIdentifier()));
                            UserFriendInfo friendInfo = new UserFriendInfo();
                            friendInfo.setIdentifier(StringUtil.objectToStr(fiendyBean.getDatas().get(i).getIdentifier()));
                            friendInfo.setFace(StringUtil.objectToStr(fiendyBean.getDatas().get(i).getFace()));
                            friendInfo.setAlias(StringUtil.objectToStr(fiendyBean.getDatas().get(i).getAlias()));
                            friendInfo.setBrief(StringUtil.objectToStr(fiendyBean.getDatas().get(i).getBrief()));
                            friendInfo.setNick(StringUtil.objectToStr(fiendyBean.getDatas().get(i).getNick()));
                            friendInfo.setTrash(fiendyBean.getDatas().get(i).isTrash());
                            friendInfo.setPhone(StringUtil.objectToStr(fiendyBean.getDatas().get(i).getMobile()));
                            if (userFriendInfo==null){
                                userInfoDao.add(friendInfo);
                            }else {
                                if (friendInfo.isTrash()) {
                                    userInfoDao.delete(fiendyBean.getDatas().get(i).getIdentifier());
                                }else {
                                    userInfoDao.update(friendInfo);
                                }
                            }
                        }
                    }
                    // A fixed helper contact is added once and kept. Later runs find it by
                    // identifier and skip the insert.
                    UserFriendInfo userFriendInfo = new UserFriendInfo();
                    userFriendInfo.setFriend(true);
                    userFriendInfo.setIdentifier("0000000001");
                    userFriendInfo.setFace(ProJectUtils.getImagePathURL("f04f5082b79a0a5b13901cb9b547de5e.png"));
                    userFriendInfo.setNick("消息助手");
                    userFriendInfo.setAlias("消息助手");
                    UserFriendInfo userFriendInfo1 = userInfoDao.query("0000000001");
                    if (userFriendInfo1==null){
                        userInfoDao.add(userFriendInfo);
                    }


                    /**
                     * 用户状态监听：主要用于多终端登录时被踢下线时的处理
                     */
                    TIMUserConfig userConfig = new TIMUserConfig();
                    // Listeners must be attached to the config before it is handed to TIMManager
                    // and before the IM login below.
                    userConfig.setUserStatusListener(new TIMUserStatusListener() {
                        @Override
                        public void onForceOffline() {
                            //被其他终端踢下线
                            Log.d(TAG, "receive force offline message");
                            // A forced offline is passed on as an EventBus event whose res is
                            // "exitapp".
                            MainActivity.MessageEventUtil messageEventUtil = new MainActivity.MessageEventUtil();
                            messageEventUtil.res = "exitapp";
                            EventBus.getDefault().post(messageEventUtil);
                        }

                        @Override
                        public void onUserSigExpired() {
                            //用户签名过期了，需要刷新userSig重新登录IMSDK
                            new NotifyDialog().show(getString(R.string.tls_expire), getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                        }
                    }).setConnectionListener(new TIMConnListener() {
                        @Override
                        public void onConnected() {
                            Log.i(TAG, "onConnected");
                        }

                        @Override
                        public void onDisconnected(int code, String desc) {
                            Log.i(TAG, "onDisconnected");

                        }

                        @Override
                        public void onWifiNeedAuth(String name) {
                            Log.i(TAG, "onWifiNeedAuth");
                        }
                    });

                    // Each event singleton adds its listeners to the same config. The results of
                    // the last three calls are assigned back so their additions are kept.
                    RefreshEvent.getInstance().init(userConfig);
                    userConfig = FriendshipEvent.getInstance().init(userConfig);
                    userConfig = GroupEvent.getInstance().init(userConfig);
                    userConfig = MessageEvent.getInstance().init(userConfig);

                    // Installed before loginIm so the listeners are active from the first
                    // connection.
                    TIMManager.getInstance().setUserConfig(userConfig);
                    // Uses the id and signature placed in UserInfo earlier. Because this activity
                    // is the TIMCallBack, the result lands in onSuccess or onError.
                    LoginBusiness.loginIm(UserInfo.getInstance().getId(), UserInfo.getInstance().getUserSig(), this);


                }
                break;

        }
    }

    @Override
    public void fail(int requestCode, Exception exception) {
        // Any request failure, status check or friend list alike, shows a network error and falls
        // back to the login screen.
        Toast.makeText(this, getString(R.string.error_network), Toast.LENGTH_SHORT).show();
        navToLogin();
    }
    /**
     * True only when a running process has both this process's pid and the package name as its
     * name. That keeps MiPush registration to the main process.
     */
    private boolean shouldMiInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

}
