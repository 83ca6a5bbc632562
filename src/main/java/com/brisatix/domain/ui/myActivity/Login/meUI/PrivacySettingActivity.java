/*
 * Privacy settings menu that opens one of three sub-screens or closes on back. Two of the entries
 * pass on a string extra that this activity itself received. The caller must therefore supply
 * joinState and mobile_state for those sub-screens to get values. When an extra is absent,
 * getStringExtra returns null and null is passed on.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.utils.BaseUtils.AppManager;
import com.brisatix.domain.R;

import org.json.JSONException;

public class PrivacySettingActivity extends BaseActivity {

    @BindView(R.id.back_LL)
    LinearLayout backLL;
    @BindView(R.id.myAddYZ)
    LinearLayout myAddYZ;
    @BindView(R.id.myVisPhone)
    LinearLayout myVisPhone;
    @BindView(R.id.myHMD)
    LinearLayout myHMD;
    @Override
    protected int getLayoutColor() {
        return  0;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_setting);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(this);
    }

    @Override
    public void success(int requestTag, String operationType, Object result) throws JSONException {

    }

    @OnClick({R.id.back_LL, R.id.myAddYZ, R.id.myHMD,R.id.myVisPhone})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back_LL:
                finish();
                break;
            case R.id.myAddYZ:
                intent=new Intent(this,SettingAddActivity.class);
                // Passes on the joinState extra unchanged from the intent that started this
                // screen.
                intent.putExtra("joinState",getIntent().getStringExtra("joinState"));
                startActivity(intent);
                break;
            case R.id.myHMD:
                // No extras are sent to the list screen, and this screen stays open underneath it.
                intent=new Intent(this,HMDListActivity.class);
                startActivity(intent);
                break;
            case R.id.myVisPhone:
                intent = new Intent(this,SettingMyInfoActivity.class);
                // Passes on mobile_state from the starting intent in the same way as joinState
                // above.
                intent.putExtra("mobile_state",getIntent().getStringExtra("mobile_state"));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void fail(int requestTag, Exception e) {

    }
}
