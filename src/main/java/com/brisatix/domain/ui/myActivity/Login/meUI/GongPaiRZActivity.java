/*
 * Lets the stored user take an identity photo and submit it for certification of the job named in
 * the "JobName" extra. Tapping the image checks the storage permission and launches the camera
 * into a new file, and the preview is loaded into myImage on RESULT_OK. Submitting uploads that
 * file as request 2. A successful upload reply triggers request 1 with the first returned image
 * id. A successful reply to that broadcasts a refresh event and moves to RenZhangManagerActivity.
 * Every exit path, including the back key, opens RenZhangManagerActivity and finishes this screen.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.CommandBean;
import com.brisatix.domain.myBean.VideoCustomMsgBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class GongPaiRZActivity extends BaseActivity {
    @BindView(R.id.back_LL)
    LinearLayout backLL;
    @BindView(R.id.rzTv)
    TextView rzTv;
    String path = "";
    @BindView(R.id.myImage)
    ImageView myImage;
    @BindView(R.id.ghRzTV)
    TextView ghRzTV;
    @BindView(R.id.commitTV)
    TextView commitTV;
    /**
     * Camera target, assigned by useCamera7 before the camera starts and read by onActivityResult
     * for the preview and by the commit click for the upload; it is null until the first launch,
     * so commit does nothing before then.
     */
    File file;
    /**
     * Lets onActivityResult pick out the reply to the camera intent.
     */
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    /**
     * Both credentials are read from shared preferences in onCreate, default to empty strings when
     * nothing is stored, and are sent with the certification request.
     */
    String userId = "";
    String accessToken = "";
    BaseNetWorkMoudle workMoudle;
    //权限
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;

    private VideoCustomMsgBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_pai_rz);
        ButterKnife.bind(this);
        // Asks for the camera permission up front; the result is not waited on, so credentials and
        // title are set either way.
        requestPower();
        userId = StringUtil.objectToStr(SPUtils.get(this, "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(this, "accessToken", ""));
        workMoudle = new BaseNetWorkMoudle(this);
        // Registers this activity to receive replies through success() and fail(), told apart by
        // the request code passed with each call.
        workMoudle.setListener(this);
        String JobName = StringUtil.objectToStr(getIntent().getStringExtra("JobName"));
        rzTv.setText("认证“" + JobName + "”");
    }

    /**
     * Requests CAMERA with request code 1 only when it is not yet granted; whether or not a
     * rationale should be shown, the same request is made.
     */
    public void requestPower() {
        //判断是否已经赋予权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //如果应用之前请求过此权限但用户拒绝了请求，此方法将返回 true。
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                //申请权限，字符串数组内是一个或多个要申请的权限，1 是申请权限结果的返回参数
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            }
        }

    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {
        // Replies come in reverse order of the flow: request 2, the image upload, arrives first
        // and starts request 1, the certification.
        switch (requestCode) {
            case 1:
                CommandBean commandBean = gson.fromJson(StringUtil.objectToStr(o), CommandBean.class);
                // Only an "ok" res, in any letter case, moves on; any other value leaves the user
                // on this screen with no message.
                if (commandBean.getRes().equalsIgnoreCase("ok")) {
                    StringUtil.myToast(this, "申请成功");
                    MainActivity.MessageEventUtil messageEventUtil = new MainActivity.MessageEventUtil();
                    messageEventUtil.res = "onresh";
                    // Sent to any EventBus subscriber of MainActivity.MessageEventUtil before this
                    // screen is left.
                    EventBus.getDefault().post(messageEventUtil);
                    Intent intent = new Intent(this, RenZhangManagerActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case 2:
                bean = gson.fromJson(StringUtil.objectToStr(o), VideoCustomMsgBean.class);
                if (bean.getState().equalsIgnoreCase("ok")) {
                    //用上传图片的id提交认证
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", userId);
                    map.put("access_token", accessToken);
                    // Uses the id of the first uploaded item; an empty datas list makes get(0)
                    // throw.
                    map.put("identity_image_id", bean.getDatas().get(0).getId());
                    // Request code 1 sends the certification reply to the case above.
                    workMoudle.getCommPost("api/zql/user/ceidentity.do", map, 1);
                }
                break;
        }
    }

    @Override
    public void fail(int requestCode, Exception e) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture keeps the old preview, while file still points at the path
        // chosen for that launch.
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (file != null) {
                    Glide.with(this).load(file.getPath()).into(myImage);
                }
            }
        }
    }

    @OnClick({R.id.back_LL, R.id.ghRzTV, R.id.commitTV, R.id.myImage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_LL:
                Intent intent = new Intent(this, RenZhangManagerActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.ghRzTV:
                Intent intent2 = new Intent(this, RenZhangManagerActivity.class);
                startActivity(intent2);
                finish();
                break;
            case R.id.commitTV:
                // Does nothing until useCamera7 has picked a file.
                if (file != null) {
                    List<MultipartBody.Part> parts = new ArrayList<>();
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                    // Sent under the form field "file", with the file's full path as its file
                    // name.
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getPath(), requestFile);
                    parts.add(body);
                    Map<String, String> map = new HashMap<>();
                    map.put("access_token", "");
                    // Request code 2 sends the upload reply to success() case 2.
                    workMoudle.getCommTup(parts, "https://admin.app.example/global/upload.htm", map, 2);
                }
                break;
            case R.id.myImage:
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Before Android 6.0 permissions are granted at install time, so the camera opens
                // straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //验证是否许可权限
                    int code = ContextCompat.checkSelfPermission(this, perms[0]);
                    if (code == PackageManager.PERMISSION_GRANTED) {
                        useCamera7();  //表示需要执行的方法
                    } else {
                        //如果没有授权，则请求授权
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                } else {
                    useCamera7();//表示需要执行的方法
                }
                break;
        }
    }

    /**
     * Launches the system camera only when storage write is granted; otherwise it asks for
     * permissions and returns, so the user must tap the image again after granting.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void useCamera7() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE2);

            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_CALL_PHONE2);
        } else {
            //用于保存调用相机拍照后所生成的文件
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A millisecond timestamp name gives each launch its own file.
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/test/" +
                    System.currentTimeMillis() + ".jpg");
            // Creates the folder so the camera app has somewhere to write; mkdirs returns false
            // without throwing when the folder already exists.
            file.getParentFile().mkdirs();
            //跳转到调用系统相机
            //使用FileProvider获取Uri
            Uri contentUri = FileProvider.getUriForFile(this, "com.brisatix.domain.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //设置系统相机拍摄照片完成后图片文件的存放地址
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            // The photo is written to contentUri, so onActivityResult shows it from file rather
            // than from the returned Intent.
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key leads to RenZhangManagerActivity like the on-screen back button; false is
        // returned for every key, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, RenZhangManagerActivity.class);
            startActivity(intent);
            finish();
        }
        return false;
    }
}
