/*
 * Company-email verification screen. It shows the job name passed in the "JobName" extra, checks
 * the typed address against Android's email pattern, and posts it with the stored user id and
 * access token to the ceidentity endpoint. The reply arrives in success under request code 1. An
 * ok result posts a refresh event on EventBus, opens RenZhangManagerActivity and closes this
 * screen. The back key, the back link and ghRzTV all leave the same way, by opening
 * RenZhangManagerActivity before finishing.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.CommandBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 企业邮箱认证：提交企业邮箱，状态见 user/info.do 的 ce_cemail_status
 */
public class YouXiangRZActivity extends BaseActivity {
    @BindView(R.id.back_LL)
    LinearLayout backLL;
    @BindView(R.id.rzTv)
    TextView rzTv;
    @BindView(R.id.emailEt)
    EditText emailEt;
    @BindView(R.id.ghRzTV)
    TextView ghRzTV;
    @BindView(R.id.commitTV)
    TextView commitTV;
    /**
     * Filled from SPUtils in onCreate; if nothing is stored, the empty default is sent as-is in
     * the request.
     */
    String userId = "";
    String accessToken = "";
    /**
     * Created in onCreate with this activity as listener, so network replies come back to success
     * and fail below.
     */
    BaseNetWorkMoudle workMoudle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_xiang_rz);
        ButterKnife.bind(this);
        // A key missing from SPUtils yields an empty string here rather than stopping the screen.
        userId = StringUtil.objectToStr(SPUtils.get(this, "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(this, "accessToken", ""));
        workMoudle = new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        String JobName = StringUtil.objectToStr(getIntent().getStringExtra("JobName"));
        // For example, JobName "Sales" shows 认证“Sales”.
        rzTv.setText("认证“" + JobName + "”");
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {
        switch (requestCode) {
            case 1:
                // Case 1 matches the request code passed to getCommPost in onClick.
                CommandBean commandBean = gson.fromJson(StringUtil.objectToStr(o), CommandBean.class);
                // Compared ignoring case, so "OK" and "ok" both count as success; any other res
                // shows the server's msg instead.
                if (commandBean.getRes().equalsIgnoreCase("ok")) {
                    StringUtil.myToast(this, "申请成功");
                    MainActivity.MessageEventUtil messageEventUtil = new MainActivity.MessageEventUtil();
                    // Posted to the default EventBus before this screen finishes, so any
                    // subscriber for MessageEventUtil receives res "onresh".
                    messageEventUtil.res = "onresh";
                    EventBus.getDefault().post(messageEventUtil);
                    Intent intent = new Intent(this, RenZhangManagerActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    StringUtil.myToast(this, commandBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void fail(int requestCode, Exception e) {

    }

    @OnClick({R.id.back_LL, R.id.ghRzTV, R.id.commitTV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_LL:
            // Both ids fall through to the same navigation: open RenZhangManagerActivity and
            // finish this screen.
            case R.id.ghRzTV:
                Intent intent = new Intent(this, RenZhangManagerActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.commitTV:
                String email = StringUtil.objectToStr(emailEt.getText()).trim();
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    StringUtil.myToast(this, "请输入正确的企业邮箱");
                    return;
                }
                //与工牌认证同一接口，用 cemail 提交企业邮箱
                Map<String, String> map = new HashMap<>();
                map.put("user_id", userId);
                map.put("access_token", accessToken);
                map.put("cemail", email);
                // Request code 1 routes the reply to case 1 in success.
                workMoudle.getCommPost("api/zql/user/ceidentity.do", map, 1);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also goes to RenZhangManagerActivity, matching back_LL.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, RenZhangManagerActivity.class);
            startActivity(intent);
            finish();
        }
        return false;
    }
}
