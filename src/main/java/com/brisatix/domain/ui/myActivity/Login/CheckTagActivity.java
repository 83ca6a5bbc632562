/*
 * Lets the user pick up to four tags from a list fetched from the server and returns the picks to
 * the caller. onCreate sets up the LabelsView and sends request 1 with the stored login id and
 * token. success turns the reply into labels and preselects every tag whose id matches an entry in
 * the JSON list passed in the tagSelect extra. The start button serializes the selected tag beans
 * to JSON and returns them.
 */
package com.brisatix.domain.ui.myActivity.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.google.gson.reflect.TypeToken;
import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.BaseUtils.AppManager;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Config;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.PreMingPian;
import com.brisatix.domain.myBean.TagsinfoBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class CheckTagActivity extends BaseActivity implements LabelsView.OnLabelSelectChangeListener ,LabelsView.OnLabelClickListener{
    @BindView(R.id.onStart)
    TextView onStart;
    @BindView(R.id.back_LL)
    LinearLayout backLL;
    @BindView(R.id.labels)
    LabelsView labels;
    /**
     * Set up in onCreate with this activity as listener, so each reply comes back in success with
     * the request code passed to getCommPost.
     */
    BaseNetWorkMoudle workMoudle;
    List<TagsinfoBean.TagsListBean>tagsListBeans=new ArrayList<>();
    private TagsinfoBean dataSource;
    List<Integer>selectedListEC;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_tag);
        ButterKnife.bind(this);
        AppManager.activirtSelectFinsh(this);
        workMoudle=new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        labels.setOnLabelSelectChangeListener(this);
        labels.setOnLabelClickListener(this);
        //设置多选模式，最多选4个
        labels.setSelectType(LabelsView.SelectType.MULTI);
        labels.setMaxSelect(4);
        initMobileData();
    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    /**
     * user_id and access_token come from the SPUtils keys loginId and accessToken, which
     * LoginActivity writes after login; both default to an empty string, and the request is sent
     * either way.
     */
    private void initMobileData() {
        Map<String,String>map=new HashMap<>();
        map.put("user_id", StringUtil.objectToStr(SPUtils.get(this,"loginId","")));
        map.put("access_token",StringUtil.objectToStr(SPUtils.get(this,"accessToken","")));
        workMoudle.getCommPost("api/zql/user/tagsinfo.do",map,1);
    }

    @OnClick({R.id.onStart, R.id.back_LL})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_LL:
                finish();
                break;
            case R.id.onStart:
                // The selected items are the TagsListBean objects given to setLabels, so the JSON
                // holds whole beans; for example, two picked tags give a two-element array.
                List<TagsinfoBean.TagsListBean>tagsListBeans=labels.getSelectLabelDatas();
                String s=gson.toJson(tagsListBeans);
                // The result code is 200, so a caller must check for 200 before reading
                // myCheckTag.
                setResult(200,new Intent().putExtra("myCheckTag",s));
                finish();
                break;
        }
    }

    @Override
    public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {

    }
    @Override
    public void onLabelClick(TextView label, Object data, int position) {

    }

    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {
        switch (requestCode){
            case 1:
                // Labels are built only when Config.getLoginIsState accepts the reply's res and
                // msg.
                dataSource=gson.fromJson(StringUtil.objectToStr(o),TagsinfoBean.class);
                if (Config.getLoginIsState(dataSource.getRes(),this,dataSource.getMsg())){
                    List<String>strings=new ArrayList<>();
                    for (int i=0;i<dataSource.getTags_list().size();i++){
                         strings.add(dataSource.getTags_list().get(i).getName());
                    }
                    List<Integer>positions=new ArrayList<>();
                    // Besides giving each label its name, the provider records in positions which
                    // indices should start selected.
                    labels.setLabels(dataSource.getTags_list(), new LabelsView.LabelTextProvider<TagsinfoBean.TagsListBean>() {
                        @Override
                        public CharSequence getLabelText(TextView label, int position, TagsinfoBean.TagsListBean data) {
                            //根据传入的已选标签记录需要选中的位置
                            if (StringUtil.objectToStr(getIntent().getStringExtra("tagSelect")).trim().length()!=0){
                                // The extra is parsed again for every label, and ids are compared
                                // ignoring case; a tag that matches several entries adds its
                                // position more than once.
                                String tagSelect=StringUtil.objectToStr(getIntent().getStringExtra("tagSelect"));
                                Type type = new TypeToken<List<PreMingPian.WorkTagBean>>() {}.getType();
                                List<PreMingPian.WorkTagBean>workTagBeans=gson.fromJson(tagSelect,type);
                                for (int i=0;i<workTagBeans.size();i++){
                                    if (data.getId().equalsIgnoreCase(workTagBeans.get(i).getId())){
                                        positions.add(position);
                                    }
                                }
                                // When a selection was passed in, only the first label gets the
                                // value 1 under the tag_name key.
                                if (position==0){
                                    label.setTag(R.id.tag_name,"1");
                                }
                            }
                            return data.getName();
                        }
                    });
                    // This runs after setLabels, so positions already holds the indices the
                    // provider collected; with no tagSelect extra the list is empty and nothing is
                    // preselected.
                    labels.setSelects(positions);
                }
                break;
        }
    }

    @Override
    public void fail(int requestCode, Exception e) {

    }
}
