/*
 * Runs two SMS-verified flows on one screen, chosen by the intent extra type. With type 1 the user
 * changes the phone number; with any other value the user sets a new password. Tapping
 * button_login_getyzm sends the phone to verifycode.do with request code 1, and success then runs
 * a 60-second countdown on that button. Tapping myLogin checks the inputs and posts to upmobile.do
 * or getpwd.do with request code 2; success case 2 then updates preferences and moves on to
 * SettingAccountActivity or LoginActivity. Going back, by the bar or the key, returns to
 * SettingAccountActivity.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import static com.zalrifen.network.utils.StringUtil.objectToStr;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.MD5Util;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Config;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.CommandBean;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class SettingPwdMeActivity extends BaseActivity {
    @BindView(R.id.back_LL)
    LinearLayout backLL;
    @BindView(R.id.myPhone)
    EditText myPhone;
    @BindView(R.id.myPhoneCode)
    EditText myPhoneCode;
    @BindView(R.id.button_login_getyzm)
    TextView buttonLoginGetyzm;
    @BindView(R.id.myLogin)
    Button myLogin;
    @BindView(R.id.myPwd)
    EditText myPwd;
    @BindView(R.id.newPwdLL)
    LinearLayout newPwdLL;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.newPhone)
    TextView newPhone;

    BaseNetWorkMoudle workMoudle;
    /**
     * Subscription of the running countdown, captured in onSubscribe.
     */
    private Disposable disposable;
    /**
     * Read once in onCreate from the extra type and consulted again in onClick and success, so
     * both the request and the handling of its reply follow the same mode.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pwd_me);
        ButterKnife.bind(this);
        workMoudle=new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        type=objectToStr(getIntent().getStringExtra("type"));
        // Only the value 1, ignoring case, selects the phone flow. The password row is hidden
        // because that flow sends no password.
        if(type.equalsIgnoreCase("1")){
            newPwdLL.setVisibility(View.GONE);
            titleName.setText("修改手机号码");
            newPhone.setText("请输入新手机号并验证");
        }else{
            newPwdLL.setVisibility(View.VISIBLE);
            titleName.setText("修改密码");
            newPhone.setText("请获取短信验证码，并设置新的登录密码");
        }
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int requestCode, String url, Object o)  throws JSONException{
        switch (requestCode){
            case 1:
                // api/zql/verifycode.do
                CommandBean commandBean=gson.fromJson(objectToStr(o),CommandBean.class);
                // Here res is compared to ok directly rather than through Config.getLoginIsState,
                // and any other value only shows msg.
                if(commandBean.getRes().equalsIgnoreCase("ok")){
                    Observable.interval( 0,1,TimeUnit.SECONDS)//设置0延迟，每隔一秒发送一条数据
                            .take(60)//设置总共发送的次数
                            .map(new Function<Long, Long>() {
                                @Override
                                public Long apply(@NonNull Long aLong) throws Exception {
                                    // With take(60) the ticks run from 0 to 59, the first one at
                                    // once, so the label counts from 59 S down to 0 S; after tick
                                    // 59 the stream completes.
                                    return 59 - aLong;
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Long>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable disposable) {
                                    SettingPwdMeActivity.this.disposable=disposable;
                                }
                                @Override
                                public void onNext(@NonNull Long aLong) {
                                    // observeOn(mainThread) lets this method and onComplete update
                                    // the TextView directly.
                                    buttonLoginGetyzm.setText(aLong+" S ");
                                }
                                @Override
                                public void onError(@NonNull Throwable throwable) {
                                }
                                @Override
                                public void onComplete() {
                                    // After the final tick the button is made clickable again and
                                    // relabelled so a new code can be requested.
                                    buttonLoginGetyzm.setClickable(true);
                                    buttonLoginGetyzm.setText("重新获取");
                                }
                            });
                }else{
                    StringUtil.myToast(this,commandBean.getMsg());
                }
                break;
            case 2:
                //  api/zql/getpwd.do 修改密码
                //  api/zql/user/upmobile.do 修改手机
                CommandBean commandBean1=gson.fromJson(objectToStr(o),CommandBean.class);
                // Config.getLoginIsState judges the reply from res and msg, and only a passing
                // reply reaches the mode-specific handling.
                if(Config.getLoginIsState(commandBean1.getRes(),this,commandBean1.getMsg())){
                    if(type.equalsIgnoreCase("1")){
                        // On a phone change, the new number is saved under phone and loginId is
                        // cleared to an empty string before returning to SettingAccountActivity.
                        SPUtils.put(this,"phone",objectToStr(myPhone.getText()));
                        SPUtils.put(this,"loginId","");
                        StringUtil.myToast(this,"修改成功");
                        Intent intent=new Intent(this,SettingAccountActivity.class);
                        startActivity(intent);
                        finish();
                    }else{
                        StringUtil.myToast(this,"修改成功,请重新登录");
                        // On a password change, a MessageEventUtil with res ok is posted and
                        // LoginActivity is opened so the user signs in again.
                        MainActivity.MessageEventUtil messageEventUtil=new MainActivity.MessageEventUtil();
                        messageEventUtil.res="ok";
                        EventBus.getDefault().post(messageEventUtil);
                        Intent intent=new Intent(this,LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Failures of either request are ignored: no countdown starts and nothing is shown.
     */
    @Override
    public void fail(int requestCode, Exception e) {

    }

    @OnClick({R.id.myLogin, R.id.button_login_getyzm,R.id.back_LL})
    public void onClick(View view) {
        // Read before the switch so each case uses the same snapshot of the phone field.
        String myPhoneText=objectToStr(myPhone.getText());
        switch (view.getId()) {
            case R.id.back_LL:
                Intent intent=new Intent(this,SettingAccountActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.button_login_getyzm:
                // Requires exactly 11 characters without trimming, so one extra space makes 12 and
                // the tap does nothing. The submit checks below trim the value first.
                if(myPhoneText.length()==11){
                    Map<String ,String > map=new HashMap<String ,String>();
                    map.put("mobile",objectToStr(myPhoneText));
                    workMoudle.getCommPost("api/zql/verifycode.do",map,1);
                }
                break;
            case R.id.myLogin:
                Map<String, String> myLoginPhoneMap = new HashMap<String ,String >();
                if (type.equalsIgnoreCase("1")) {
                    // The phone flow needs 11 characters after trimming and a non-empty code, but
                    // it sends the untrimmed texts. Login id and token come from SPUtils with
                    // empty-string defaults.
                    if (objectToStr(myPhoneText).trim().length() == 11 && objectToStr(myPhoneCode.getText()).trim().length() != 0) {
                        // 手机号 token 验证码
                        myLoginPhoneMap.put("mobile",objectToStr(myPhoneText));
                        myLoginPhoneMap.put("user_id", objectToStr(SPUtils.get(this, "loginId", "")));
                        myLoginPhoneMap.put("access_token", objectToStr(SPUtils.get(this, "accessToken", "")));
                        myLoginPhoneMap.put("textcode", objectToStr(myPhoneCode.getText()));
                        workMoudle.getCommPost("api/zql/user/upmobile.do", myLoginPhoneMap, 2);
                    }else {
                        StringUtil.myToast(this, "请输入完整信息");
                    }
                } else {
                    // The password flow also needs a password of at least 6 characters after
                    // trimming; a 5-character password fails and shows the toast.
                    if (objectToStr(myPhoneText).trim().length() == 11 && objectToStr(myPhoneCode.getText()).trim().length() != 0 && objectToStr(myPwd.getText()).trim().length() >=6) {
                        // 手机号 验证码 密码
                        myLoginPhoneMap.put("username",objectToStr(myPhoneText));
                        myLoginPhoneMap.put("textcode",objectToStr(myPhoneCode.getText()));
                        // The password is sent only as the MD5Util.MD5 digest of the untrimmed
                        // text.
                        myLoginPhoneMap.put("pwd",MD5Util.MD5(objectToStr(myPwd.getText())));
                        // Request code 2 is shared with upmobile.do, and success tells the two
                        // replies apart by type, not by url.
                        workMoudle.getCommPost("api/zql/getpwd.do",myLoginPhoneMap,2);
                    }else {
                        StringUtil.myToast(this, "请输入完整信息");
                    }
                }
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same as tapping back_LL.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent=new Intent(this,SettingAccountActivity.class);
            startActivity(intent);
            finish();
        }
        // Every key returns false, and super.onKeyDown is never called.
        return false;
    }

}
