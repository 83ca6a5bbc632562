/*
 * Sets whether one friend is saved or dropped through the server's black list endpoints. The
 * intent extra "moren" equal to "1" starts the checkbox checked. The checkbox keeps start in step,
 * and tapping onNext sends the friend's id to the save or drop endpoint under request code 1. An
 * "ok" reply shows a toast. The back row and the back key both reopen ProfileActivity for the same
 * friend and finish this screen.
 */
package com.brisatix.domain.ui.settingFriend;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.LoginImBean;
import com.brisatix.domain.ui.ProfileActivity;
import com.brisatix.domain.ui.myActivity.Login.meUI.HMDListActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class SettingHMDActivity extends BaseActivity {
    @BindView(R.id.back_LL)
    LinearLayout backLL;
    @BindView(R.id.jbLL)
    LinearLayout jbLL;
    @BindView(R.id.newHMDeSetting)
    CheckBox newHMDeSetting;
    @BindView(R.id.onNext)
    TextView onNext;
    BaseNetWorkMoudle workMoudle;
    /**
     * 1 means save and 0 means drop. Toggling the checkbox only changes this field; nothing is
     * sent until onNext is tapped.
     */
    int start = 0;
    private String friendUserId;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_hmd);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The comparison ignores case. A missing extra or any other value leaves the box unchecked
        // and start at 0.
        if (StringUtil.objectToStr(intent.getStringExtra("moren")).equalsIgnoreCase("1")) {
            // The listener is attached later, so this setChecked does not fire it; that is why
            // start is set here directly.
            newHMDeSetting.setChecked(true);
            start = 1;
        } else {
            newHMDeSetting.setChecked(false);
        }
        // The friend id is sent in the request body and passed back to ProfileActivity. It is null
        // if the extra is absent.
        friendUserId = intent.getStringExtra("friend_user_id");
        // The stored login id is appended to each black list URL as the token parameter.
        userId = StringUtil.objectToStr(SPUtils.get(MyApplication.getContext(), "loginId", ""));
        workMoudle = new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        newHMDeSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    start = 1;
                } else {
                    start = 0;
                }
            }
        });
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {
        switch (requestCode) {
            case 1:
                LoginImBean loginImBean = gson.fromJson(StringUtil.objectToStr(o), LoginImBean.class);
                // Only the state is checked. A non-"ok" reply gives no feedback.
                if (loginImBean.getState().equalsIgnoreCase("ok")) {
                    StringUtil.myToast(this, "设置成功");
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void fail(int requestCode, Exception e) {

    }

    @OnClick({R.id.back_LL, R.id.jbLL, R.id.onNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_LL:
                // Instead of just finishing, this reopens the profile with the "identify" extra,
                // so the same friend's profile is shown again.
                Intent intent = new Intent(this, ProfileActivity.class);
                intent.putExtra("identify", friendUserId);
                startActivity(intent);
                finish();
                break;
            case R.id.jbLL:
                // The jbLL screen opens with no extras, and this screen stays underneath it.
                Intent intent1 = new Intent(this, SettingJBActivity.class);
                startActivity(intent1);
                break;
            case R.id.onNext:
                // The body holds a one-element identifiers list with just this friend's id.
                HMDListActivity.Firedny firedny = new HMDListActivity.Firedny();
                List<String> strings = new ArrayList<>();
                strings.add(friendUserId);
                firedny.setIdentifiers(strings);
                String s = gson.toJson(firedny);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
                // Checked means save and unchecked means drop. Both share code 1, so success
                // handles them alike.
                if (start == 1) {
                    workMoudle.getDataBody("https://im.service.example/api2/tim/black/save.htm?token=" + StringUtil.objectToStr(userId), requestBody, 1);
                } else {
                    workMoudle.getDataBody("https://im.service.example/api2/tim/black/drop.htm?token=" + StringUtil.objectToStr(userId), requestBody, 1);
                }
                break;
            default:
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听到返回键按下
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, ProfileActivity.class);
            intent.putExtra("identify", friendUserId);
            startActivity(intent);
            finish();

        }
        return false;
    }

}
