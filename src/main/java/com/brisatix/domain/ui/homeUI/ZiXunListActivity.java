/*
 * Shows a fixed pair of tabs in a pager and makes no network request of its own, so success and
 * fail have nothing to handle. The two title strings go to the pager adapter in order, and the tab
 * row takes its labels from that adapter.
 */
package com.brisatix.domain.ui.homeUI;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrifen.network.BaseActivity;
import com.brisatix.domain.R;
import com.brisatix.domain.adapters.myAppAdpater.SimpleFragmentHomeZXPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ZiXunListActivity extends BaseActivity {
    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.myViewPager)
    ViewPager myViewPager;
    @BindView(R.id.backLL)
    LinearLayout backLL;
    @BindView(R.id.insert_friend)
    LinearLayout insertFriend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_xun_list);
        ButterKnife.bind(this);

        // The order of the strings is the tab order: the first string becomes tab 0.
        List<String> strings=new ArrayList<>();
        strings.add("热点政策");
        strings.add("政策解读");

        SimpleFragmentHomeZXPagerAdapter simpleFragmentHomePagerAdapter = new SimpleFragmentHomeZXPagerAdapter(getSupportFragmentManager(), this, strings);

        myViewPager.setAdapter(simpleFragmentHomePagerAdapter);
        // Keeps the page next to the current one alive, so both pages stay loaded.
        myViewPager.setOffscreenPageLimit(1);
        slidingTabs.setupWithViewPager(myViewPager);
        slidingTabs.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#5c94ee"));
        slidingTabs.setSelectedTabIndicatorColor(Color.parseColor("#5c94ee"));
        // Fixed mode spreads the two tabs across the full width instead of letting the row scroll.
        slidingTabs.setTabMode(TabLayout.MODE_FIXED);
    }

    @OnClick(R.id.backLL)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLL:
                finish();
                break;

        }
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
