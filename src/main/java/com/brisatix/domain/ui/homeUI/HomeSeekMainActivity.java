/*
 * Loads the list of industries from the server and turns it into swipeable tabs, one page per
 * industry plus a leading entry whose id is "all". onCreate sends the request with the stored
 * login id and token. success builds the pager adapter from the answer and the userType extra,
 * then links the tab row to the pager. Until an accepted answer arrives, the pager has no adapter.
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
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Config;
import com.brisatix.domain.R;
import com.brisatix.domain.adapters.myAppAdpater.SimpleFragmentHomePagerAdapter;
import com.brisatix.domain.myBean.IndustryBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class HomeSeekMainActivity extends BaseActivity {

    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.myViewPager)
    ViewPager myViewPager;
    @BindView(R.id.backLL)
    LinearLayout backLL;
    BaseNetWorkMoudle netWorkMoudle;
    private String userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_seek2);

        ButterKnife.bind(this);

        netWorkMoudle = new BaseNetWorkMoudle(this);
        netWorkMoudle.setListener(this);

        // Passed unchanged to the pager adapter, which is built only after the industries arrive.
        userType = StringUtil.objectToStr(getIntent().getStringExtra("userType"));

        Map<String, String> map = new HashMap<>();
        map.put("user_id", StringUtil.objectToStr(SPUtils.get(this, "loginId", "")));
        map.put("access_token", StringUtil.objectToStr(SPUtils.get(this, "accessToken", "")));
        netWorkMoudle.getCommPost("api/zql/user/industryinfo.do", map, 1);

    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {
        switch (requestCode) {
            case 1:
                IndustryBean industryBean = gson.fromJson(StringUtil.objectToStr(o), IndustryBean.class);
                // The tabs are built only when Config.getLoginIsState accepts the res code; the
                // server message is passed along with it.
                if (Config.getLoginIsState(industryBean.getRes(), this, industryBean.getMsg())) {
                    List<IndustryBean.IndustryListBean> industry_list = industryBean.getIndustry_list();
                    IndustryBean.IndustryListBean industryListBean = new IndustryBean.IndustryListBean();
                    industryListBean.setName("全部");
                    industryListBean.setId("all");
                    // Inserting at index 0 shifts every server entry one place to the right, so
                    // tab 0 is the "all" entry and the server's first industry becomes tab 1. The
                    // parsed list must be non-null and modifiable for this insert to work.
                    industry_list.add(0, industryListBean);
                    SimpleFragmentHomePagerAdapter simpleFragmentHomePagerAdapter = new SimpleFragmentHomePagerAdapter(getSupportFragmentManager(), this, industry_list, userType);
                    myViewPager.setAdapter(simpleFragmentHomePagerAdapter);
                    // Keeps one page on each side of the current one alive.
                    myViewPager.setOffscreenPageLimit(1);
                    // setupWithViewPager takes the tab titles from the pager adapter, so it must
                    // come after setAdapter.
                    slidingTabs.setupWithViewPager(myViewPager);
                    slidingTabs.setTabTextColors(Color.parseColor("#000000"), Color.parseColor("#5c94ee"));
                    slidingTabs.setSelectedTabIndicatorColor(Color.parseColor("#5c94ee"));
                    // Scrollable mode lets any number of industries fit in the tab row.
                    slidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);

                }

                break;


        }
    }

    @Override
    public void fail(int requestCode, Exception e) {

    }

    @OnClick(R.id.backLL)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLL:
                finish();
                break;
        }
    }
}
