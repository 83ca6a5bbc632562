/*
 * Set-password screen that takes a new password, posts its MD5 digest with the phone given by the
 * launching intent, and opens SplashActivity when the reply is accepted. onCreate keeps the
 * launching intent, and a tap on myLogin reads the phone from it. Request code 1 ties that post to
 * case 1 of success. The back image only finishes this screen, while the hardware back key first
 * opens SplashActivity with back set to "no".
 */
package com.brisatix.domain.ui.myActivity.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.MD5Util;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Config;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.LoginBean;
import com.brisatix.domain.ui.SplashActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 *设置密码页面
 */
public class SettingPwdActivity extends BaseActivity {

    @BindView(R.id.backImag)
    ImageView backImag;
    @BindView(R.id.myPhone)
    EditText myPhone;
    @BindView(R.id.myLogin)
    Button myLogin;
    BaseNetWorkMoudle workMoudle;
    /**
     * Holds the launching intent. The locals named intent in success and onKeyDown hide this field
     * and do not change it.
     */
    private Intent intent;
    private LoginBean loginBean ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pwd);
        ButterKnife.bind(this);
        workMoudle = new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        // The intent is saved here because onClick later reads its phone extra as the username.
        intent = getIntent();
    }

    @OnClick({R.id.backImag, R.id.myLogin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImag:
                finish();
                break;
            case R.id.myLogin:
                // The length check uses the trimmed text, but the untrimmed text is hashed. For
                // example, "abcdef " passes with 6 characters, and its digest includes the
                // trailing space.
                if (StringUtil.objectToStr(myPhone.getText()).trim().length() >= 6) {
                    Map<String, String> stringStringMap = new HashMap<>();
                    // The phone is not typed on this screen. It comes only from the phone extra of
                    // the intent that started the activity.
                    stringStringMap.put("username", StringUtil.objectToStr(intent.getStringExtra("phone")));
                    stringStringMap.put("pwd", MD5Util.MD5(StringUtil.objectToStr(myPhone.getText())));
                    // Request code 1 sends the reply to case 1 of success. A failure goes to fail,
                    // which does nothing.
                    workMoudle.getCommPost("api/zql/uppwd.do", stringStringMap, 1);
                } else {
                    StringUtil.myToast(SettingPwdActivity.this, "密码不低于6位");
                }
                break;
        }
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int requestCode, String url, Object obj) throws JSONException {
        switch (requestCode){
            case 1:
                loginBean = gson.fromJson(StringUtil.objectToStr(obj),LoginBean.class);
                // When Config.getLoginIsState returns false, the screen stays open and nothing
                // else happens.
                boolean loginIsState = Config.getLoginIsState(loginBean.getRes(), SettingPwdActivity.this, loginBean.getMsg());
                if (loginIsState) {
                    Intent intent = new Intent(this, SplashActivity.class);
                    // progress_status is passed on as the bean returns it, without the string
                    // conversion PassWordLoginActivity applies to the same value.
                    intent.putExtra("progress_status", loginBean.getProgress_status());
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void fail(int requestCode, Exception e) {

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intent intent;
        // The back key opens SplashActivity with back set to "no", finishes this screen and
        // returns false. Every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            intent = new Intent(this, SplashActivity.class);
            intent.putExtra("back", "no");
            startActivity(intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
