/*
 * Settings screen with a message-mode check box, logout, a link to account settings and a version
 * row. onCreate loads the stored login id, token and "myState" flag and shows the app version. It
 * attaches the check-box listener only after restoring the box, so the restore sends no request.
 * Changing the box saves the flag and posts type "3" with state "1" or "0" to setmode under tag 1.
 * Tag 2 replies open an update dialog; its download thread writes an APK to external storage and
 * signals handler, which starts the installer.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.bugly.beta.Beta;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.BaseUtils.AppManager;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Config;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.CommandBean;
import com.brisatix.domain.myBean.VersionBean;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;
import com.brisatix.domain.utils.ProJectUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class SettingMessageActivity extends BaseActivity {
    @BindView(R.id.back_LL)
    LinearLayout backLL;
    @BindView(R.id.myTitleLL)
    LinearLayout myTitleLL;
    @BindView(R.id.newMessageSetting)
    CheckBox newMessageSetting;
    @BindView(R.id.closeApp)
    TextView closeApp;
    @BindView(R.id.accountLL)
    LinearLayout accountLL;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.vesionLL)
    LinearLayout vesionLL;
    /**
     * pBar is created by downFile, advanced from the download thread and cancelled by handler once
     * the file is written.
     */
    private ProgressDialog pBar;

    BaseNetWorkMoudle workMoudle;
    String userId = "", accessToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_message);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(this);
        userId = StringUtil.objectToStr(SPUtils.get(SettingMessageActivity.this, "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(SettingMessageActivity.this, "accessToken", ""));
        workMoudle = new BaseNetWorkMoudle(SettingMessageActivity.this);
        workMoudle.setListener(SettingMessageActivity.this);
        // The same ProJectUtils.getAppInfo value is prefixed with "V" here and sent unprefixed as
        // version_code by appVersion.
        tv_version.setText("V" + ProJectUtils.getAppInfo(SettingMessageActivity.this));
        // Only a stored "1" checks the box; a missing flag or any other value leaves it unchecked.
        if (StringUtil.objectToStr(SPUtils.get(this, "myState", "")).equalsIgnoreCase("1")) {
            newMessageSetting.setChecked(true);
        } else {
            newMessageSetting.setChecked(false);
        }
        // This is registered after setChecked above, so only later user changes reach this
        // listener.
        newMessageSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Map<String, String> map = new HashMap<>();
                map.put("user_id", userId);
                map.put("access_token", accessToken);
                map.put("type", "3");
                if (isChecked) {
                    //默认同意
                    SPUtils.put(SettingMessageActivity.this, "myState", "1");
                    map.put("state", "1");
                } else {
                    //默认不同意
                    SPUtils.put(SettingMessageActivity.this, "myState", "0");
                    map.put("state", "0");
                }
                // This shares the setmode endpoint with the join-approval screen; type "3" here
                // and "2" there tell the two settings apart.
                workMoudle.getCommPost("api/zql/user/setmode.do", map, 1);
            }
        });
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int tag, String method, Object json) throws JSONException {
        switch (tag) {
            // The braces scope setCheck to this case so the version case can declare its own bean.
            case 1: {
                CommandBean setCheck = gson.fromJson(StringUtil.objectToStr(json), CommandBean.class);
                if (Config.getLoginIsState(setCheck.getRes(), SettingMessageActivity.this, setCheck.getMsg())) {
                    MainActivity.MessageEventUtil messageEventUtil = new MainActivity.MessageEventUtil();
                    messageEventUtil.res = "onresh";
                    EventBus.getDefault().post(messageEventUtil);
                    StringUtil.myToast(SettingMessageActivity.this, setCheck.getMsg());
                }
            }
            break;
            case 2:
                //检测版本是否更新
                VersionBean versionBean = gson.fromJson(StringUtil.objectToStr(json), VersionBean.class);
                // The update dialog opens only when getLoginIsState accepts the reply code.
                // Otherwise the server message is shown as a toast.
                if (Config.getLoginIsState(versionBean.getRes(), SettingMessageActivity.this, StringUtil.objectToStr(versionBean.getMsg()))) {
                    //检测更新
                    showUpdateDialog(versionBean);
                } else {
                    StringUtil.myToast(SettingMessageActivity.this, versionBean.getMsg());
                }
                break;
            default:
                break;

        }

    }

    @Override
    public void fail(int tag, Exception e) {

    }

    @OnClick({R.id.back_LL, R.id.closeApp, R.id.accountLL, R.id.vesionLL})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_LL:
                finish();
                break;
            case R.id.closeApp:
                //退出当前账号
                SPUtils.put(SettingMessageActivity.this, "loginId", "");
                SPUtils.put(SettingMessageActivity.this, "accessToken", "");
                // On error the callback only shows a toast. On success it posts an "ok" event,
                // opens LoginActivity and finishes this screen.
                LoginBusiness.logout(new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        StringUtil.myToast(SettingMessageActivity.this, getResources().getString(R.string.setting_logout_fail));
                    }

                    @Override
                    public void onSuccess() {
                        MainActivity.MessageEventUtil logout = new MainActivity.MessageEventUtil();
                        logout.res = "ok";
                        EventBus.getDefault().post(logout);
                        SPUtils.put(SettingMessageActivity.this, "loginId", "");
                        Intent intent = new Intent(SettingMessageActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                break;
            case R.id.accountLL:
                //账号设置
                Intent intent = new Intent(SettingMessageActivity.this, SettingAccountActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.vesionLL:
                // The version row calls the Bugly Beta upgrade check, not appVersion.
                Beta.checkUpgrade(false, false);
                break;
        }
    }

    /**
     * appVersion sends the installed version under tag 2; success handles the reply and may open
     * showUpdateDialog.
     */
    private void appVesion() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("access_token", accessToken);
        map.put("version_code", ProJectUtils.getAppInfo(SettingMessageActivity.this));
        workMoudle.getCommPost("api/zql/app/version.do", map, 2);
    }

    /**
     * 版本更新提示
     */
    private void showUpdateDialog(VersionBean appVersionLoad) {
        // "UpAppView" is set to "Yes" each time the dialog is built.
        SPUtils.put(SettingMessageActivity.this, "UpAppView", "Yes");
        Dialog dialog = new Dialog(SettingMessageActivity.this);
        View view = LayoutInflater.from(SettingMessageActivity.this).inflate(R.layout.dialog_layout_appup, null, false);
        dialog.setContentView(view);
        // The dialog cannot be cancelled, so it closes only through tvCloseDialog or the update
        // button.
        dialog.setCancelable(false);
        TextView tv_version = dialog.findViewById(R.id.tv_version);
        dialog.findViewById(R.id.tv_version_size);
        TextView upMessage = dialog.findViewById(R.id.upMessage_me);
        TextView tvCloseDialog = dialog.findViewById(R.id.tvCloseDialog);
        // For example, update_status 1 shows the "later" button, while 0 or 2 hide it and leave
        // only the update action.
        if (appVersionLoad.getUpdate_status() != 1) {
            tvCloseDialog.setVisibility(View.GONE);
        } else {
            tvCloseDialog.setVisibility(View.VISIBLE);
        }

        tv_version.setText("" + appVersionLoad.getVersion_code());
        upMessage.setText(appVersionLoad.getDescription());
        dialog.show();
        //立即更新
        dialog.findViewById(R.id.updataTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download starts only when external storage is MEDIA_MOUNTED. Otherwise a
                // toast appears and the dialog stays open.
                String sdStatus = Environment.getExternalStorageState();
                if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                    Toast.makeText(SettingMessageActivity.this, "SD卡不可用，请插入SD卡", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                downFile(appVersionLoad.getDownload_url());

            }
        });
        //下次再说
        tvCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Shows a horizontal progress dialog and then downloads url on a new thread. When the file is
     * written, the thread hands control back to the main thread through handler message 0.
     */
    private void downFile(final String url) {
        pBar = new ProgressDialog(SettingMessageActivity.this);    //进度条，在下载的时候实时更新进度，提高用户友好度
        pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pBar.setCancelable(false);
        pBar.setTitle("正在下载...");
        pBar.setMessage("请稍候...");
        pBar.setProgress(0);
        pBar.show();
        new Thread() {
            public void run() {
                try {
                    URL url1 = new URL(url);
                    HttpURLConnection con = (HttpURLConnection) url1.openConnection();
                    // Connecting and each read wait at most 5000 ms before throwing, which ends in
                    // the catch below.
                    con.setReadTimeout(5000);
                    con.setConnectTimeout(5000);
                    con.setRequestProperty("Charset", "UTF-8");
                    con.setRequestMethod("GET");
                    // Only a 200 response is read. Any other code ends the thread without
                    // messaging handler.
                    if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        int length = con.getContentLength();                                                //获取文件大小
                        InputStream is = con.getInputStream();
                        // The progress maximum is the Content-Length header, so progress counts
                        // bytes written. For example, three full reads of 1024 bytes set progress
                        // to 3072.
                        pBar.setMax(length);                                                                            //设置进度条的最大刻度为文件的长度

                        FileOutputStream fileOutputStream = null;
                        if (is != null) {
                            // The download uses a fixed name in the external storage root and
                            // replaces any earlier copy. handler rebuilds this same path to
                            // install it.
                            File file = new File(
                                    Environment.getExternalStorageDirectory(),
                                    "zqlApp.apk");

                            fileOutputStream = new FileOutputStream(file);
                            byte[] buf = new byte[1024];
                            int ch = -1;
                            int process = 0;
                            // read returns -1 at end of stream. Only ch bytes are written because
                            // the last read may fill just part of buf.
                            while ((ch = is.read(buf)) != -1) {
                                fileOutputStream.write(buf, 0, ch);
                                process += ch;
                                pBar.setProgress(process);                                                    //这里就是关键的实时更新进度了！
                            }
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        }
                        // The message is sent only after the stream is flushed and closed, so the
                        // installer sees a complete file.
                        handler.sendEmptyMessage(0);                                                    //告诉主线程执行任务
                    }

                } catch (Exception e) {
                    // Failures are only logged; handler gets no message and the installer does not
                    // start.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates this activity. That makes
     * handleMessage run on the main thread, where dialogs and startActivity are used.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // The progress dialog closes before the installer opens over this screen.
                pBar.cancel();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    File apkFile = new File(Environment.getExternalStorageDirectory(), "zqlApp.apk");
                    // 通过FileProvider创建content类型的Uri，authority需与manifest中provider的一致
                    Uri contentUri = FileProvider.getUriForFile(
                            SettingMessageActivity.this,
                            getApplicationContext().getPackageName() + ".provider",
                            apkFile);
                    // The read grant lets the package installer open the content Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    // The new-task flag is added only on this branch.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    //7.0以下  旧功能正常使用
                    intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "zqlApp.apk")), "application/vnd.android.package-archive");
                }

                // The intent opens the APK with the package-archive MIME type set on either
                // branch.
                startActivity(intent);
            }
        }
    };
}
