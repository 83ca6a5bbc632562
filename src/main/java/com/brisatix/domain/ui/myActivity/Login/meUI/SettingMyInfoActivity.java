/*
 * Lets the user pick one of three modes by tapping the haoyouLL, suoyouLL or tongshiLL rows, then
 * submit it to the server. onCreate reads the saved login id and token from SPUtils and preselects
 * a box from the intent's mobile_state. onClick keeps the three CheckBoxes mutually exclusive and
 * records the choice in state. Tapping onNext posts state with request code 1, and success handles
 * that reply: when it succeeds it posts a MessageEventUtil on EventBus and closes the screen.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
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
import com.brisatix.domain.MainActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.CommandBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class SettingMyInfoActivity extends BaseActivity {

    @BindView(R.id.back_LL)
    LinearLayout backLL;
    @BindView(R.id.myTitleLL)
    LinearLayout myTitleLL;
    @BindView(R.id.haoyou)
    CheckBox haoyou;
    @BindView(R.id.tongshi)
    CheckBox tongshi;
    @BindView(R.id.suoyou)
    CheckBox suoyou;
    @BindView(R.id.onNext)
    TextView onNext;
    @BindView(R.id.haoyouLL)
    LinearLayout haoyouLL;
    @BindView(R.id.tongshiLL)
    LinearLayout tongshiLL;
    @BindView(R.id.suoyouLL)
    LinearLayout suoyouLL;
    /**
     * Login id read from the SPUtils key loginId in onCreate, with an empty-string default when
     * nothing is saved; it is sent as user_id.
     */
    String userId;
    /**
     * Token read from the SPUtils key accessToken, with an empty-string default; it is sent as
     * access_token.
     */
    String accessToken;
    /**
     * Set to 1, 2 or 3 from the intent's mobile_state or by a row tap. With neither it stays -1,
     * and that is the value onNext sends.
     */
    private int state =-1;

    /**
     * Created in onCreate with this activity as listener, so each reply comes back through success
     * or fail with the request code given to getCommPost.
     */
    BaseNetWorkMoudle workMoudle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_my_info);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(this);
        workMoudle=new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        userId= StringUtil.objectToStr(SPUtils.get(this,"loginId",""));
        accessToken= StringUtil.objectToStr(SPUtils.get(this,"accessToken",""));
        // The boxes ignore taps themselves, so they change only through the row handlers and the
        // intent code, which keeps them in step with state.
        haoyou.setClickable(false);
        tongshi.setClickable(false);
        suoyou.setClickable(false);
        // The intent code uses the same mapping as onClick (1 haoyou, 2 suoyou, 3 tongshi). It
        // sets the boxes and state. Any other value leaves all boxes as the layout has them.
        if(getIntent().getStringExtra("mobile_state").equalsIgnoreCase("1")){
            haoyou.setChecked(true);
            tongshi.setChecked(false);
            suoyou.setChecked(false);
            state=1;
        }else if(getIntent().getStringExtra("mobile_state").equalsIgnoreCase("2")){
            haoyou.setChecked(false);
            tongshi.setChecked(false);
            suoyou.setChecked(true);
            state=2;

        }else if(getIntent().getStringExtra("mobile_state").equalsIgnoreCase("3")){
            haoyou.setChecked(false);
            tongshi.setChecked(true);
            suoyou.setChecked(false);
            state=3;
        }
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int requestCode, String url, Object o)  throws JSONException {
        switch (requestCode){
            case 1:
                // Request code 1 is the setmode.do call from onNext. The reply is parsed as a
                // CommandBean, and Config.getLoginIsState decides from its res and msg whether the
                // reply counts as success.
                CommandBean commandBean=gson.fromJson(StringUtil.objectToStr(o),CommandBean.class);
                if(Config.getLoginIsState(commandBean.getRes(),this,commandBean.getMsg())){
                    MainActivity.MessageEventUtil messageEventUtil=new MainActivity.MessageEventUtil();
                    // The event is posted with res set to onresh before the toast is shown and the
                    // screen finishes.
                    messageEventUtil.res="onresh";
                    EventBus.getDefault().post(messageEventUtil);
                    StringUtil.myToast(this,commandBean.getMsg());
                    finish();
                }
                break;
        }
    }

    /**
     * Failures are ignored: no message is shown, the screen stays open and state keeps its value.
     */
    @Override
    public void fail(int requestCode, Exception e) {

    }

    @OnClick({R.id.back_LL, R.id.haoyouLL, R.id.onNext, R.id.suoyouLL, R.id.tongshiLL})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_LL:
                finish();
                break;
            // Each row case checks its own box and clears the other two, so exactly one box is
            // checked after any row tap.
            case R.id.haoyouLL:
                haoyou.setChecked(true);
                tongshi.setChecked(false);
                suoyou.setChecked(false);
                state=1;
                break;
            case R.id.onNext:
                Map<String,String>map=new HashMap<>();
                map.put("user_id",userId);
                map.put("access_token",accessToken);
                // type is always the fixed string 1 here, whatever mode is chosen.
                map.put("type","1");
                // Sent as a decimal string, for example "2" after a suoyou tap or "-1" with no
                // tap and no saved mode.
                map.put("state",state+"");
                // Request code 1 routes the reply to case 1 of success. The request is sent even
                // while state is still -1.
                workMoudle.getCommPost("api/zql/user/setmode.do",map,1);
                break;
            case R.id.suoyouLL:
                haoyou.setChecked(false);
                tongshi.setChecked(false);
                suoyou.setChecked(true);
                state=2;
                break;
            case R.id.tongshiLL:
                tongshi.setChecked(true);
                haoyou.setChecked(false);
                suoyou.setChecked(false);
                state=3;
                break;
        }
    }

}
