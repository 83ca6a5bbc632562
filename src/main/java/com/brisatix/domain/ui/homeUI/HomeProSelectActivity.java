/*
 * Shows the details of one record fetched by the id passed in the "idPro" extra. onCreate binds
 * the views and calls initView, which reads the stored login id and token and posts them with the
 * id to the detail endpoint under request code 1. success() parses the reply into
 * homeProjectInfoBean and fills the screen from it. That bean is the state shared with onClick,
 * which uses its contact user id to open HomeCardInfoActivity. fail() does nothing, so a failed
 * request leaves the layout's own text in place.
 */
package com.brisatix.domain.ui.homeUI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.BaseUtils.AppManager;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Config;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.HomeProjectInfoBean;
import com.brisatix.domain.utils.ProJectUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class HomeProSelectActivity extends BaseActivity {
    @BindView(R.id.myBackLL)
    LinearLayout myBackLL;
    @BindView(R.id.titleNameTv)
    TextView titleNameTv;
    @BindView(R.id.myTvDelete)
    TextView myTvDelete;
    @BindView(R.id.fbSj)
    TextView fbSj;
    @BindView(R.id.xmlx)
    TextView xmlx;
    @BindView(R.id.xmmc)
    TextView xmmc;
    @BindView(R.id.hylb)
    TextView hylb;
    @BindView(R.id.xmdq)
    TextView xmdq;
    @BindView(R.id.myTvLine)
    TextView myTvLine;
    @BindView(R.id.moshi_1)
    CheckBox moshi1;
    @BindView(R.id.moshi_2)
    CheckBox moshi2;
    @BindView(R.id.myLLHZ)
    LinearLayout myLLHZ;
    @BindView(R.id.beizhiET)
    TextView beizhiET;
    @BindView(R.id.myFriendHead)
    ImageView myFriendHead;
    @BindView(R.id.myFriendName)
    TextView myFriendName;
    @BindView(R.id.myFriendIncuect)
    TextView myFriendIncuect;
    @BindView(R.id.addFriend)
    TextView addFriend;

    /**
     * Both start empty and are replaced in initView by the values stored under loginId and
     * accessToken, with "" as the default when nothing was saved.
     */
    String userId = "";
    String accessToken = "";
    @BindView(R.id.hangyeLL)
    LinearLayout hangyeLL;
    @BindView(R.id.myLine)
    TextView myLine;

    /**
     * Its results arrive in this activity's success and fail because initView registers the
     * activity as its listener.
     */
    BaseNetWorkMoudle workMoudle;
    private String idPro;
    private HomeProjectInfoBean homeProjectInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_pro_select);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(this);
        initView();
    }




    private void initView() {
        // The two mode checkboxes only display the response's type, so making them unclickable
        // keeps the user from changing them.
        moshi1.setClickable(false);
        moshi2.setClickable(false);
        userId = StringUtil.objectToStr(SPUtils.get(this, "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(this, "accessToken", ""));
        workMoudle=new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        // The id from the extra is sent as the id parameter, and request code 1 ties the reply to
        // the matching case in success.
        idPro=getIntent().getStringExtra("idPro");
        Map<String,String> map=new HashMap<>();
        map.put("user_id",userId);
        map.put("access_token",accessToken);
        map.put("id",idPro);
        workMoudle.getCommPost("api/zql/user/demandinfo.do",map,1);
    }
    @OnClick({R.id.addFriend,R.id.myBackLL})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myBackLL:
                finish();
                break;
            case R.id.addFriend:
                if (homeProjectInfoBean == null) return;
                Intent intent=new Intent(this,HomeCardInfoActivity.class);
                // This needs the detail response to have arrived first. homeProjectInfoBean stays
                // null until success() sets it, and the check above ignores a tap before that.
                intent.putExtra("friendId",homeProjectInfoBean.getContact_user_id());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int returnCode, String url, Object obj) throws JSONException {
        switch (returnCode) {
            case 1:
                // The bean is stored before the res check, so addFriend becomes active even when
                // Config.getLoginIsState rejects the response.
                homeProjectInfoBean =gson.fromJson(StringUtil.objectToStr(obj),HomeProjectInfoBean.class);
                if (Config.getLoginIsState(homeProjectInfoBean.getRes(), this, homeProjectInfoBean.getMsg())){
                    fbSj.setText(homeProjectInfoBean.getPublish_time());
                    // Mode "1" sets the first label, shows myLLHZ and myLine, and ticks moshi1 for
                    // type "1" or moshi2 for any other type. Any other mode hides both views, sets
                    // the second label and leaves the checkboxes as they were.
                    if (homeProjectInfoBean.getMode().equalsIgnoreCase("1")){
                        xmlx.setText("招商项目");
                        myLLHZ.setVisibility(View.VISIBLE);
                        myLine.setVisibility(View.VISIBLE);
                        if (homeProjectInfoBean.getType().equalsIgnoreCase("1")){
                            moshi1.setChecked(true);
                            moshi2.setChecked(false);
                        }else {
                            moshi1.setChecked(false);
                            moshi2.setChecked(true);
                        }
                    }else {
                        myLLHZ.setVisibility(View.GONE);
                        myLine.setVisibility(View.GONE);
                        xmlx.setText("投资意向");
                    }
                    xmmc.setText(StringUtil.objectToStr(homeProjectInfoBean.getName()));
                    // Joins the industry names with "/" and no trailing slash, so names A, B, C
                    // give "A/B/C" and an empty list gives empty text.
                    StringBuffer stringBuffer=new StringBuffer();
                    for (int i=0;i<homeProjectInfoBean.getIndustry_names().size();i++){
                       if (i==homeProjectInfoBean.getIndustry_names().size()-1){
                           stringBuffer.append(homeProjectInfoBean.getIndustry_names().get(i).getName());
                       }else {
                           stringBuffer.append(homeProjectInfoBean.getIndustry_names().get(i).getName()+"/");
                       }
                    }
                    hylb.setText(StringUtil.objectToStr(stringBuffer));
                    // The three parts are joined with "-" whatever their values, so the region
                    // text always holds two dashes.
                    xmdq.setText(StringUtil.objectToStr(homeProjectInfoBean.getProvince_name())+"-"+StringUtil.objectToStr(homeProjectInfoBean.getCity_name())+"-"+StringUtil.objectToStr(homeProjectInfoBean.getArea_name()));
                    beizhiET.setText(StringUtil.objectToStr(homeProjectInfoBean.getNote()));
                    // The stored head image path goes through ProJectUtils.getImagePathURL before
                    // Glide loads it, and Glide.with(this) ties the load to this activity's
                    // lifecycle.
                    Glide.with(this).load(ProJectUtils.getImagePathURL(homeProjectInfoBean.getContact_head_image())).into(myFriendHead);
                    myFriendName.setText(StringUtil.objectToStr(homeProjectInfoBean.getContact_nick_name()));
                    myFriendIncuect.setText(StringUtil.objectToStr(homeProjectInfoBean.getContact_job_home()));
                }
                break;
        }
    }

    /**
     * A failure leaves both the screen and homeProjectInfoBean unchanged.
     */
    @Override
    public void fail(int returnCode, Exception e) {

    }
}
