/*
 * Shows the industry list from the server and returns the choice to the caller with result code
 * 100. With a blank "type" extra it works in single-pick mode, returning the tapped row's id and
 * name; with a non-blank "type" it pre-selects entries and returns every checked industry as JSON.
 * onCreate posts the list request as code 1, success builds the adapter, row taps record the pick,
 * and the start button builds the result.
 */
package com.brisatix.domain.ui.myActivity.Login;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class CheckIndustryActivity extends BaseActivity {
    @BindView(R.id.back_LL)
    LinearLayout backLL;
    @BindView(R.id.myList)
    ListView myList;
    @BindView(R.id.onStart)
    TextView onStart;
     BaseNetWorkMoudle workMoudle;
     private IndustryBean industryBean;
    private CheckIndustryAdpater checkIndustryAdpater;
    /**
     * Extra passed by the caller; whether it is blank chooses between the single- and
     * multi-selection result paths in onClick.
     */
    private String type="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_industry);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(this);
        workMoudle=new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        Intent intent=getIntent();
        if(intent!=null){
           // getStringExtra yields null when the extra is absent; later checks wrap it in
           // objectToStr before trimming.
           type=intent.getStringExtra("type");
        }
        Map<String,String> map=new HashMap<>();
        map.put("user_id",StringUtil.objectToStr(SPUtils.get(this,"loginId","")));
        map.put("access_token",StringUtil.objectToStr(SPUtils.get(this,"accessToken","")));
        // Request code 1; user id and access token are read from shared preferences.
        workMoudle.getCommPost("api/zql/user/industryinfo.do",map,1);
        myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only single-pick mode reads these two fields; the adapter marks the tapped
                // position as well.
                industryId=industryBean.getIndustry_list().get(position).getId();
                industryName=industryBean.getIndustry_list().get(position).getName();
                checkIndustryAdpater.selectImage(position);
                checkIndustryAdpater.notifyDataSetInvalidated();
            }
        });
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int type, String url, Object msg) throws JSONException {
        switch (type){
            case 1:
                industryBean=gson.fromJson(StringUtil.objectToStr(msg),IndustryBean.class);
                // The adapter is built only if Config.getLoginIsState accepts res and msg.
                if(Config.getLoginIsState(industryBean.getRes(),this,industryBean.getMsg())) {
                    checkIndustryAdpater=new CheckIndustryAdpater(industryBean.getIndustry_list(),this);
                    myList.setAdapter(checkIndustryAdpater);
                    if(StringUtil.objectToStr(this.type).trim().length()!=0){
                        //回显数据
                        checkIndustryAdpater.selectType(this.type);
                    }
                }
                break;

        }
    }

    @Override
    public void fail(int type, Exception e) {

    }
    /**
     * Stay null until a row is tapped, so single-pick mode shows the toast until then.
     */
    private String industryId;
    private String industryName;
    @OnClick({R.id.back_LL, R.id.onStart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_LL:
                finish();
                break;
            case R.id.onStart:
                if(StringUtil.objectToStr(type).trim().length()!=0){
                    // checkedMap is a static field on the adapter class, shared by all its
                    // instances. Its keys are read as 0 to size-1 and must match list positions,
                    // since each index is unboxed and used to fetch the industry.
                    Map<Integer,Boolean > integerBooleanMap=CheckIndustryAdpater.checkedMap;
                    List<IndustryBean.IndustryListBean> myId =new ArrayList<>();
                    for(int i=0;i<integerBooleanMap.size();i++){
                        if( integerBooleanMap.get(i)){
                           myId.add(industryBean.getIndustry_list().get(i));
                        }
                    }
                    // For example, with entries 0 and 2 checked, the JSON array holds those two
                    // industries in list order.
                    String s= gson.toJson(myId);
                    Intent intent=new Intent();
                    intent.putExtra("myJson",s);
                    setResult(100,intent);
                    finish();
                }else{
                    if(StringUtil.objectToStr(industryId).trim().length()!=0&&StringUtil.objectToStr(industryName).trim().length()!=0){
                        Intent intent=new Intent();
                        intent.putExtra("industryId",industryId);
                        intent.putExtra("industryName",industryName);
                        setResult(100,intent);
                        finish();
                    }else{
                        StringUtil.myToast(this,"请选择属于行业");
                    }
                }
                break;
        }
    }
}
