/*
 * Certification entry screen whose single button opens RenZhangManagerActivity and finishes
 * itself, so going back from the manager screen does not return here. It makes no network
 * requests, and success and fail are empty.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.utils.BaseUtils.AppManager;
import com.brisatix.domain.R;

import org.json.JSONException;

public class RenZhengActivity extends BaseActivity {

    @BindView(R.id.fbORtz)
    TextView fbORtz;
    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ren_zheng);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(this);
    }

    @Override
    public void success(int requestTag, String operationType, Object result) throws JSONException {

    }

    @OnClick(R.id.fbORtz)
    public void onClick(View view) {
        // Only fbORtz is bound to this handler, so the switch has a single case.
        switch (view.getId()){
            case R.id.fbORtz:
                Intent intent = new Intent(RenZhengActivity.this, RenZhangManagerActivity.class);
                startActivity(intent);
                finish();
                break;

        }

    }

    @Override
    public void fail(int requestTag, Exception e) {

    }
}
