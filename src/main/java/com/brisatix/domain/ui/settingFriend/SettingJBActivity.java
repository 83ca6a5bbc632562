/*
 * Shows the fixed activity_setting_jb layout and registers the activity with AppManager on create.
 * It sends no requests, so the network callbacks required by BaseActivity are left empty.
 */
package com.brisatix.domain.ui.settingFriend;

import android.os.Bundle;

import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.utils.BaseUtils.AppManager;
import com.brisatix.domain.R;

import org.json.JSONException;

public class SettingJBActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_jb);
        AppManager.activirtSelectFinsh(this);
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {

    }

    @Override
    public void fail(int requestCode, Exception e) {

    }
}
