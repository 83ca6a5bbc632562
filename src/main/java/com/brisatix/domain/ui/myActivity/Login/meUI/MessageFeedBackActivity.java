/*
 * Feedback screen that posts the typed message and phone number to the advice endpoint. onCreate
 * loads the login id and access token from shared preferences and creates the network module with
 * this activity as listener. It also keeps a live character count under the text box. Tapping send
 * posts a form with request tag 1, and the module reports back through success, which toasts and
 * closes the screen only when Config.getLoginIsState accepts the response code. Failures reach
 * fail, which does nothing.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.BaseUtils.AppManager;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Config;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.CommandBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class MessageFeedBackActivity extends BaseActivity {

    @BindView(R.id.back_LL)
    LinearLayout backLL;
    @BindView(R.id.edMessage)
    EditText edMessage;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.messageSize)
    TextView messageSize;
    @BindView(R.id.sendMessage)
    TextView sendMessage;
    /**
     * Filled in onCreate from the stored login values and sent with every feedback request.
     */
    String userId = "";
    String accessToken = "";
    BaseNetWorkMoudle workMoudle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_feed_back);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(this);
        userId = StringUtil.objectToStr(SPUtils.get(this, "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(this, "accessToken", ""));
        workMoudle = new BaseNetWorkMoudle(this);
        // Registering this activity as listener is what routes responses to success and fail
        // below.
        workMoudle.setListener(this);
        edMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the full current length over 500, so typing 12 characters
                // shows "12/500".
                messageSize.setText(StringUtil.objectToStr(edMessage.getText()).length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int requestTag, String operationType, Object result) throws JSONException {
        // Tag 1 matches the tag given to the send request in onClick, so only feedback responses
        // are handled here.
        if (requestTag == 1) {
            CommandBean commandBean = gson.fromJson(StringUtil.objectToStr(result), CommandBean.class);
            if (Config.getLoginIsState(commandBean.getRes(), this, commandBean.getMsg())) {
                StringUtil.myToast(this, "提交成功");
                finish();
            }
        }
    }

    @OnClick({R.id.back_LL, R.id.sendMessage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_LL:
                finish();
                break;
            case R.id.sendMessage:
                // A message made only of spaces counts as empty: nothing is sent and nothing is
                // shown.
                if (StringUtil.objectToStr(edMessage.getText()).trim().length() == 0) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("user_id", userId);
                map.put("access_token", accessToken);
                map.put("mobile", StringUtil.objectToStr(phone.getText()));
                // The content is sent as typed, without the trim used in the check above.
                map.put("content", StringUtil.objectToStr(edMessage.getText()));
                // The response is delivered to success with tag 1.
                workMoudle.getCommPost("api/zql/user/advice.do", map, 1);
                break;
        }
    }

    @Override
    public void fail(int requestTag, Exception e) {
    }
}
