/*
 * Loads a block list into myList and lets the user remove entries from it. onCreate posts a JSON
 * body carrying the stored loginId as token, also sent in the query string, as request 1. Its
 * reply fills datasBeans and the list adapter. Tapping an item's ycUser view sends that row's
 * identifier in a Firedny body as request 2. A successful reply removes the row at the saved pos
 * and refreshes the list.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.BaseUtils.AppManager;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.MyApplication;
import com.brisatix.domain.R;
import com.brisatix.domain.adapters.myAppAdpater.HMDListAdpater;
import com.brisatix.domain.myBean.FiendyBean;
import com.brisatix.domain.ui.myActivity.Login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

/**
 * 私信黑名单列表
 */
public class HMDListActivity extends BaseActivity implements HMDListAdpater.ListItemOnclick {
    @BindView(R.id.back_LL)
    LinearLayout backLL;
    @BindView(R.id.myList)
    ListView myList;
    HMDListAdpater hmdListAdpater;
    BaseNetWorkMoudle workMoudle;
    private String userId;
    private String accessToken;
    /**
     * Set only by a successful request 1 and null before then; the removal path in case 2 relies
     * on it.
     */
    private List<FiendyBean.DatasBean> datasBeans;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hmdlist);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(this);
        workMoudle=new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        userId=StringUtil.objectToStr(SPUtils.get(MyApplication.getContext(), "loginId", ""));
        accessToken=StringUtil.objectToStr(SPUtils.get(MyApplication.getContext(), "accessToken", ""));
        LoginActivity.TIMBean  timBean=new LoginActivity.TIMBean();
        // The token carries the user id, not the access token.
        timBean.token = StringUtil.objectToStr(userId);
        String myJson=gson.toJson(timBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), myJson);
        workMoudle.getDataBody("https://im.app.example/api2/tim/black/list.htm?token="+StringUtil.objectToStr(userId),body,1);
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {
        switch (requestCode){
            case 1:
                FiendyBean  fiendyBean=gson.fromJson(StringUtil.objectToStr(o),FiendyBean.class);
                // On any state other than "ok" no adapter is set and datasBeans stays null.
                if(fiendyBean.getState().equalsIgnoreCase("ok")){
                    datasBeans=fiendyBean.getDatas();
                    // This activity is passed as the item click callback, so ycUser taps reach
                    // ItemOnclickLisent.
                    hmdListAdpater=new HMDListAdpater(datasBeans,this,this);
                    myList.setAdapter(hmdListAdpater);
                }
                break;
            case 2:
                FiendyBean  fbean=gson.fromJson(StringUtil.objectToStr(o),FiendyBean.class);
                if(fbean.getState().equalsIgnoreCase("ok")){
                    // pos is the row saved at the last ycUser click, so it must still point at the
                    // row this reply answers.
                    datasBeans.remove(pos);
                    hmdListAdpater.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void fail(int requestCode, Exception e) {

    }

    @OnClick(R.id.back_LL)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_LL:
                finish();
                break;
        }
    }
    /**
     * Index of the row whose removal is in progress, shared by ItemOnclickLisent and success()
     * case 2.
     */
    int pos;
    @Override
    public void ItemOnclickLisent(int pos, View v) {
        // Only taps on the ycUser child start a removal; clicks on other children are ignored.
        if(v.getId()==R.id.ycUser){
            this.pos=pos;
            Firedny  firedny=new Firedny();
            List<String> idenList=new ArrayList<>();
            idenList.add(datasBeans.get(pos).getIdentifier());
            // Wraps one identifier; Gson writes it as {"identifiers":["<id>"]}.
            firedny.setIdentifiers(idenList);
            String myJson=gson.toJson(firedny);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), myJson);
            workMoudle.getDataBody("https://im.app.example/api2/tim/black/drop.htm?token="+StringUtil.objectToStr(userId),body,2);
        }
    }
    /**
     * Request body for the drop call; Gson serializes its single field as a JSON array of
     * identifiers.
     */
    public static class Firedny{
        /**
         * identifiers : 要移出黑名单的用户标识
         */

        private List<String> identifiers;

        public List<String> getIdentifiers() {
            return identifiers;
        }

        public void setIdentifiers(List<String> identifiers) {
            this.identifiers = identifiers;
        }
    }
}
