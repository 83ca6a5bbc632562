/*
 * Shows the signed-in user's industry list and opens a detail screen for the tapped row. onCreate
 * posts the stored login id and access token to the industry-info endpoint as request 1. When the
 * reply arrives, success parses it into an IndustryBean and, if Config.getLoginIsState returns
 * true, shows its industry list through CheckIndustryAdpater. A row tap reads the id from the same
 * bean by position and passes it to HomeIndustyActivity. The back bar closes the screen, and qfbTv
 * opens MeProJectActivity.
 */
package com.brisatix.domain.ui.homeUI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.brisatix.domain.R;
import com.brisatix.domain.adapters.myAppAdpater.CheckIndustryAdpater;
import com.brisatix.domain.myBean.IndustryBean;
import com.brisatix.domain.ui.myActivity.Login.meUI.MeProJectActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 产业招商
 */
public class CheckIndustryTZorZHActivity extends BaseActivity {

    /**
     * Created in onCreate with this activity as its listener, so replies come back through success
     * and fail.
     */
    BaseNetWorkMoudle workMoudle;
    @BindView(R.id.back_LL)
    LinearLayout backLL;
    @BindView(R.id.myList)
    ListView myList;
    private CheckIndustryAdpater checkIndustryAdpater;
    @BindView(R.id.qfbTv)
    TextView qfbTv;
    private IndustryBean industryBean;
    private String industryName;
    private String industryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_industry_tzor_zh);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(this);
        workMoudle = new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        Map<String,String> map= new HashMap<>();
        // SPUtils.get falls back to an empty default when nothing is stored, and objectToStr turns
        // the stored value into the string sent as user_id.
        map.put("user_id",StringUtil.objectToStr(SPUtils.get(this,"loginId","")));
        map.put("access_token",StringUtil.objectToStr(SPUtils.get(this,"accessToken","")));
        // Request code 1 is the value success checks before it parses the reply as an
        // IndustryBean.
        workMoudle.getCommPost("api/zql/user/industryinfo.do",map,1);
        myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(CheckIndustryTZorZHActivity.this,HomeIndustyActivity.class);
                // Position i indexes the same industry_list that was handed to the adapter, so row
                // i maps to element i. Rows exist only after success has set the adapter, so
                // industryBean has already been assigned by the time a tap can arrive.
                intent.putExtra("industryId",StringUtil.objectToStr(industryBean.getIndustry_list().get(i).getId()));
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {
        if(requestCode==1){
            industryBean = gson.fromJson(StringUtil.objectToStr(o),IndustryBean.class);
            // The adapter is built only when getLoginIsState returns true; otherwise the list
            // stays empty and taps cannot happen.
            if(Config.getLoginIsState(industryBean.getRes(),this,industryBean.getMsg())){
                checkIndustryAdpater = new CheckIndustryAdpater(industryBean.getIndustry_list(),this);
                myList.setAdapter(checkIndustryAdpater);
            }
        }
    }

    /**
     * Failures are ignored: the list stays empty and nothing retries the request.
     */
    @Override
    public void fail(int requestCode, Exception e) {

    }

    @OnClick({R.id.back_LL, R.id.qfbTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_LL:
                finish();
                break;
            case R.id.qfbTv:
                Intent intent = new Intent(CheckIndustryTZorZHActivity.this, MeProJectActivity.class);
                startActivity(intent);
                break;
        }
    }
}
