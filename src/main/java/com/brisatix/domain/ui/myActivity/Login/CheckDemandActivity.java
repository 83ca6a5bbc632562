/*
 * Lets a logged-in user pick an identity type from one of two server-supplied lists, submits it,
 * then routes to the next screen from the server's reply. onCreate posts the type lookup as
 * request 1; success fills the list with the company entries, and the two tab buttons swap between
 * company and government entries. Tapping a row stores its type in idType, and the next button
 * posts it as request 2, whose reply decides which activity replaces this one. Both replies arrive
 * through success, keyed by the request code passed to getCommPost.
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
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Config;
import com.brisatix.domain.R;
import com.brisatix.domain.adapters.myAppAdpater.MyCheckBaseAdpater;
import com.brisatix.domain.myBean.LoginBean;
import com.brisatix.domain.myBean.UserTypeBean;
import com.brisatix.domain.ui.SplashActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class CheckDemandActivity extends BaseActivity {
    @BindView(R.id.myPro)
    LinearLayout myPro;
    @BindView(R.id.myObj)
    LinearLayout myObj;
    @BindView(R.id.myList)
    ListView myList;
    @BindView(R.id.onNext)
    TextView onNext;
    @BindView(R.id.myProTv)
    TextView myProTv;
    @BindView(R.id.myObjTv)
    TextView myObjTv;
    /**
     * Network helper; this activity registers itself as the listener so replies come back to
     * success and fail.
     */
    BaseNetWorkMoudle workMoudle;
    private UserTypeBean userTypeBean;
    /**
     * Rows currently shown; list positions index into it, so it is rebuilt together with the
     * adapter on every tab switch.
     */
    private List<UserTypeBean.CompanyListBean> companyListBeans;
    private MyCheckBaseAdpater myCheckBaseAdpater;
    /**
     * Type of the last tapped row; while it is empty the next button refuses to submit.
     */
    String idType="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_demand);
        ButterKnife.bind(this);
        workMoudle=new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        Map<String,String> map=new HashMap<>();
        map.put("user_id",StringUtil.objectToStr(SPUtils.get(this,"loginId","")));
        // Request code 1 tags this reply in success; the user id is read from shared preferences
        // under "loginId", falling back to "".
        workMoudle.getCommPost("api/zql/usertype.do",map,1);
        myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from companyListBeans, which matches the adapter currently set, then tells
                // the adapter which position to mark and redraws it.
                idType=companyListBeans.get(position).getType();
                myCheckBaseAdpater.setBagT(position);
                myCheckBaseAdpater.notifyDataSetInvalidated();
            }
        });
    }
    @OnClick({R.id.myPro, R.id.myObj, R.id.onNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myPro:
                // Before the request-1 reply arrives userTypeBean is null, so tab taps are
                // ignored.
                if (userTypeBean == null) return;
                myProTv.setTextColor(getResources().getColor(R.color.white));
                myPro.setBackground(getResources().getDrawable(R.drawable.check_demand_pro));
                myObjTv.setTextColor(getResources().getColor(R.color.z658de2));
                myObj.setBackground(getResources().getDrawable(R.drawable.check_demand_obj));
                // Copies the company entries into a fresh list so the government tab's converted
                // entries are not mixed in.
                companyListBeans=new ArrayList<>();
                for(int i=0;i<userTypeBean.getCompany_list().size();i++){
                    companyListBeans.add(userTypeBean.getCompany_list().get(i));
                }
                myCheckBaseAdpater = new MyCheckBaseAdpater(this, companyListBeans);
                myList.setAdapter(myCheckBaseAdpater);
                break;
            case R.id.myObj:
                if (userTypeBean == null) return;
                myProTv.setTextColor(getResources().getColor(R.color.z658de2));
                myPro.setBackground(getResources().getDrawable(R.drawable.check_demand_obj));
                myObjTv.setTextColor(getResources().getColor(R.color.white));
                myObj.setBackground(getResources().getDrawable(R.drawable.check_demand_pro));
                // Government entries are converted into CompanyListBean, copying only name and
                // type, so the same adapter and the item-click handler can read them.
                companyListBeans=new ArrayList<>();
                for(int i=0;i<userTypeBean.getGovernment_list().size();i++){
                   UserTypeBean.GovernmentListBean governmentListBean=userTypeBean.getGovernment_list().get(i);
                    UserTypeBean.CompanyListBean  companyListBean =new UserTypeBean.CompanyListBean();
                    companyListBean.setName(governmentListBean.getName());
                    companyListBean.setType(governmentListBean.getType());
                   companyListBeans.add(companyListBean);
                }
                myCheckBaseAdpater = new MyCheckBaseAdpater(this, companyListBeans);
                myList.setAdapter(myCheckBaseAdpater);
                break;
            case R.id.onNext:
                // A blank type shows a toast and sends nothing.
                if(StringUtil.objectToStr(idType).trim().length()==0){
                    StringUtil.myToast(this,"请选择您的身份");
                    return;
                }
                Map<String,String> map =new HashMap<>();
                map.put("user_id",StringUtil.objectToStr(SPUtils.get(this,"loginId","")));
                map.put("access_token",StringUtil.objectToStr(SPUtils.get(this,"accessToken","")));
                map.put("type", idType);
                // Request code 2; its reply is handled in the second branch of success.
                workMoudle.getCommPost("api/zql/setusertype.do",map,2);
                break;
        }
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int type, String url, Object msg) throws JSONException {
        Intent intent;
        switch (type){
            case 1:
                // The parsed bean is stored before res is checked, so the tab buttons use it
                // whatever res was.
                userTypeBean=gson.fromJson(StringUtil.objectToStr(msg),UserTypeBean.class);
                // res is compared case-insensitively, so "OK" also passes; otherwise the server's
                // msg is shown as a toast.
                if(userTypeBean.getRes().equalsIgnoreCase("ok")){
                    companyListBeans=new ArrayList<>();
                    for(int i=0;i<userTypeBean.getCompany_list().size();i++){
                        companyListBeans.add(userTypeBean.getCompany_list().get(i));
                    }
                    myCheckBaseAdpater = new MyCheckBaseAdpater(this, companyListBeans);
                    myList.setAdapter(myCheckBaseAdpater);
                }else {
                    StringUtil.myToast(this,StringUtil.objectToStr(userTypeBean.getMsg()));
                }
                break;
            case 2:
                LoginBean loginBean=gson.fromJson(StringUtil.objectToStr(msg),LoginBean.class);
                // Config.getLoginIsState decides from res and msg whether to continue; only then
                // is progress_status examined.
                if (Config.getLoginIsState(loginBean.getRes(),CheckDemandActivity.this, loginBean.getMsg())) {
                    // progress_status routes: "1" opens SettingPwdActivity, "2" and "3" branch on
                    // user_type, "10" returns to SplashActivity, and any other value leaves this
                    // screen open. Each navigation finishes this activity.
                    if(StringUtil.objectToStr(loginBean.getProgress_status()).equalsIgnoreCase("1")){
                        intent=new Intent(CheckDemandActivity.this, SettingPwdActivity.class);
                        startActivity(intent);
                        finish();
                    }else if(StringUtil.objectToStr(loginBean.getProgress_status()).equalsIgnoreCase("2")){
                        intent=null;
                        // user_type "0" restarts this same activity, while "1" or "2" opens
                        // SettingPreActivity with that type and userNum "0"; any other user_type
                        // leaves intent null and nothing happens.
                        if(loginBean.getUser_type().equalsIgnoreCase("0")){
                            intent=new Intent(CheckDemandActivity.this, CheckDemandActivity.class);
                        }else if(loginBean.getUser_type().equalsIgnoreCase("1")||loginBean.getUser_type().equalsIgnoreCase("2")){
                            intent=new Intent(CheckDemandActivity.this, SettingPreActivity.class);
                            intent.putExtra("userType",loginBean.getUser_type());
                            intent.putExtra("userNum","0");
                        }
                        if(intent!=null) {
                            startActivity(intent);
                            finish();
                        }
                    }else if(StringUtil.objectToStr(loginBean.getProgress_status()).equalsIgnoreCase("3")){
                        intent=null;
                        if(loginBean.getUser_type().equalsIgnoreCase("0")){
                            intent=new Intent(CheckDemandActivity.this, CheckDemandActivity.class);
                        }else if(loginBean.getUser_type().equalsIgnoreCase("1")||loginBean.getUser_type().equalsIgnoreCase("2")){
                            intent=new Intent(CheckDemandActivity.this, SettingPreActivity.class);
                            intent.putExtra("userType",loginBean.getUser_type());
                            intent.putExtra("userNum","0");
                        }
                        if(intent!=null) {
                            startActivity(intent);
                            finish();
                        }
                    }else if(StringUtil.objectToStr(loginBean.getProgress_status()).equalsIgnoreCase("10")){
                        intent=new Intent(CheckDemandActivity.this, SplashActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void fail(int type, Exception e) {

    }
}
