/*
 * Shows the user's review status for two certifications and opens the matching submission screen.
 * onCreate reads the user info JSON cached in shared preferences under userInfoBean, parses it
 * with gson into myUserInfoBean, and turns both status codes into labels through getSHString.
 * onClick reuses that same snapshot: status 0 or 3 opens the submission screen and finishes this
 * one, while 1 and 2 only show a toast. The snapshot is not reloaded while the screen is open, so
 * labels and branching reflect the cache as it was at creation.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.utils.BaseUtils.AppManager;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.MyUserInfoBean;

import org.json.JSONException;

public class RenZhangManagerActivity extends BaseActivity {

    @BindView(R.id.back_LL)
    LinearLayout backLL;
    @BindView(R.id.qyyxrz)
    LinearLayout qyyxrz;
    @BindView(R.id.gprz)
    LinearLayout gprz;
    @BindView(R.id.rzTv)
    TextView rzTv;
    @BindView(R.id.qyTV)
    TextView qyTV;
    @BindView(R.id.mpTv)
    TextView mpTv;
    private MyUserInfoBean myUserInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ren_zhang_manager);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(this);
        String userInfoBean = StringUtil.objectToStr(SPUtils.get(this, "userInfoBean", ""));
        myUserInfoBean = gson.fromJson(userInfoBean, MyUserInfoBean.class);
        // The label puts the job_home value in Chinese quotes after the word for certify. String
        // concatenation turns a null value into the text null.
        rzTv.setText("认证“" + myUserInfoBean.getJob_home() + "”");
        qyTV.setText(getSHString(myUserInfoBean.getCe_cemail_status()));
        mpTv.setText(getSHString(myUserInfoBean.getCe_wkvoucher_status()));
    }

    /**
     * Maps a review status code to a label: 0 "certify", 1 "pending review", 2 "approved", 3
     * "rejected". Any other code falls through the switch and yields an empty string, so the text
     * view shows blank.
     */
    public String getSHString(int num) {

        String strCert_status = "";
        switch (num) {
            case 0:
                strCert_status = "认证";
                break;
            case 1:
                strCert_status = "待审核";
                break;
            case 2:
                strCert_status = "审核通过";
                break;

            case 3:
                strCert_status = "审核不通过";
                break;
        }

        return strCert_status;

    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int requestTag, String operationType, Object result) throws JSONException {

    }

    @OnClick({R.id.back_LL, R.id.qyyxrz, R.id.gprz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_LL:
                finish();
                break;
            case R.id.gprz:
                // Codes 0 and 3 both allow a new submission and pass the job name through
                // objectToStr, so a null job name becomes whatever that helper returns. This
                // screen is finished so it is not left under the submission screen.
                if (myUserInfoBean.getCe_wkvoucher_status() == 0) {
                    Intent intent = new Intent(this, GongPaiRZActivity.class);
                    intent.putExtra("JobName",StringUtil.objectToStr( myUserInfoBean.getJob_home()));
                    startActivity(intent);
                    finish();
                } else if (myUserInfoBean.getCe_wkvoucher_status() == 1) {
                    // While a review is pending, edits are refused: only a toast is shown and the
                    // screen stays open.
                    StringUtil.myToast(this, "当前待审核，不可进行修改");
                } else if (myUserInfoBean.getCe_wkvoucher_status() == 2) {
                    // An approved status also just toasts; there is nothing to resubmit.
                    StringUtil.myToast(this, "审核通过");
                } else if (myUserInfoBean.getCe_wkvoucher_status() == 3) {
                    Intent intent = new Intent(this, GongPaiRZActivity.class);
                    intent.putExtra("JobName",StringUtil.objectToStr( myUserInfoBean.getJob_home()));
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.qyyxrz:
                // Same branching as the gprz case, keyed on the email status code instead.
                if (myUserInfoBean.getCe_cemail_status() == 0) {
                    Intent intent = new Intent(this, YouXiangRZActivity.class);
                    intent.putExtra("JobName",StringUtil.objectToStr( myUserInfoBean.getJob_home()));
                    startActivity(intent);
                    finish();
                } else if (myUserInfoBean.getCe_cemail_status() == 1) {
                    StringUtil.myToast(this, "当前待审核，不可进行修改");
                } else if (myUserInfoBean.getCe_cemail_status() == 2) {
                    StringUtil.myToast(this, "审核通过");
                } else if (myUserInfoBean.getCe_cemail_status() == 3) {
                    Intent intent = new Intent(this, YouXiangRZActivity.class);
                    startActivity(intent);
                    finish();
                }

                break;
        }
    }

    @Override
    public void fail(int requestTag, Exception e) {

    }
}
