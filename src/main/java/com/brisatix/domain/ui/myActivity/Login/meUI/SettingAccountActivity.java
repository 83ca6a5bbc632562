/*
 * Account settings screen that shows the stored phone number and offers changing the phone binding
 * or the password. Both paths open SettingPwdMeActivity and are told apart by the type extra: "1"
 * for the phone path, "2" for the password path. Leaving by the back row or by the hardware back
 * key opens SettingMessageActivity and finishes this one, instead of just returning to the
 * previous screen.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.zalrifen.network.weight.CommomDialog;
import com.brisatix.domain.R;

import org.json.JSONException;

public class SettingAccountActivity extends BaseActivity {

    @BindView(R.id.back_LL)
    LinearLayout backLL;
    @BindView(R.id.upDataPhone)
    LinearLayout upDataPhone;
    @BindView(R.id.upDataPwd)
    LinearLayout upDataPwd;
    @BindView(R.id.phoneTV)
    TextView phoneTV;
    @Override
    protected int getLayoutColor() {
        return 0;
    }
    /**
     * Read from preferences in onCreate and reused in the dialog text, so it holds the value from
     * when the screen was created.
     */
    String phone="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_account);
        ButterKnife.bind(this);
        phone = StringUtil.objectToStr(SPUtils.get(this, "phone", ""));
        phoneTV.setText(phone);
    }

    @Override
    public void success(int requestTag, String operationType, Object result) throws JSONException {

    }

    @OnClick({R.id.back_LL, R.id.upDataPhone, R.id.upDataPwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_LL:
                Intent intent = new Intent(this,SettingMessageActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.upDataPhone:
                // The dialog is a confirm step: its submit button goes on to the phone change, and
                // cancel only dismisses it. commomDialog is effectively final, which lets the
                // listeners below capture it.
                CommomDialog commomDialog = new CommomDialog(this, R.style.dialog, "您目前绑定的手机号为"+phone);
                commomDialog.setTitle("绑定手机号");
                commomDialog.setPositiveButton("修改绑定");
                commomDialog.show();
                commomDialog.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(SettingAccountActivity.this, SettingPwdMeActivity.class);
                        // "1" separates this path from the password path, which sends "2".
                        intent.putExtra("type", "1");
                        startActivity(intent);
                        // Finishing here means coming back from the change screen does not land on
                        // this screen with the old number showing.
                        finish();
                    }
                });
                commomDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commomDialog.dismiss();
                    }
                });
                break;
            case R.id.upDataPwd:
                Intent intent2 = new Intent(this, SettingPwdMeActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                finish();
                break;
                
        }
    }

    @Override
    public void fail(int requestTag, Exception e) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back row: the back key opens SettingMessageActivity and finishes this
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, SettingMessageActivity.class);
            startActivity(intent);
            finish();
        }
        return false;
    }
}
