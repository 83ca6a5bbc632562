/*
 * Runs the app's main screen: five tab buttons sit over a ViewPager of five fragments, and picking
 * a tab swaps icons and text colors and moves the pager to the same index. onCreate binds views,
 * reads the stored login id and token, paints tab 0 as selected and then builds the pager.
 * EventBus delivers MessageEventUtil events on the main thread, where res "ok" closes the screen
 * and "exitapp" offers re-login or sign-out. Network replies arrive in success by request code;
 * code 1 is the version check, which can lead to an update dialog, a background APK download and a
 * Handler that opens the installer.
 */
package com.brisatix.domain;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.huawei.android.pushagent.PushManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.tencent.qcloud.tlslibrary.service.TlsBusiness;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.zalrifen.network.weight.CommomDialog;
import com.brisatix.domain.adapters.ViewPagerAdpater;
import com.brisatix.domain.fragment.CommercialFragment;
import com.brisatix.domain.fragment.HomeFragment;
import com.brisatix.domain.fragment.MeFragment;
import com.brisatix.domain.fragment.PulseFragment;
import com.brisatix.domain.fragment.TIMFragment;
import com.brisatix.domain.model.FriendshipInfo;
import com.brisatix.domain.model.GroupInfo;
import com.brisatix.domain.model.UserInfo;
import com.brisatix.domain.myBean.VersionBean;
import com.brisatix.domain.ui.ProfileActivity;
import com.brisatix.domain.ui.SplashActivity;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;
import com.brisatix.domain.utils.ProJectUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class MainActivity extends BaseActivity {
    @BindView(R.id.rb_wd)
    RadioButton rbWd;
    @BindView(R.id.rb_sm)
    RadioButton rbSm;
    @BindView(R.id.rb_lt)
    RadioButton rbLt;
    @BindView(R.id.rb_yq)
    RadioButton rbYq;
    @BindView(R.id.rb_sy)
    RadioButton rbSy;
    @BindView(R.id.myViewPager)
    ViewPager myViewPager;
    @BindView(R.id.myGroup)
    RadioGroup myGroup;
    private List<Fragment> fragments;
    /**
     * Tab buttons in index order 0 to 4; index i here is also page i of the pager and icon i in
     * radioBag and radioBagColor, so all four orders must stay in step.
     */
    private RadioButton[] radioButtons;
    /**
     * Filled from SPUtils in onCreate, empty when nothing is stored; both values are sent with the
     * version request.
     */
    String userId = "";
    String accessToken = "";
    HomeFragment homeFragment;
    TIMFragment timFragment;
    PulseFragment pulseFragment;
    CommercialFragment commercialFragment;
    MeFragment meFragment;

    /**
     * Unselected tab icons, parallel to radioButtons; radioBagColor below holds the selected
     * icons. Both need at least five entries, since initViewOrSelectView indexes them with every
     * button index.
     */
    int[] radioBag = new int[]{R.mipmap.icon_home_n, R.mipmap.yuanqu_gay_icon,
            R.mipmap.icon_liaotian_n, R.mipmap.icon_shangmai_n, R.mipmap.icon_me_n};
    int[] radioBagColor = new int[]{R.mipmap.icon_home_h, R.mipmap.yuanqu_icon,
            R.mipmap.icon_liaotian_h, R.mipmap.icon_shangmai_h, R.mipmap.icon_me_h};
    Gson gson = new Gson();

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before the radioButtons array is built below, otherwise the array
        // would hold nulls and initViewOrSelectView would fail on them.
        ButterKnife.bind(this);
        workMoudle = new BaseNetWorkMoudle(this);
        // Registering this activity as listener routes each reply of workMoudle into success or
        // fail, together with the request code passed to getCommPost.
        workMoudle.setListener(this);
        // 注册EventBus
        EventBus.getDefault().register(this);
        fragments = new ArrayList<>();
        radioButtons = new RadioButton[]{rbSy, rbYq, rbLt, rbSm, rbWd};
        userId = StringUtil.objectToStr(SPUtils.get(this, "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(this, "accessToken", ""));
        // init paints tab 0 as selected; addViewPager then fills the fragments list, which must
        // already exist, as it was created just above.
        init();
        addViewPager(savedInstanceState);
    }

    /**
     * Network module for the version request; it is created in onCreate, so appVesion must not run
     * before that.
     */
    BaseNetWorkMoudle workMoudle;

    /**
     * 应用版本
     */
    private void appVesion() {
        // Posts the user id, access token and the local version from ProJectUtils.getAppInfo with
        // request code 1, so the reply is handled by the requestCode == 1 branch of success.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("access_token", accessToken);
        map.put("version_code", ProJectUtils.getAppInfo(this));
        workMoudle.getCommPost("api/zql/app/version.do", map, 1);
    }

    /**
     * One event type serves several messages: onEvent reads res, while onActivityResult and
     * onRequestPermissionsResult post events that carry type and, for the area picker, strings.
     */
    public static class MessageEventUtil {
        public String res;
        public String type;
        public String id;
        public String[] strings;
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the UI thread, which showing the dialog needs. res
     * is compared ignoring case, so "OK" also finishes the activity; any other value does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onEvent(MessageEventUtil event) {
        if (StringUtil.objectToStr(event.res).equalsIgnoreCase("ok")) {
            finish();
        } else if (StringUtil.objectToStr(event.res).equalsIgnoreCase("exitapp")) {
            final CommomDialog commomDialog = new CommomDialog(MainActivity.this, R.style.dialog, "你的账号已在其他终端登录，请你妥善保管密码");
            commomDialog.setPositiveButton("重新登录");
            commomDialog.setNegativeButton("退出");
            commomDialog.show();
            // The confirm button retries the IM login through login(); both listeners are attached
            // after show(), and the buttons are found by their ids inside the dialog.
            commomDialog.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commomDialog.dismiss();
                    login();
                }
            });
            commomDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commomDialog.dismiss();
                    // Clearing the stored loginId means a later onCreate reads an empty userId;
                    // then LoginActivity opens and this screen closes.
                    SPUtils.put(MainActivity.this, "loginId", "");
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }


    /**
     * On a fresh start all five fragments are new. After recreation the FragmentManager has
     * already restored fragments, so each is looked up by its class-name tag and a new one is made
     * only when none is found.
     */
    private void addViewPager(Bundle savedInstanceState) {

        if (savedInstanceState == null) {
            homeFragment = new HomeFragment();
            timFragment = new TIMFragment();
            pulseFragment = new PulseFragment();
            commercialFragment = new CommercialFragment();
            meFragment = new MeFragment();
        } else {
            homeFragment = ((HomeFragment) getSupportFragmentManager().findFragmentByTag("HomeFragment"));
            timFragment = ((TIMFragment) getSupportFragmentManager().findFragmentByTag("TIMFragment"));
            pulseFragment = ((PulseFragment) getSupportFragmentManager().findFragmentByTag("PulseFragment"));
            commercialFragment = ((CommercialFragment) getSupportFragmentManager().findFragmentByTag("CommercialFragment"));
            meFragment = ((MeFragment) getSupportFragmentManager().findFragmentByTag("MeFragment"));

            if (homeFragment == null) {
                homeFragment = new HomeFragment();
            }
            if (timFragment == null) {
                timFragment = new TIMFragment();
            }
            if (pulseFragment == null) {
                pulseFragment = new PulseFragment();
            }
            if (commercialFragment == null) {
                commercialFragment = new CommercialFragment();
            }
            if (meFragment == null) {
                meFragment = new MeFragment();
            }
        }
        // Insertion order fixes the page index: 0 home, 1 commercial, 2 TIM, 3 pulse, 4 me,
        // matching the radioButtons order used by initViewOrSelectView.
        fragments.add(homeFragment);
        fragments.add(commercialFragment);
        fragments.add(timFragment);
        fragments.add(pulseFragment);
        fragments.add(meFragment);
        FragmentManager fm = getSupportFragmentManager();

        ViewPagerAdpater viewPagerAdpater = new ViewPagerAdpater(fm, fragments);
        myViewPager.setAdapter(viewPagerAdpater);
        // Keeps one page on each side of the current one alive; on page 2, pages 1 to 3 stay
        // attached.
        myViewPager.setOffscreenPageLimit(1);

    }

    private void init() {
        initViewOrSelectView(0);
    }

    /**
     * Restyles every tab and then moves the pager, so select must be 0 to 4; for select 2 the chat
     * tab gets its radioBagColor icon and color z5c94ee while the other four get radioBag icons
     * and zc4c4cc.
     */
    public void initViewOrSelectView(int select) {
        for (int i = 0; i < radioButtons.length; i++) {
            if (i == select) {
                Drawable drawable = getResources().getDrawable(radioBagColor[i]);
                // setCompoundDrawables draws with the drawable's current bounds, which start
                // empty, so each icon is sized to 60 by 60 pixels first.
                drawable.setBounds(0, 0, 60, 60);
                //这一步必须要做,否则不会显示.
                radioButtons[i].setCompoundDrawables(null, drawable, null, null);
                radioButtons[i].setTextColor(getResources().getColor(R.color.z5c94ee));
            } else {
                Drawable drawable = getResources().getDrawable(radioBag[i]);
                drawable.setBounds(0, 0, 60, 60);
                //这一步必须要做,否则不会显示.
                radioButtons[i].setCompoundDrawables(null, drawable, null, null);
                radioButtons[i].setTextColor(getResources().getColor(R.color.zc4c4cc));
            }
        }
        myViewPager.setCurrentItem(select);
    }

    /**
     * Maps each button id to its index in radioButtons, e.g. rb_yq is index 1 and shows page 1.
     */
    @OnClick({R.id.rb_wd, R.id.rb_sm, R.id.rb_lt, R.id.rb_yq, R.id.rb_sy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_wd:
                initViewOrSelectView(4);
                break;
            case R.id.rb_sm:
                initViewOrSelectView(3);
                break;
            case R.id.rb_lt:
                initViewOrSelectView(2);
                break;
            case R.id.rb_yq:
                initViewOrSelectView(1);
                break;
            case R.id.rb_sy:
                initViewOrSelectView(0);
                break;
            default:
                break;
        }
    }

    /**
     * Only request code 1, the version check, is handled. The body is parsed into a VersionBean
     * and used only when Config.getLoginIsState accepts its res and msg. A forced update
     * (update_status 1) always shows the dialog; any other status shows it only while the isVis
     * preference is blank, and closing the optional dialog stores a value there, so it stops
     * appearing after one dismissal.
     */
    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {
        if (requestCode == 1) {
            VersionBean versionBean = gson.fromJson(StringUtil.objectToStr(o), VersionBean.class);
            if (Config.getLoginIsState(versionBean.getRes(), this, StringUtil.objectToStr(versionBean.getMsg()))) {
                if (versionBean.getUpdate_status() == 1) {
                    showUpdateDialog(versionBean);
                } else {
                    if (StringUtil.objectToStr(SPUtils.get(this, "isVis", "")).trim().length() == 0) {
                        showUpdateDialog(versionBean);
                    }
                }
            }
        }
    }

    /**
     * Failures of any request are not acted on here, so the screen stays as it was.
     */
    @Override
    public void fail(int requestCode, Exception e) {

    }

    /**
     * Builds a non-cancelable dialog from dialog_layout_appup and marks UpAppView as "Yes" in
     * SPUtils. For a forced update the close link is hidden, so the only way out is the update
     * button; that button needs mounted external storage, otherwise it shows a toast and keeps the
     * dialog open.
     */
    private void showUpdateDialog(final VersionBean appVersionLoad) {
        SPUtils.put(this, "UpAppView", "Yes");
        //        需要更新
        final Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_layout_appup, null, false);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        TextView tv_version = dialog.findViewById(R.id.tv_version);
        TextView tv_version_size = dialog.findViewById(R.id.tv_version_size);
        TextView upMessageMe = dialog.findViewById(R.id.upMessage_me);
        final TextView tvCloseDialog = dialog.findViewById(R.id.tvCloseDialog);
        if (appVersionLoad.getUpdate_status() == 1) {
            //强制更新
            tvCloseDialog.setVisibility(View.GONE);
        } else {
            //非强制更新
            tvCloseDialog.setVisibility(View.VISIBLE);
        }
        tv_version.setText(appVersionLoad.getVersion_code() + "");
        upMessageMe.setText(appVersionLoad.getDescription());
        dialog.show();
        dialog.findViewById(R.id.updataTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = Environment.getExternalStorageState();
                if (status.equals(Environment.MEDIA_MOUNTED)) {
                    dialog.dismiss();
                    downFile(appVersionLoad.getDownload_url());
                } else {
                    Toast.makeText(MainActivity.this, "SD卡不可用，请插入SD卡", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-empty value works here: success only checks that isVis is blank before
                // showing an optional update.
                SPUtils.put(MainActivity.this, "isVis", "aa");
                dialog.dismiss();
            }
        });
    }

    private ProgressDialog pBar;

    /**
     * Shows a non-cancelable progress bar, then downloads on a new thread so the network call
     * stays off the UI thread. The outcome goes through handler: message 0 after the file is
     * written, 1 on a non-200 reply or any exception.
     */
    private void downFile(final String path) {
        pBar = new ProgressDialog(this);    //进度条，在下载的时候实时更新进度
        pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pBar.setCancelable(false);
        pBar.setTitle("正在下载...");
        pBar.setMessage("请稍候...");
        pBar.setProgress(0);
        pBar.show();
        new Thread() {
            public void run() {
                try {
                    URL url = new URL(path);
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    con.setReadTimeout(5 * 1000);
                    con.setConnectTimeout(5 * 1000);
                    con.setRequestProperty("Charset", "UTF-8");
                    con.setRequestMethod("GET");
                    if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        //获取长度
                        int length = con.getContentLength();
                        InputStream is = con.getInputStream();
                        //进度条最大长度
                        pBar.setMax(length);
                        FileOutputStream fileOutputStream = null;
                        if (is != null) {
                            // The APK always goes to zqlApp.apk at the external storage root,
                            // replacing any earlier download; handler opens the same path.
                            File file = new File(Environment.getExternalStorageDirectory(), "zqlApp.apk");
                            fileOutputStream = new FileOutputStream(file);
                            byte[] buf = new byte[1024];
                            int ch = -1;
                            int process = 0;
                            // Reads up to 1024 bytes at a time and adds the count actually read:
                            // reads of 1024, 1024 and 500 bytes leave progress at 2548.
                            while ((ch = is.read(buf)) != -1) {
                                fileOutputStream.write(buf, 0, ch);
                                process += ch;
                                //更新进度条
                                pBar.setProgress(process);
                            }
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        }
                        handler.sendEmptyMessage(0);
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(1);
                }
            }
        }.start();
    }

    /**
     * Created on the main thread as an activity field, this Handler runs handleMessage on the main
     * looper, which lets the download thread hand its result back for UI work.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                pBar.cancel();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {    //如果 SDK 版本为7.0及以上
                    File apkFile = new File(Environment.getExternalStorageDirectory(), "zqlApp.apk");
                    Uri apkUri = FileProvider.getUriForFile(MainActivity.this, getApplicationContext().getPackageName() + ".provider", apkFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 授予临时读取权限
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "zqlApp.apk")), "application/vnd.android.package-archive");
                }
                startActivity(intent);
            } else if (msg.what == 1) {
                pBar.cancel();
                Toast.makeText(MainActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
            }
        }
    };


    /**
     * Only logs before the default save; the fragment state saved here is what addViewPager finds
     * by tag after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.e("----", "     --->  onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 300 carries a scanned string: the part after the last slash, cut at the
        // first dot, becomes the profile id. For "x/y/abc123.png" that is "abc123"; for "x/.png"
        // the first part is empty and the unrecognized-QR toast appears.
        if (data != null && resultCode == 300) {
            if (StringUtil.objectToStr(data.getStringExtra("result")).trim().length() != 0) {
                String[] split = data.getStringExtra("result").split("/");
                String lastSegment = split[split.length - 1];
                String[] nameParts = lastSegment.split("\\.");
                if (StringUtil.objectToStr(nameParts[0]).trim().length() != 0) {
                    Intent intent = new Intent(this, ProfileActivity.class);
                    intent.putExtra("identify", nameParts[0]);
                    startActivity(intent);
                } else {
                    StringUtil.myToast(this, "二维码，无法识别");
                }
            }
        } else if (data != null && resultCode == 100) {
            MessageEventUtil messageEventUtil = new MessageEventUtil();
            messageEventUtil.type = "0";
            String[] strings = new String[]{StringUtil.objectToStr(data.getStringExtra("provinceTV")),
                    StringUtil.objectToStr(data.getStringExtra("cityTV")),
                    StringUtil.objectToStr(data.getStringExtra("districtTV"))};
            messageEventUtil.strings = strings;
            EventBus.getDefault().post(messageEventUtil);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For permission request 1, posts type "1" when the first permission was granted and "0"
        // otherwise, including an empty result array from a cancelled request.
        if (requestCode == 1) {
            MessageEventUtil messageEventUtil = new MessageEventUtil();
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                messageEventUtil.type = "1";
            } else {
                messageEventUtil.type = "0";
            }
            EventBus.getDefault().post(messageEventUtil);
        }
    }

    /**
     * 登录
     */
    public void login() {
        // Logs into IM with the id and user signature held by the UserInfo singleton. On failure
        // it toasts and signs out. On success it registers for system push: when Config.getSystem
        // reports sys_miui only from the main process (see shouldMiInit), when it reports sys_emui
        // by requesting a push token.
        LoginBusiness.loginIm(UserInfo.getInstance().getId(), UserInfo.getInstance().getUserSig(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(MainActivity.this, getString(R.string.login_error), Toast.LENGTH_SHORT).show();
                logout();
            }

            @Override
            public void onSuccess() {
                Toast.makeText(MainActivity.this, getString(R.string.login_succ), Toast.LENGTH_SHORT).show();
                if (Config.getSystem().equals("sys_miui") && shouldMiInit()) {
                    MiPushClient.registerPush(getApplicationContext(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
                } else if (Config.getSystem().equals("sys_emui")) {
                    PushManager.requestToken(MainActivity.this.getApplicationContext());
                }
            }
        });
    }

    private void logout() {
        // The id is read for TlsBusiness.logout before it is cleared on the next line; friend and
        // group caches are emptied, then SplashActivity starts in a fresh task, which drops every
        // activity in the current one, this one included.
        TlsBusiness.logout(UserInfo.getInstance().getId());
        UserInfo.getInstance().setId(null);
        FriendshipInfo.getInstance().clear();
        GroupInfo.getInstance().clear();
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private boolean shouldMiInit() {
        // Returns true only when a running process has this pid and a name equal to the package
        // name, the name of the default process; a separate process such as "pkg:remote" gets
        // false, so push registration happens from the main process only.
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

}
