/*
 * Shows the details of one company, chosen by the "companyId" intent extra. onCreate reads the
 * login id and access token from stored preferences and computes a sign over a map holding only
 * company_id. It then posts user_id, access_token, company_id and sign as request 1. success
 * parses the reply into a CompanyInfoBean and, when Config.getLoginIsState passes, copies its
 * fields into the bound text views. Failures are ignored, so the views keep whatever text the
 * layout gives them.
 */
package com.brisatix.domain.ui.homeUI;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.LinearLayout;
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
import com.brisatix.domain.myBean.CompanyInfoBean;
import com.brisatix.domain.utils.ProJectUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 企业详情
 */
public class CompanyInfoActivity extends BaseActivity {

    /**
     * Network helper created in onCreate, with this activity registered as the listener that
     * receives success and fail.
     */
    BaseNetWorkMoudle workMoudle;
    String userId;
    String accessToken;
    /**
     * Taken from the "companyId" extra and used both as input to the sign and as a form field, so
     * the two always carry the same value.
     */
    private String companyId;
    @BindView(R.id.back_LL)
    LinearLayout backLL;
    @BindView(R.id.myCompanyHead)
    TextView myCompanyHead;
    @BindView(R.id.myCompanyName)
    TextView myCompanyName;
    @BindView(R.id.myCompanyUserName)
    TextView myCompanyUserName;
    @BindView(R.id.djjgTV)
    TextView djjgTV;
    @BindView(R.id.jjdzTV)
    TextView jjdzTV;
    @BindView(R.id.jydzTV)
    TextView jydzTV;
    @BindView(R.id.jjfwTV)
    TextView jjfwTV;
    @BindView(R.id.business_status)
    TextView businessStatus;
    @BindView(R.id.reg_number)
    TextView regNumber;
    @BindView(R.id.fa_ren)
    TextView faRen;
    @BindView(R.id.reg_money)
    TextView regMoney;
    @BindView(R.id.issue_time)
    TextView issueTime;
    /**
     * Holds the last parsed reply; it is written only in success.
     */
    CompanyInfoBean companyInfoBean;


    /**
     * A lint annotation marking onCreate as needing API level O; it does not check the device
     * version at run time.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(this);
        workMoudle = new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        userId = StringUtil.objectToStr(SPUtils.get(this, "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(this, "accessToken", ""));
        companyId = StringUtil.objectToStr(getIntent().getStringExtra("companyId"));
        try {
            // The sign is computed from company_id alone, not from the user id or the token. The
            // form map is built separately so the sign is not part of its own input.
            Map<String, String> privateMap = new HashMap<>();
            privateMap.put("company_id", companyId);
            String sign = ProJectUtils.getProjectPrivteKey(privateMap);

            Map<String, String> formMap = new HashMap<>();
            formMap.put("user_id", userId);
            formMap.put("access_token", accessToken);
            formMap.put("company_id", companyId);
            formMap.put("sign", sign);
            workMoudle.getCommPost("api/zql/company/info.do", formMap, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only back_LL is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.back_LL)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_LL:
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
        // Only request code 1 is sent by this screen; any other code falls through the switch with
        // no effect.
        switch (requestCode) {
            case 1:
                companyInfoBean = gson.fromJson(StringUtil.objectToStr(o), CompanyInfoBean.class);
                // Unlike the industry list screen, the res value is passed through objectToStr and
                // the message argument is empty.
                if (Config.getLoginIsState(StringUtil.objectToStr(companyInfoBean.getRes()), this, "")) {
                    // The name is fetched once and reused for the title and its first character.
                    // The empty check below avoids the StringIndexOutOfBoundsException that
                    // substring(0, 1) throws on an empty string; for "Acme" the head shows "A".
                    String companyName = StringUtil.objectToStr(companyInfoBean.getCompany_name());
                    myCompanyName.setText(companyName);
                    // first character of the name serves as the avatar text
                    myCompanyHead.setText(companyName.isEmpty() ? "" : companyName.substring(0, 1));
                    // A fixed label is prepended to the company code; the tax-number line below
                    // does the same, while the other fields are shown bare.
                    myCompanyUserName.setText("机构代码：" + StringUtil.objectToStr(companyInfoBean.getCompany_code()));
                    businessStatus.setText(StringUtil.objectToStr(companyInfoBean.getBusiness_status()));
                    regNumber.setText("纳税人识别号：" + StringUtil.objectToStr(companyInfoBean.getCredit_code()));
                    faRen.setText(StringUtil.objectToStr(companyInfoBean.getFa_ren()));
                    regMoney.setText(StringUtil.objectToStr(companyInfoBean.getReg_money()));
                    issueTime.setText(StringUtil.objectToStr(companyInfoBean.getIssue_time()));
                    djjgTV.setText(StringUtil.objectToStr(companyInfoBean.getReg_org_name()));
                    jjdzTV.setText(StringUtil.objectToStr(companyInfoBean.getCompany_type()));
                    jydzTV.setText(StringUtil.objectToStr(companyInfoBean.getAddress()));
                    jjfwTV.setText(StringUtil.objectToStr(companyInfoBean.getBusiness_desc()));

                }
                break;
        }
    }

    /**
     * Errors are ignored: no message is shown, and the fields keep their layout text.
     */
    @Override
    public void fail(int requestCode, Exception e) {

    }
}
