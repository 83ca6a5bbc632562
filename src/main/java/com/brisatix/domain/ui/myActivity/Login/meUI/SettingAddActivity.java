/*
 * Lets the user choose between two join-approval modes, shown as a pair of check boxes that only
 * the rows around them can change. onCreate sets the starting choice from the "joinState" intent
 * extra and reads the stored login id and access token. Tapping a row updates both boxes, records
 * state "1" or "2", and posts it with type "2" to the setmode endpoint under tag 1. When
 * Config.getLoginIsState accepts the reply, success shows its message and posts an "onresh" event
 * on EventBus.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.BaseUtils.AppManager;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Config;
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.CommandBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class SettingAddActivity extends BaseActivity {
    @BindView(R.id.back_LL)
    LinearLayout backLL;
    @BindView(R.id.yesCheck)
    CheckBox yesCheck;
    @BindView(R.id.YesLL)
    LinearLayout YesLL;
    @BindView(R.id.noCheck)
    CheckBox noCheck;
    @BindView(R.id.NoLL)
    LinearLayout NoLL;
    BaseNetWorkMoudle workMoudle;
    /**
     * state follows the checked box: "1" when yesCheck is checked, "2" when noCheck is checked.
     */
    String userId = "", accessToken = "", state = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_add);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(this);
        // The boxes ignore direct taps, so only the YesLL and NoLL rows change them. Those
        // handlers always set one box and clear the other, which keeps the two boxes exclusive.
        yesCheck.setClickable(false);
        noCheck.setClickable(false);
        // Only "1", compared without case, selects yes; any other value takes the no branch.
        if (getIntent().getStringExtra("joinState").equalsIgnoreCase("1")){
            //需要同意
            yesCheck.setChecked(true);
            noCheck.setChecked(false);
            state = "1";
        }else{
            //不需要同意
            yesCheck.setChecked(false);
            noCheck.setChecked(true);
            state = "2";
        }
        // The activity is its own listener, so replies come back through success or fail with the
        // tag given to getCommPost.
        workMoudle = new BaseNetWorkMoudle(SettingAddActivity.this);
        workMoudle.setListener(SettingAddActivity.this);
        // A missing preference defaults to "" and is sent as that value.
        userId = StringUtil.objectToStr(SPUtils.get(SettingAddActivity.this, "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(SettingAddActivity.this,"accessToken",""));
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int tag, String method, Object json) throws JSONException {
        // This activity issues only tag 1, so other tags fall through and are ignored.
        switch (tag) {
            case 1:
                CommandBean setCheck = gson.fromJson(StringUtil.objectToStr(json), CommandBean.class);
                if (Config.getLoginIsState(setCheck.getRes(), SettingAddActivity.this, setCheck.getMsg())) {
                    StringUtil.myToast(SettingAddActivity.this, setCheck.getMsg());
                    MainActivity.MessageEventUtil messageEventUtil = new MainActivity.MessageEventUtil();
                    messageEventUtil.res = "onresh";
                    EventBus.getDefault().post(messageEventUtil);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void fail(int tag, Exception e) {

    }

    @OnClick({R.id.YesLL, R.id.NoLL,R.id.back_LL})
    public void onClick(View view) {
        // Every tap builds the base request map. The back row finishes the activity and drops the
        // map unused.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("access_token", accessToken);
        map.put("type", "2");
        switch (view.getId()) {
            case R.id.YesLL:
                // The boxes and state change before the request is sent, and nothing here changes
                // them back when the reply arrives.
                yesCheck.setChecked(true);
                noCheck.setChecked(false);
                state = "1";
                map.put("state", "" + state);
                workMoudle.getCommPost("api/zql/user/setmode.do", map, 1);
                break;
            case R.id.NoLL:
                yesCheck.setChecked(false);
                noCheck.setChecked(true);
                state = "2";
                map.put("state", "" + state);
                workMoudle.getCommPost("api/zql/user/setmode.do", map, 1);
                break;
            case R.id.back_LL:
                finish();
                break;
        }
    }
}
