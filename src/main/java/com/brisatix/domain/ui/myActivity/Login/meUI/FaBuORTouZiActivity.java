/*
 * Shows a screen with two option rows and a finish control, bound through ButterKnife once the
 * layout is set. The finish control and the back key each start MeProJectActivity and then close
 * this screen, so leaving goes to that activity rather than back to whatever opened this one.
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
import com.brisatix.domain.R;

import org.json.JSONException;

public class FaBuORTouZiActivity extends BaseActivity {

    @BindView(R.id.fabuzs_LL)
    LinearLayout fabuzsLL;
    @BindView(R.id.fabuts_LL)
    LinearLayout fabutsLL;
    @BindView(R.id.finshTv)
    TextView finshTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_bu_ortou_zi);
        // Binding must follow setContentView, because the views have to exist before the fields
        // and click handlers can be attached to them.
        ButterKnife.bind(this);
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

    @OnClick({R.id.fabuzs_LL, R.id.finshTv,R.id.fabuts_LL})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fabuzs_LL:


                break;
            case R.id.fabuts_LL:

                break;
            case R.id.finshTv:

                // Starting MeProJectActivity before finish() puts it in this screen's place
                // instead of returning to the caller.
                Intent it=new Intent(this,MeProJectActivity.class);
                startActivity(it);
                finish();

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The back key takes the same route as the finish control.
            Intent it=new Intent(this,MeProJectActivity.class);
            startActivity(it);
            finish();
        }

        return false;
    }


}
