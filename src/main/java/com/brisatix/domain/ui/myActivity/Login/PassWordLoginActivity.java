/*
 * Password login screen that checks the phone and password, posts them, and then asks for an IM
 * signature before opening SplashActivity. Control runs from onClick to workMoudle.getCommPost
 * with request code 1, which answers in success case 1. That case calls workMoudle.getDataBody
 * with request code 2, which answers in success case 2. The request code is the only way success
 * tells the two replies apart. Case 2 reads loginBean, which case 1 stores, so the second reply
 * depends on the first one having been parsed. The other taps toggle password visibility or move
 * to code login, registration, password reset and the agreement page.
 */
package com.brisatix.domain.ui.myActivity.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrifen.network.ActivityCollector;
import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.MD5Util;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Config;
import com.brisatix.domain.Dao.UserFriendInfo;
import com.brisatix.domain.Dao.dataBase.UserInfoDao;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.LoginBean;
import com.brisatix.domain.myBean.LoginImBean;
import com.brisatix.domain.ui.SplashActivity;
import com.brisatix.domain.webActivity.CommandWebActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class PassWordLoginActivity extends BaseActivity{
    @BindView(R.id.myPhone)
    EditText myPhone;
    @BindView(R.id.myPhoneCode)
    EditText myPhoneCode;
    @BindView(R.id.myLogin)
    Button myLogin;
    @BindView(R.id.yzm_login)
    TextView yzm_login;
    @BindView(R.id.myCheck)
    CheckBox myCheck;
    @BindView(R.id.zcLogin)
    TextView zcLogin;
    @BindView(R.id.wjmima)
    TextView wjmima;
    @BindView(R.id.imageOnclick)
    LinearLayout imageOnclick;
    @BindView(R.id.isVisImage)
    ImageView isVisImage;
    @BindView(R.id.selectXy)
    TextView selectXy;
    BaseNetWorkMoudle workMoudle;
    private LoginBean loginBean ;
    /**
     * Built in a field initializer with this activity as its argument, so it exists before
     * onCreate runs.
     */
    UserInfoDao userInfoDao = new UserInfoDao (this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_word_login);
        ButterKnife.bind(this);
        // The module and its listener must be set before any tap sends a request, because every
        // reply comes back through this activity's success or fail.
        workMoudle = new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);

    }

    @OnClick({R.id.imageOnclick, R.id.yzm_login, R.id.myLogin, R.id.zcLogin, R.id.wjmima, R.id.selectXy})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.imageOnclick:
                // The tag records the current mode: "1" means masked, so a tap shows the text and
                // stores "0". Any other tag value masks the text and stores "1".
                if (StringUtil.objectToStr(isVisImage.getTag()).equalsIgnoreCase("1")){
                    isVisImage.setTag("0");
                    isVisImage.setBackground(getResources().getDrawable(R.drawable.icon_eye));
                    myPhoneCode.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else{
                    isVisImage.setTag("1");
                    isVisImage.setBackground(getResources().getDrawable(R.drawable.eye_b));
                    // The input type is given both the class and the variation here, and the icon
                    // changes together with the tag, so that the next tap reads a tag that matches
                    // what is shown.
                    myPhoneCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.yzm_login:
                intent = new Intent(PassWordLoginActivity.this, LoginActivity.class);
                startActivity(intent);
                // Finishing means that pressing back from LoginActivity does not return to this
                // screen.
                finish();
                break;
            case R.id.myLogin:
                String phone = StringUtil.objectToStr(myPhone.getText());
                String passWord = StringUtil.objectToStr(myPhoneCode.getText());
                // The checks run in this order: agreement box, then phone length, then password
                // length. The first check that fails shows a toast and sends nothing. For example,
                // a 10-character phone with a valid password and the box ticked gets only the
                // phone toast.
                if (myCheck.isChecked()) {
                    // Only the length is checked, so any 11 characters pass; a 12-character entry
                    // is rejected the same way as a short one.
                    if (phone.length() == 11) {
                        if (passWord.length()>=6) {
                            Map<String, String> stringStringMap = new HashMap<>();
                            stringStringMap.put("username", StringUtil.objectToStr(phone));
                            // Only the MD5Util digest of the password is sent. The raw text never
                            // goes into the request map.
                            stringStringMap.put("pwd",  StringUtil.objectToStr(MD5Util.MD5(passWord)));
                            // Request code 1 makes the reply arrive in case 1 of success.
                            workMoudle.getCommPost("api/zql/pwdlogin.do", stringStringMap, 1);
                        }else {
                            StringUtil.myToast(PassWordLoginActivity.this, "密码不能小于6位");
                        }
                    } else {
                        StringUtil.myToast(PassWordLoginActivity.this, "请输入正确的手机号");
                    }
                } else {
                    StringUtil.myToast(PassWordLoginActivity.this, "请同意用户注册协议");
                }
                break;
            case R.id.zcLogin:
                intent = new Intent(PassWordLoginActivity.this, ZhuCeActivity.class);
                // Registration and forgotten password both open ZhuCeActivity and differ only in
                // the btnLoginTv extra ("zc" here, "wj" below). This screen stays open, so back
                // returns to it.
                intent.putExtra("btnLoginTv", "zc");
                startActivity(intent);
                break;
            case R.id.wjmima:
                intent = new Intent(PassWordLoginActivity.this, ZhuCeActivity.class);
                intent.putExtra("btnLoginTv", "wj");
                startActivity(intent);
                break;
            case R.id.selectXy:
                intent = new Intent(PassWordLoginActivity.this, CommandWebActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int requestCode, String url, Object obj) throws JSONException {
        Intent intent;
        switch (requestCode) {
            case 1:
                // gson comes from BaseActivity. The reply is turned into a string before parsing,
                // and the result is kept in the field for case 2.
                loginBean = gson.fromJson(StringUtil.objectToStr(obj),LoginBean.class);
                // When Config.getLoginIsState returns false, nothing else happens for this reply
                // and no second request is sent.
                boolean loginIsState = Config.getLoginIsState(loginBean.getRes(), PassWordLoginActivity.this, loginBean.getMsg());
                if (loginIsState) {
                    SPUtils.put(PassWordLoginActivity.this,"user_Type",StringUtil.objectToStr(loginBean.getUser_type()));
                    UserFriendInfo userFriendInfo  = new UserFriendInfo ();
                    userFriendInfo.setIdentifier(loginBean.getUser_id());
                    userFriendInfo.setPhone(loginBean.getMobile());
                    userFriendInfo.setNick(loginBean.getNick_name());
                    userFriendInfo.setFace(loginBean.getHead_image());
                    // Picks update or add according to whether a row already exists for this user
                    // id, so a user who logs in again goes down the update path.
                    UserFriendInfo query = userInfoDao.query(loginBean.getUser_id());
                    if (query!=null){
                        userInfoDao.update(userFriendInfo);
                    }else {
                        userInfoDao.add(userFriendInfo);
                    }
                    // request the IM signature for this user
                    LoginActivity.TIMBean timBean = new LoginActivity.TIMBean();
                    // The user id is used as the token, both in the JSON body and in the query
                    // string of the request below.
                    timBean.token = StringUtil.objectToStr(loginBean.getUser_id());
                    String json = gson.toJson(timBean);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
                    // Request code 2 sends the reply to case 2 of success.
                    workMoudle.getDataBody("https://im.example/api2/tim/account/sign.htm?token=" + StringUtil.objectToStr(loginBean.getUser_id()), requestBody, 2);
                }

                break;
            case 2:
                LoginImBean loginImBean = gson.fromJson(StringUtil.objectToStr(obj), LoginImBean.class);
                // The state is compared without regard to case, so "OK" also passes. Any other
                // state shows the wrong-password toast and stays on this screen.
                if (loginImBean.getState().equalsIgnoreCase("ok")) {
                    SPUtils.put(PassWordLoginActivity.this,"loginId", loginImBean.getData().getIdentifier());
                    // The access token, phone and head image come from the loginBean parsed in
                    // case 1, not from this reply.
                    SPUtils.put(PassWordLoginActivity.this,"accessToken", StringUtil.objectToStr(loginBean.getAccess_token()));
                    SPUtils.put(PassWordLoginActivity.this,"loginSid", StringUtil.objectToStr(loginImBean.getData().getUserSig()));
                    SPUtils.put(PassWordLoginActivity.this,"phone", loginBean.getMobile());
                    SPUtils.put(PassWordLoginActivity.this,"headPath", loginBean.getHead_image());
                    // SplashActivity gets the IM identifier, signature and login details again as
                    // extras, alongside the copies saved in SPUtils above.
                    intent = new Intent(PassWordLoginActivity.this, SplashActivity.class);
                    intent.putExtra("login_Id", StringUtil.objectToStr(loginImBean.getData().getIdentifier()));
                    intent.putExtra("login_Sid", StringUtil.objectToStr(loginImBean.getData().getUserSig()));

                    intent.putExtra("login_token",  StringUtil.objectToStr(loginBean.getAccess_token()));
                    intent.putExtra("progress_status", StringUtil.objectToStr(loginBean.getProgress_status() ));
                    intent.putExtra("phone", StringUtil.objectToStr(loginBean.getMobile()));
                    intent.putExtra("authentication_status", StringUtil.objectToStr(loginBean.getAuthentication_status() ));
                    intent.putExtra("user_type", StringUtil.objectToStr(loginBean.getUser_type() ));
                    startActivity(intent);
                    finish();
                } else {
                    StringUtil.myToast(PassWordLoginActivity.this, "密码错误,请重新输入");
                }
                break;
        }
    }

    @Override
    public void fail(int requestCode, Exception e) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back asks ActivityCollector to remove all activities. super.onKeyDown is never
            // called, so the base handling is skipped for every key, back included.
            ActivityCollector.removeAllActivity();
        }
        return false;
    }
}
