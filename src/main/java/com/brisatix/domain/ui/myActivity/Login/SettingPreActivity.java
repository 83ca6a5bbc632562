/*
 * Collects a user's profile card details and submits them to the server: name, sex, region,
 * industry, company, position, job tags and an optional head image. Values come from three places.
 * Pickers fill some of them: the sex dialog, the region wheel, and the industry and tag screens. A
 * photographed business card is recognised on a background thread and posted to the handler, which
 * fills name, position and company. In edit mode, marked by a non-blank "userNetWork" extra, the
 * existing profile is loaded with request code 2. The shared field myPhone records whether the
 * last photo was a card ("0") or a head image ("1"), which decides what happens to the photo and
 * whether its upload id is submitted. Submitting uploads any taken photo first (code 3), then
 * onNetWork posts the profile (code 1).
 */
package com.brisatix.domain.ui.myActivity.Login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.qcloud.image.ImageClient;
import com.qcloud.image.demo.Demo;
import com.qcloud.image.request.NamecardDetectRequest;
import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.GildeUtils.GlideCircleTransform;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.zalrifen.network.utils.WeiboDialogUtils;
import com.brisatix.domain.Config;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.LoginBean;
import com.brisatix.domain.myBean.MingPanBean;
import com.brisatix.domain.myBean.PreMingPian;
import com.brisatix.domain.myBean.TagsinfoBean;
import com.brisatix.domain.myBean.VideoCustomMsgBean;
import com.brisatix.domain.ui.SplashActivity;
import com.brisatix.domain.utils.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import static com.zalrifen.network.utils.StringUtil.objectToStr;

/**
 * A single onClick serves both the form's views and the three views of the sex dialog, and the
 * class also receives network results through success and fail, keyed by request code.
 */
