/*
 * Hosts a fixed four-tab pager whose pages come from SimpleFragmentPagerAdapter, with a back
 * button and a search entry. The search entry opens KuozhanSeekActivity with the type extra "kz".
 * Nothing here makes network requests, so both network callbacks are empty.
 */
package com.brisatix.domain.ui.myActivity.Login.insertFriend;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.utils.BaseUtils.AppManager;
import com.brisatix.domain.R;
import com.brisatix.domain.adapters.myAppAdpater.SimpleFragmentPagerAdapter;
import com.brisatix.domain.ui.myActivity.Login.seekUI.KuozhanSeekActivity;
import com.brisatix.domain.weight.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class KuoZhanActivity extends BaseActivity {
    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.myViewPager)
    CustomViewPager myViewPager;
    @BindView(R.id.back_LL)
    LinearLayout backLL;
    SimpleFragmentPagerAdapter pagerAdapter;
    @BindView(R.id.seekLL)
    LinearLayout seekLL;

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kuo_zhan);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(this);
        // Tab titles in page order, handed to SimpleFragmentPagerAdapter together with the
        // fragment manager.
        List<String> strings = new ArrayList<>();
        strings.add("推荐");
        strings.add("同事");
        strings.add("同行");
        strings.add("所在地");
        pagerAdapter = new SimpleFragmentPagerAdapter(this.getSupportFragmentManager(), this, strings);
        myViewPager.setAdapter(pagerAdapter);
        myViewPager.setOffscreenPageLimit(1);
        // setupWithViewPager builds the tabs from the pager's adapter, so it has to run after
        // setAdapter. The colour calls that follow style those tabs: grey text when unselected,
        // blue for the selected tab and its indicator.
        slidingTabs.setupWithViewPager(myViewPager);
        slidingTabs.setTabTextColors(Color.parseColor("#484848"), Color.parseColor("#5c94ee"));
        slidingTabs.setSelectedTabIndicatorColor(Color.parseColor("#5c94ee"));
        // MODE_FIXED spreads the four tabs across the width instead of letting them scroll.
        slidingTabs.setTabMode(TabLayout.MODE_FIXED);

    }

    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {

    }

    @Override
    public void fail(int requestCode, Exception exception) {

    }


    @OnClick({R.id.back_LL, R.id.seekLL})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_LL:
                finish();
                break;
            case R.id.seekLL:
                Intent i = new Intent(KuoZhanActivity.this,KuozhanSeekActivity.class);
                i.putExtra("type","kz");
                startActivity(i);
                break;
        }
    }
}