public class SettingPreActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back_LL)
    LinearLayout backLL;
    @BindView(R.id.username_tv)
    EditText usernameTv;
    @BindView(R.id.userGander_tv)
    TextView userGanderTv;
    @BindView(R.id.userAddress_tv)
    TextView userAddressTv;
    @BindView(R.id.userIndustry_tv)
    TextView userIndustryTv;
    @BindView(R.id.usercompany_et)
    EditText usercompanyEt;
    @BindView(R.id.usercompany_tv)
    TextView usercompanyTv;
    @BindView(R.id.userposition_et)
    EditText userpositionEt;
    @BindView(R.id.positionTag_tv)
    TextView positionTagTv;
    @BindView(R.id.camearImg)
    ImageView camearImg;
    @BindView(R.id.onStart)
    TextView onStart;
    @BindView(R.id.titleMessage)
    TextView titleMessage;
    /**
     * The launch intent is kept so that onClick can re-read the "userNetWork" extra when opening
     * the tag picker.
     */
    private Intent intentec;
    @BindView(R.id.imaPath)
    ImageView imaPath;
    /**
     * Camera request code; it must differ from 100 (industry) and 200 (tags), because
     * onActivityResult tells the three results apart only by this code.
     */
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 300;
    /**
     * file is where the camera app writes the photo; fileEC is the file returned by
     * BitmapUtils.decodeFile for it, and a non-null fileEC makes the submit button upload it
     * first.
     */
    File file;
    private File fileEC;
    private String loginId;
    private String accessToken;
    /**
     * "1" is a personal account that must have an industry, and "2" hides the industry row; other
     * values change nothing on screen.
     */
    private String userType;
    BaseNetWorkMoudle workMoudle;
    @BindView(R.id.IndustryLL)
    LinearLayout IndustryLL;
    @BindView(R.id.Industry_line)
    TextView IndustryLine;
    /**
     * Set from the loaded profile or from the industry picker; submission for userType "1" is
     * blocked while it is blank.
     */
    private String industryId;
    private Dialog loadingDialog;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1, the card recognition result, is handled. Only the first result entry
            // is checked: code "0" fills the form, and any other code or a missing result list
            // shows the failure toast.
            switch (msg.what) {
                case 1://名片识别结果
                    loadingDialog.dismiss();
                    MingPanBean mingPanBean = gson.fromJson(objectToStr(msg.obj), MingPanBean.class);
                    if (mingPanBean.getResult_list()!=null) {
                        if (objectToStr(mingPanBean.getResult_list().get(0).getCode()).equalsIgnoreCase("0")) {
                            //代码是0
                            updataView(mingPanBean.getResult_list().get(0).getData());
                        } else {
                            StringUtil.myToast(SettingPreActivity.this,"识别失败");
                        }
                    } else {
                        StringUtil.myToast(SettingPreActivity.this,"识别失败");
                    }
                    break;
            }
        }
    };
    /**
     * JSON text of the selected job tags, taken from the loaded profile or from the tag picker; it
     * must be non-blank to submit and is sent as tag_idstr.
     */
    private String myCheckTag;
    @BindView(R.id.sendHeadImage)
    LinearLayout sendHeadImage;
    /**
     * A non-blank value means edit mode: the head image controls are shown, a successful submit
     * closes this screen instead of opening the splash screen, and the tag picker gets the current
     * tags.
     */
    private String userNetWork;
    @BindView(R.id.sendHeadTV)
    TextView sendHeadTV;
    /**
     * "0" means the next photo is a business card, "1" a head image; it starts as "0".
     */
    private String myPhone="0";
    /**
     * Id returned by the image upload; it is submitted as head_image only when the photo was a
     * head image.
     */
    String imagId = "";
    private VideoCustomMsgBean videoCustomMsgBean;
    private String userNum;
    /**
     * Profile loaded in edit mode; its work_tag list is read again when the tag picker is opened.
     */
    private PreMingPian preMingPian;
    @BindView(R.id.myScro)
    ScrollView myScro;
    /**
     * Ids and names come from the loaded profile or the region wheel; only the ids are submitted,
     * and the names build the address label.
     */
    String province_id,city_id,area_id,city_name,province_name,area_name;
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;

    /**
     * Selection shown when the region wheel first opens.
     */
    String defaultProvinceName = "北京";
    String defaultCityName = "北京";
    String defaultDistrict = "东城区";
    String default_status = "";
    /**
     * Sex chooser; the man, woman and cancel handlers in onClick dismiss it.
     */
    private Dialog dialog;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pre);
        // Views must be bound before the listeners below are set on them.
        ButterKnife.bind(this);
        // Both default to "" when absent and are sent with every profile request.
        loginId = objectToStr(SPUtils.get(SettingPreActivity.this, "loginId", ""));
        accessToken = objectToStr(SPUtils.get(SettingPreActivity.this, "accessToken", ""));
        intentec = getIntent();
        userType = objectToStr(intentec.getStringExtra("userType"));
        // "1" keeps the full form. "2" hides the industry row and relabels the company field for a
        // government name, which matches onNetWork skipping the industry check for non-"1" types.
        if (userType.equalsIgnoreCase("1")) {

        } else {
            if (userType.equalsIgnoreCase("2")) {//政府
                IndustryLL.setVisibility(View.GONE);
                IndustryLine.setVisibility(View.GONE);
                usercompanyTv.setText("政府名");
            }
        }
        userGanderTv.setOnClickListener(this);
        userAddressTv.setOnClickListener(this);
        userIndustryTv.setOnClickListener(this);
        positionTagTv.setOnClickListener(this);
        camearImg.setOnClickListener(this);
        onStart.setOnClickListener(this);
        backLL.setOnClickListener(this);
        // The image client used by MyThread for card recognition.
        imageClient = MyApplication.getImageClientTenxx();
        workMoudle = new BaseNetWorkMoudle(this);
        // Registers this activity so that success and fail receive results tagged with the request
        // codes used below.
        workMoudle.setListener(this);
        userNetWork = objectToStr(intentec.getStringExtra("userNetWork"));
        // Edit mode: reveals the head image, back and title controls, then fetches the existing
        // profile with code 2 so success can pre-fill the form.
        if (objectToStr(intentec.getStringExtra("userNetWork")).trim().length() != 0) {
            sendHeadImage.setVisibility(View.VISIBLE);
            sendHeadTV.setVisibility(View.VISIBLE);
            backLL.setVisibility(View.VISIBLE);
            titleMessage.setText("编辑您的名片");
            sendHeadImage.setOnClickListener(this);
            Map<String, String> map = new HashMap<>();
            map.put("user_id", loginId);
            map.put("access_token", accessToken);
            workMoudle.getCommPost("api/zql/user/finishinfo.do", map, 2);
        }
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {
        // Code 1 is the profile submit, 2 the profile fetch in edit mode, and 3 the image upload
        // started by the submit button.
        switch (requestCode){
            case 1:
                LoginBean loginBean = gson.fromJson(objectToStr(o), LoginBean.class);
                // Only res "ok" acts; any other reply leaves the screen as it is.
                if (loginBean.getRes().equalsIgnoreCase("ok")) {
                    // In edit mode an event with res "onresh" is posted on the EventBus and this
                    // screen closes. On first setup the splash screen opens with user_type and
                    // progress_status, and this screen closes.
                    if(userNetWork.trim().length()!=0) {
                        /*** 驱动角色页面更换*/
                        MainActivity.MessageEventUtil messageEventUtil = new MainActivity.MessageEventUtil();
                        messageEventUtil.res="onresh";
                        EventBus.getDefault().post(messageEventUtil);
                        finish();
                    }else {
                        Intent intent = new Intent(SettingPreActivity.this, SplashActivity.class);
                        intent.putExtra("user_type",userType);
                        intent.putExtra("progress_status", loginBean.getProgress_status());
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case 2:
                preMingPian = gson.fromJson(objectToStr(o), PreMingPian.class);
                // The form is filled only when Config.getLoginIsState accepts the reply's res and
                // msg.
                if(Config.getLoginIsState(preMingPian.getRes(),SettingPreActivity.this,preMingPian.getMsg())){
                    usernameTv.setText(objectToStr(preMingPian.getNick_name()));
                    userGanderTv.setText(objectToStr(preMingPian.getSex()));
                    // The tag, not the text, is what onNetWork sends as sex: "男" gives "1", "女"
                    // gives "0" and anything else gives "". This is the same mapping the dialog
                    // buttons use.
                    if(objectToStr(preMingPian.getSex()).equalsIgnoreCase("男")){
                        userGanderTv.setTag("1");
                    }else {
                    if(objectToStr(preMingPian.getSex()).equalsIgnoreCase("女")){
                        userGanderTv.setTag("0");
                    }else {
                        userGanderTv.setTag("");
                    }
                    }
                    /***	地区*/
                    province_id=objectToStr(preMingPian.getProvince_id());
                    city_id=objectToStr(preMingPian.getCity_id());
                    area_id=objectToStr(preMingPian.getArea_id());
                    // The address label is shown only when all three ids are non-blank, while the
                    // ids themselves are kept either way.
                    if (objectToStr(province_id).trim().length()!=0
                            &&objectToStr(city_id).trim().length()!=0
                            &&objectToStr(area_id).trim().length()!=0){
                        userAddressTv.setText(objectToStr(preMingPian.getProvince_name()+"-"+objectToStr(preMingPian.getCity_name())+"-"+objectToStr(preMingPian.getArea_name())));
                    }
                    /*****	行业*/
                    industryId=objectToStr(preMingPian.getIndustry_id());
                    userIndustryTv.setText(objectToStr(preMingPian.getIndustry_name()));

                    usercompanyEt.setText(objectToStr(preMingPian.getJob_home()));
                    userpositionEt.setText(objectToStr(preMingPian.getJob_position()));
                    List<PreMingPian.WorkTagBean> work_tag = preMingPian.getWork_tag();
                    // The loaded tags are turned back into JSON so that a submit without reopening
                    // the tag picker still sends them; the label shows the first tag's name.
                    myCheckTag = gson.toJson(work_tag);
                    positionTagTv.setText(objectToStr(work_tag.get(0).getName()));
                    // The current head image is loaded with a circle crop only when its URL is
                    // non-blank.
                    if (objectToStr(preMingPian.getHead_image()).trim().length() != 0) {
                        RequestOptions options = new RequestOptions()
                                .transform(new GlideCircleTransform(SettingPreActivity.this));
                        Glide
                                .with(SettingPreActivity.this)
                                .load(preMingPian.getHead_image())
                                .apply(options)
                                .into(imaPath);
                    }
                }
                break;
            //上传成功
            case 3:
                VideoCustomMsgBean bean = gson.fromJson(objectToStr(o), VideoCustomMsgBean.class);
                // On upload state "ok", a head image ("1") has its first returned id stored in
                // imagId and in preferences under "headPath". A card photo ("0") is uploaded too,
                // but its id is dropped. The profile is then submitted either way.
                if (bean.getState().equalsIgnoreCase("ok")) {
                    if(!objectToStr(myPhone).equalsIgnoreCase("0")){

                        imagId = bean.getDatas().get(0).getId();
                        SPUtils.put(SettingPreActivity.this, "headPath", imagId);
                    }
                    onNetWork();
                }
                break;
        }
    }

    @Override
    public void fail(int requestCode, Exception e) {

    }

    //性别选择框
    public void showDialogGander() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_item, null);
        TextView manTV = inflate.findViewById(R.id.manTV);
        TextView womanTV = inflate.findViewById(R.id.womanTV);
        TextView myCancel = inflate.findViewById(R.id.myCancel);
        manTV.setOnClickListener(this);
        womanTV.setOnClickListener(this);
        myCancel.setOnClickListener(this);
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        // With bottom gravity, y is the offset up from the bottom edge, here 20 pixels.
        lp.y = 20;    //新位置Y坐标
        dialogWindow.setAttributes(lp);
        dialog.show();  // 显示对话框
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camearImg://名片
                // Setting "0" before the permission checks routes the coming photo to card
                // recognition in onActivityResult.
                myPhone = "0";
                applyWritePermission();//0代表名片
                break;
            case R.id.userGander_tv://性别
                    showDialogGander();
                break;
            case R.id.manTV:
                userGanderTv.setText("男");
                userGanderTv.setTag("1");
                dialog.dismiss();
                break;
            case R.id.womanTV:
                userGanderTv.setText("女");
                userGanderTv.setTag("0");
                dialog.dismiss();
                break;
            case R.id.myCancel:
                dialog.dismiss();
                break;
            case R.id.userAddress_tv://地区
                wheel();
                break;
            case R.id.userIndustry_tv://行业
                // The picker result comes back under code 100 with the extras "industryId" and
                // "industryName".
                Intent intent = new Intent(SettingPreActivity.this, CheckIndustryActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.positionTag_tv://设置职位标签
                Intent intent1 = new Intent(SettingPreActivity.this, CheckTagActivity.class);
                // In edit mode the current tags are passed as "tagSelect", and the choice comes
                // back under code 200.
                if (objectToStr(intentec.getStringExtra("userNetWork")).trim().length() != 0){
                    List<PreMingPian.WorkTagBean> work_tag = preMingPian.getWork_tag();
                    String s = gson.toJson(work_tag);
                    intent1.putExtra("tagSelect",s);
                }
                startActivityForResult(intent1, 200);
                break;
            case R.id.onStart://开始上传后台
                // With a photo taken, it is uploaded as the multipart field "file" with code 3,
                // and the upload's success calls onNetWork. Without a photo, the profile is
                // submitted at once.
                if (fileEC != null) {
                    List<MultipartBody.Part> parts = new ArrayList<>();
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), fileEC);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileEC.getPath(), requestBody);
                    parts.add(part);
                    Map<String,String> map=new HashMap<>();
                    map.put("access_token","");
                    workMoudle.getCommTup(parts,"https://admin.cardapp.example/global/upload.htm",map,3);
                }else {
                    onNetWork();
                }

                break;
            case R.id.back_LL://返回
                finish();
                break;
            case R.id.sendHeadImage://上传头像
                 // Same permission steps as applyWritePermission, but "1" makes the coming photo a
                 // head image preview instead of a card scan.
                 myPhone = "1";//1代表头像
                String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permission = ContextCompat.checkSelfPermission(this,
                            PERMISSIONS_STORAGE[0]);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        // A missing storage permission is only requested here with code 1, so the
                        // camera is not started on this tap.
                        requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                1);
                    } else {
                        useCamera7();
                    }
                } else {
                    useCamera7();
                }
                break;
        }
    }

    /**
     * Requires non-blank name, company, position and tags, and userType "1" also needs an
     * industry. Sex, region and, for other types, industry may go out as "". For example, type "2"
     * with no industry still submits, while type "1" with no industry shows "请填写完整信息".
     */
    public void onNetWork(){
        Map<String,String>map=new HashMap<>();
        if(objectToStr(usernameTv.getText()).trim().length()!=0
                &&objectToStr(usercompanyEt.getText()).trim().length()!=0
                &&objectToStr(userpositionEt.getText()).trim().length()!=0
                &&objectToStr(myCheckTag).trim().length()!=0){
            map.put("user_id", loginId);
            map.put("access_token", accessToken);
            map.put("nick_name", objectToStr(usernameTv.getText()));
            map.put("sex", objectToStr(userGanderTv.getTag()));
            map.put("province_id", objectToStr(province_id));
            map.put("city_id", objectToStr(city_id));
            map.put("area_id", objectToStr(area_id));
            map.put("industry_id",objectToStr(industryId));
            map.put("job_home", objectToStr(usercompanyEt.getText()));
            map.put("job_position", objectToStr(userpositionEt.getText()));
            map.put("tag_idstr", myCheckTag);
            // head_image is sent only when a photo exists and the last photo was a head image. If
            // the user takes a head photo and then scans a card, myPhone is "0" and no head_image
            // is sent.
            if(fileEC!=null){
                if(!objectToStr(myPhone).equalsIgnoreCase("0")){
                    map.put("head_image", objectToStr(imagId));
                }
            }
            if(userType.equalsIgnoreCase("1")) {//个人行业认证
                if(objectToStr(industryId).trim().length()!=0){
                    workMoudle.getCommPost("api/zql/user/upinfo.do", map, 1);
                }else {
                    StringUtil.myToast(SettingPreActivity.this,"请填写完整信息");
                }
            } else {//政府等其他认证
                workMoudle.getCommPost("api/zql/user/upinfo.do", map, 1);
            }
        }else {
            StringUtil.myToast(SettingPreActivity.this,"请填写完整信息");
        }
    }

    /**
     * Storage permission first, then useCamera7, which checks the camera permission. Each missing
     * permission is requested and ends the call, so the photo starts only once both are granted.
     */
    public void applyWritePermission() {
        String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = ContextCompat.checkSelfPermission(this,
                    PERMISSIONS_STORAGE[0]);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            } else {
                useCamera7();
            }
        } else {
            useCamera7();
        }
    }

    /**
     * Request code for the camera permission asked for in useCamera7.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2=7;
    @TargetApi(Build.VERSION_CODES.M)
    public void useCamera7() {
        // If the camera permission is missing, it is requested with code 7 and no photo is taken
        // on this call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CALL_PHONE2);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A new file named by the current time in milliseconds under a "test" folder of
            // external storage; mkdirs creates the folder when it is absent.
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/test/" + System.currentTimeMillis() + ".jpg");

            file.getParentFile().mkdirs();
            // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with
            // this authority has configured paths covering this file.
            Uri imageUri = FileProvider.getUriForFile(
                    SettingPreActivity.this,
                    "com.brisatix.domain.provider",
                    file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // The camera writes the image to file, not into the result Intent, so onActivityResult
            // reads file rather than data.
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; each case looks only at whether data or file is non-null.
        switch (requestCode) {
            case 100://行业
                if (data != null) {
                    // industryId is replaced even when the returned id is empty, but the label
                    // changes only for a non-empty id.
                    industryId = objectToStr(data.getStringExtra("industryId"));
                    String industryName = objectToStr(data.getStringExtra("industryName"));
                    if (industryId.length() != 0) {
                        userIndustryTv.setText(industryName);
                    }
                }
                break;
            case 200://标签
                if (data != null) {
                    // The raw JSON is kept for submission and parsed as a list of TagsListBean
                    // only to show the first tag's name.
                    myCheckTag=objectToStr(data.getStringExtra("myCheckTag"));
                    if(myCheckTag.length()!=0){
                        Type type = new TypeToken<List<TagsinfoBean.TagsListBean>>() {
                        }.getType();
                        List<TagsinfoBean.TagsListBean> tagsListBean = gson.fromJson(data.getStringExtra("myCheckTag"), type);
                        positionTagTv.setText(tagsListBean.get(0).getName());
                    }
                }
                break;
            case CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE://拍照
                if (file != null) {
                    try {
                        // The photo is processed by BitmapUtils.decodeFile into fileEC. "0" sends
                        // it to card recognition and "1" shows it as a circular preview; the
                        // upload waits for the submit button.
                        fileEC = BitmapUtils.decodeFile(file.getPath());
                        if (objectToStr(myPhone).trim().equalsIgnoreCase("0")) {
                            qrImage(fileEC.getPath());
                        } else {
                            if (objectToStr(myPhone).trim().equalsIgnoreCase("1")) {
                                    RequestOptions options = new RequestOptions()
                                            .transform(new GlideCircleTransform(SettingPreActivity.this));
                                    Glide
                                            .with(SettingPreActivity.this)
                                            .load(fileEC.getPath())
                                            .apply(options)
                                            .into(imaPath);
                                }
                            }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * The loading dialog created here is dismissed by the handler when the result arrives. The
     * parameter is stored on the thread, but run reads fileEC.
     */
    public void qrImage(String s) {
        loadingDialog = WeiboDialogUtils.createLoadingDialog(SettingPreActivity.this, "");
        MyThread myThread = new MyThread();
        myThread.s = s;
        myThread.start();
    }

    /**
     * Runs the recognition request off the UI thread and posts the returned string to the handler
     * as what == 1, so the view updates happen on the UI thread.
     */
    public class MyThread extends Thread {
        String s;

        @Override
        public void run() {
            super.run();
            System.out.println("====================================================");
            // The request takes parallel arrays of names and files; one card is sent, with its
            // path as the name.
            String namecardNameList[] = new String[1];
            File namecardImageList[] = new File[1];
            try {
                namecardNameList[0] = fileEC.getPath();
                namecardImageList[0] = new File(namecardNameList[0]);
            } catch (Exception ex) {
                Logger.getLogger(Demo.class.getName()).log(Level.SEVERE, null, ex);
            }
            NamecardDetectRequest nameReq = new NamecardDetectRequest("zql", namecardNameList, namecardImageList, 0);
            String ret = imageClient.namecardDetect(nameReq);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = ret;
            handler.sendMessage(msg);
            System.out.println("namecard detect ret:" + ret);
        }
    }

    //名片结果识别赋值区域
    public void updataView(List<MingPanBean.ResultListBean.DataBean> dataList) {
        // Matches the item labels "姓名" or "英文姓名" to the name, "职位" to the position and "公司" to the
        // company, and ignores other items. Later matches overwrite earlier ones, so if both "姓名"
        // and "英文姓名" appear, the one listed last fills the name.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getItem().equalsIgnoreCase("姓名") || dataList.get(i).getItem().equalsIgnoreCase("英文姓名")) {
                usernameTv.setText(dataList.get(i).getValue());
            } else if (dataList.get(i).getItem().equalsIgnoreCase("职位")) {
                userpositionEt.setText(dataList.get(i).getValue());
            } else if (dataList.get(i).getItem().equalsIgnoreCase("公司")) {
                usercompanyEt.setText(dataList.get(i).getValue());
            }
        }
    }

    /*腾讯imageClient对象*/
    private ImageClient imageClient;
    /**
     * Builds the picker configuration on every call, with province-city-district wheels and the
     * default selection fields, then shows it through the shared CityPickerView instance.
     */
    private void wheel() {
        boolean isCyclic = false;
        String titleBackgroundColor = "#ffffff";
        String titleTextColor = "#585858";
        String title = "选择城市";
        int titleTextSize = 18;
        String confirmTextColor = "#585858";
        String confirmText = "确定";
        int confirmTextSize = 16;
        String cancelTextColor = "#585858";
        String cancelText = "取消";
        int cancelTextSize = 16;
        boolean isShowBg = false;
        int visibleItems = 3;
        CityConfig cityConfig =new CityConfig.Builder(this)
                .title(title)
                .titleTextSize(titleTextSize)
                .titleTextColor(titleTextColor)
                .titleBackgroundColor(titleBackgroundColor)
                .confirTextColor(confirmTextColor)
                .confirmText(confirmText)
                .confirmTextSize(confirmTextSize)
                .cancelTextColor(cancelTextColor)
                .cancelText(cancelText)
                .cancelTextSize(cancelTextSize)
                .setCityWheelType(mWheelType)
                .showBackground(isShowBg)
                .visibleItemsCount(visibleItems)
                .province(defaultProvinceName)
                .city(defaultCityName)
                .district(defaultDistrict)
                .provinceCyclic(isCyclic)
                .cityCyclic(isCyclic)
                .districtCyclic(isCyclic)
                .setCityWheelType(mWheelType)
                /**
                 * 设置item自定义布局
                 */
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .build();
        CityPickerView.getInstance().setConfig(cityConfig);
        CityPickerView.getInstance().setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                StringBuilder sb = new StringBuilder();
                sb.append("选择的结果：\n");
                // Each level updates its id and name only when non-null, so a null level keeps the
                // value from the profile or an earlier pick.
                if (province != null) {
                    province_name=province.getName();
                    province_id=province.getId();
                }
                if (city != null) {
                    city_name=city.getName();
                    city_id=city.getId();
                }

                if (district != null) {
                    area_name=district.getName();
                    area_id=district.getId();
                }
                // The label joins the three names with "-", for example "北京-北京-东城区".
                userAddressTv.setText(province_name+"-"+city_name+"-"+area_name);
            }

            @Override
            public void onCancel() {
                // Cancelling keeps the previous region ids and label.
                Toast.makeText(SettingPreActivity.this,"已取消",Toast.LENGTH_SHORT).show();
            }
        });
        CityPickerView.getInstance().showCityPicker(this);
    }
}
