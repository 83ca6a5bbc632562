/*
 * Form for adding, editing or viewing an entry, where the intent extra titleName picks the mode:
 * "1" shows the two mode checkboxes and sends a type, and any other value hides them and relabels
 * the industry and region headings. When the intent carries myBundle, onCreate posts a detail
 * request with code 2, and its reply in success fills the form and sets projectInfo; if mySelect
 * is also present, every input is locked. Industries come back from CheckIndustryActivity through
 * onActivityResult into beanOnes, and the region comes from a city wheel that fills the three id
 * fields. Submit posts to the edit endpoint when projectInfo is set and to the add endpoint
 * otherwise; submit and delete both use code 1, whose successful reply moves on to
 * MeProJectActivity.
 */
package com.brisatix.domain.ui.myActivity.Login.meUI;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Config;
import com.brisatix.domain.R;
import com.brisatix.domain.myBean.CommandBean;
import com.brisatix.domain.myBean.IndustryBean;
import com.brisatix.domain.myBean.ProjectInfo;
import com.brisatix.domain.ui.myActivity.Login.CheckIndustryActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class FaBuZhaoShangActivity extends BaseActivity {
    @BindView(R.id.projectName)
    EditText projectName;
    @BindView(R.id.diquLL)
    LinearLayout diquLL;
    @BindView(R.id.moshi_1)
    CheckBox moshi1;
    @BindView(R.id.moshi_2)
    CheckBox moshi2;
    @BindView(R.id.beizhiET)
    EditText beizhiET;
    @BindView(R.id.hyTV)
    TextView hyTV;
    @BindView(R.id.xmdqTV)
    TextView xmdqTV;
    @BindView(R.id.myBackLL)
    LinearLayout myBackLL;
    @BindView(R.id.titleNameTv)
    TextView titleNameTv;
    @BindView(R.id.onNext)
    TextView onNext;
    @BindView(R.id.myLLHZ)
    LinearLayout myLLHZ;
    @BindView(R.id.myTvLine)
    TextView myTvLine;
    @BindView(R.id.hangyeLL)
    LinearLayout hangyeLL;
    @BindView(R.id.myTvDelete)
    TextView myTvDelete;

    @BindView(R.id.hylbTV)
    TextView hylbTV;
    @BindView(R.id.xmdqTV_ME)
    TextView xmdqTV_ME;


    /**
     * Created in onCreate with this activity as its listener, so replies come back to success or
     * fail keyed by the code passed to getCommPost.
     */
    BaseNetWorkMoudle workMoudle;
    /**
     * Holds "1" or "2" to match the two mode checkboxes. An edit sets it from the loaded project,
     * a tap on a box changes it, and it is sent only when titleName is "1".
     */
    String type = "1";
    /**
     * Mode from the intent extra, compared against "1" and also sent unchanged as the "mode"
     * parameter on submit.
     */
    private String titleName;
    /**
     * Read from SPUtils under loginId and accessToken in onCreate and put into the detail, delete,
     * add and edit requests alike.
     */
    String userId = "";
    String accessToken = "";

    /**
     * Industries picked in CheckIndustryActivity; it stays empty until a pick comes back, and on
     * an edit that means the loaded industry_names are sent again unchanged.
     */
    private List<IndustryBean.IndustryListBean> beanOnes = new ArrayList<>();
    /**
     * Holds the picker's raw JSON after a pick, and is then overwritten by the industry JSON built
     * on submit.
     */
    private String myJson;

    /**
     * Province-city-district wheel, so onSelected can receive all three levels.
     */
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;

    /**
     * Where the wheel starts; these names never reach the region id fields unless the user
     * confirms a pick.
     */
    String defaultProvinceName = "北京";
    String defaultCityName = "北京";
    String defaultDistrict = "东城区";
    String default_status = "";
    /**
     * Set from the detail reply; while it is non-null, delete can run and submit edits instead of
     * adding.
     */
    private ProjectInfo projectInfo;

    /**
     * Filled by the wheel. An edit loads only the ids from the detail reply, so the names stay
     * null until the user picks again, and submit sends only the ids.
     */
    String province_name, city_name, area_name;
    String province_id, city_id, area_id;

    /**
     * Shape that gson writes into industry_names, one object with id and name keys for each picked
     * industry.
     */
    class hylb {
        String id;
        String name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_bu_zhao_shang);
        ButterKnife.bind(this);

        // The listener must be set before any request goes out, so that replies reach this
        // activity.
        workMoudle = new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        userId = StringUtil.objectToStr(SPUtils.get(FaBuZhaoShangActivity.this, "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(FaBuZhaoShangActivity.this, "accessToken", ""));
        Intent intent = getIntent();
        titleName = intent.getStringExtra("titleName");


        // Mode "1" keeps the checkbox row and its divider visible; other values hide both and
        // change the two field headings.
        if (titleName.trim().equalsIgnoreCase("1")) {
            titleNameTv.setText("发布招商项目");
            /*如果招商项目，则需要招商类型*/
            myLLHZ.setVisibility(View.VISIBLE);
            myTvLine.setVisibility(View.VISIBLE);

        } else {
            /*投资意向*/
            titleNameTv.setText("发布投资意向");
            myLLHZ.setVisibility(View.GONE);
            myTvLine.setVisibility(View.GONE);

            hylbTV.setText("意向行业");
            xmdqTV_ME.setText("意向地区");
        }

        /*点击招商投资，进入到已发布完毕，在进入到这个界面上*/
        String myBundle = StringUtil.objectToStr(intent.getStringExtra("myBundle"));
        String mySelect = StringUtil.objectToStr(intent.getStringExtra("mySelect"));

        // myBundle holds the id of an existing entry. When it is present, the form is loaded from
        // the server; with mySelect also present, delete and submit are hidden and input is
        // locked, and otherwise delete is shown and submit is relabelled for editing.
        if (myBundle.trim().length() != 0) {
            if (mySelect.trim().length() != 0) {
                myTvDelete.setVisibility(View.GONE);
                onNext.setVisibility(View.GONE);

                // Removing the key listener stops typing while the loaded text stays visible.
                projectName.setKeyListener(null);
                hangyeLL.setOnClickListener(null);
                diquLL.setOnClickListener(null);
                moshi1.setClickable(false);
                moshi2.setClickable(false);
                beizhiET.setKeyListener(null);

            } else {
                myTvDelete.setVisibility(View.VISIBLE);
                onNext.setText("修改并提交");
            }

            Map<String, String> map = new HashMap<>();
            map.put("user_id", userId);
            map.put("access_token", accessToken);
            map.put("id", StringUtil.objectToStr(intent.getStringExtra("myBundle")));
            // Code 2 sends the reply to the detail branch of success, which fills the fields.
            workMoudle.getCommPost("api/zql/user/demandinfo.do", map, 2);


        }


    }

    @Override
    protected int getLayoutColor() {
        return 0;
    }


    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {
        // Code 1 covers the add, edit and delete replies; code 2 is the detail load.
        switch (requestCode) {
            case 1:

                CommandBean commandBean = gson.fromJson(StringUtil.objectToStr(o), CommandBean.class);

                // Only a true result from Config.getLoginIsState for the reply's res and msg moves
                // on to MeProJectActivity and closes this screen.
                boolean res = Config.getLoginIsState(commandBean.getRes(), this, commandBean.getMsg());
                if (res == true) {
                    Intent intent = new Intent(FaBuZhaoShangActivity.this, MeProJectActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;


            case 2:
                // Stored before the result check, so from here on submit and delete treat the
                // screen as an edit.
                projectInfo = gson.fromJson(StringUtil.objectToStr(o), ProjectInfo.class);
                boolean resIs02 = Config.getLoginIsState(projectInfo.getRes(), this, projectInfo.getMsg());
                if (resIs02 == true) {

                    projectName.setText(projectInfo.getName());

                    // Each name is followed by a slash, so A and B give "A/B/", the same format
                    // onActivityResult uses.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i1 = 0; i1 < projectInfo.getIndustry_names().size(); i1++) {
                        stringBuffer.append(projectInfo.getIndustry_names().get(i1).getName() + "/");

                    }
                    hyTV.setText(stringBuffer);

                    xmdqTV.setText(projectInfo.getProvince_name() + "-" + projectInfo.getCity_name() + "-" + projectInfo.getArea_name());

                    beizhiET.setText(projectInfo.getNote());

                    // Only the ids are copied, since they are what submit sends; the region text
                    // in xmdqTV is set from the loaded names just above.
                    province_id = projectInfo.getProvince_id();
                    city_id = projectInfo.getCity_id();
                    area_id = projectInfo.getArea_id();

                    // The checkboxes and type are restored only in mode "1"; a loaded type other
                    // than "1" checks the second box.
                    if (titleName.equalsIgnoreCase("1")) {
                        if (projectInfo.getType().equalsIgnoreCase("1")) {
                            moshi1.setChecked(true);
                            moshi2.setChecked(false);
                            type = "1";

                        } else {
                            moshi2.setChecked(true);
                            moshi1.setChecked(false);
                            type = "2";
                        }
                    }


                }

                break;


        }


    }

    @Override
    public void fail(int requestCode, Exception e) {

    }

    @OnClick({R.id.hangyeLL, R.id.diquLL, R.id.moshi_1, R.id.moshi_2, R.id.myBackLL, R.id.onNext, R.id.myTvDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            /*获取行业类别*/
            case R.id.hangyeLL:
                // onActivityResult reads the chosen industries only for request code 100; the
                // picker is handed the extra type "1".
                Intent intent = new Intent(FaBuZhaoShangActivity.this, CheckIndustryActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 100);

                break;
            /*获取地区*/
            case R.id.diquLL:
                wheel();

                break;


            case R.id.moshi_1:

                // The two boxes behave as a pair: a tap checks one, clears the other and sets type
                // to match the checked box.
                moshi1.setChecked(true);
                moshi2.setChecked(false);
                type = "1";
                break;
            case R.id.moshi_2:
                moshi1.setChecked(false);
                moshi2.setChecked(true);
                type = "2";
                break;


            case R.id.myBackLL:

                // Opened from a published entry (mySelect set), the screen just closes back to its
                // caller; otherwise it starts MeProJectActivity first.
                Intent intent2 = getIntent();
                /*已经发布完项目中的进入的*/
                String mySelect = StringUtil.objectToStr(intent2.getStringExtra("mySelect"));
                if (mySelect.trim().length() != 0) {
                    finish();

                } else {
                    Intent it = new Intent(FaBuZhaoShangActivity.this, MeProJectActivity.class);
                    startActivity(it);
                    finish();
                }

                break;

            case R.id.myTvDelete:
                // Delete needs the id of the loaded entry, so it does nothing until the detail
                // reply has set projectInfo.
                if (projectInfo == null) return;

                Map<String, String> map4 = new HashMap<>();
                map4.put("user_id", userId);
                map4.put("access_token", accessToken);
                map4.put("id", projectInfo.getId());
                // Code 1 means that a successful delete also goes on to MeProJectActivity through
                // success.
                workMoudle.getCommPost("api/zql/user/demanddelete.do", map4, 1);
                break;


            /*下一步*/
            case R.id.onNext:
                //判断是否填写完整

                String nameText = StringUtil.objectToStr(projectName.getText());
                // Industry and region are checked through their display text, which is filled only
                // by a pick or by the detail load.
                String industryText = StringUtil.objectToStr(hyTV.getText());
                String regionText = StringUtil.objectToStr(xmdqTV.getText());

                // Name, industry text and region text must all be non-blank; the note and the type
                // may be left as they are.
                if (nameText.trim().length() != 0 && industryText.trim().length() != 0 && regionText.trim().length() != 0) {

                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", userId);
                    map.put("access_token", accessToken);
                    map.put("mode", titleName);
                    map.put("name", StringUtil.objectToStr(projectName.getText()));


                    // On an edit, a fresh pick in beanOnes takes priority; with no pick, the
                    // loaded industry_names list is serialized back as it was.
                    if (projectInfo != null) {

                        if (beanOnes.size() != 0) {
                            List<hylb> lists = new ArrayList<>();
                            for (int i = 0; i < beanOnes.size(); i++) {
                                hylb myBen = new hylb();
                                myBen.id = beanOnes.get(i).getId();
                                myBen.name = beanOnes.get(i).getName();
                                lists.add(myBen);

                            }
                            myJson = gson.toJson(lists);

                        } else {
                            myJson = gson.toJson(projectInfo.getIndustry_names());
                        }

                        map.put("industry_names", myJson);


                    } else {
                        // A new entry always builds its industry list from beanOnes, because there
                        // is no loaded list to fall back on.
                        List<hylb> lists = new ArrayList<>();
                        for (int i = 0; i < beanOnes.size(); i++) {
                            hylb myBen = new hylb();
                            myBen.id = beanOnes.get(i).getId();
                            myBen.name = beanOnes.get(i).getName();
                            lists.add(myBen);
                        }
                        myJson = gson.toJson(lists);
                        map.put("industry_names", myJson);


                    }


                    // These ids come from the wheel or from the loaded entry.
                    map.put("province_id", province_id);
                    map.put("city_id", city_id);
                    map.put("area_id", area_id);


                    // type goes out only in mode "1", the mode in which the checkbox row is shown.
                    if (titleName.trim().equalsIgnoreCase("1")) {
                        map.put("type", type);
                    }

                    map.put("note", StringUtil.objectToStr(beizhiET.getText()));

                    // The loaded entry's id selects the edit endpoint; without it, the entry is
                    // added.
                    if (projectInfo != null) {
                        map.put("id", projectInfo.getId());
                        workMoudle.getCommPost("api/zql/user/demandedit.do", map, 1);
                    } else {
                        workMoudle.getCommPost("api/zql/user/demandadd.do", map, 1);
                    }


                } else {
                    StringUtil.myToast(this, "请填写，完整信息");
                }


                break;


        }
    }


    /**
     * Sets up the shared CityPickerView, starting at the default province, city and district, and
     * shows it; a confirmed pick writes the region names, ids and display text.
     */
    private void wheel() {
        //show picker
        int visibleItems = 3;
        boolean isShowBg = false;
        boolean isProvinceCyclic = false;
        boolean isCityCyclic = false;
        boolean isDistrictCyclic = false;

        CityConfig cityConfig = new CityConfig.Builder(this)
                .title("选择城市")
                .titleTextSize(18)
                .titleTextColor("#585858")
                .titleBackgroundColor("#ffffff")
                .confirTextColor("#585858")
                .confirmText("确定")
                .confirmTextSize(16)
                .cancelTextColor("#585858")
                .cancelText("取消")
                .cancelTextSize(16)
                .setCityWheelType(mWheelType)
                .showBackground(isShowBg)
                .visibleItemsCount(visibleItems)
                .province(defaultProvinceName)
                .city(defaultCityName)
                .district(defaultDistrict)
                .provinceCyclic(isProvinceCyclic)
                .cityCyclic(isCityCyclic)
                .districtCyclic(isDistrictCyclic)
                .setCityWheelType(mWheelType)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .build();


        // The picker is one shared instance, so its config and listener are set again each time it
        // opens, to point at this screen.
        CityPickerView.getInstance().setConfig(cityConfig);

        CityPickerView.getInstance().setOnCityItemClickListener(new OnCityItemClickListener() {

            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                StringBuilder sb = new StringBuilder();
                sb.append("选择的结果：\n");
                // Each level is copied only when non-null, so a missing level keeps its earlier
                // name and id; for example, a null district after an earlier pick leaves the old
                // area shown and sent.
                if (province != null) {
                    province_name = province.getName();
                    province_id = province.getId();

                }
                if (city != null) {
                    city_name = city.getName();
                    city_id = city.getId();
                }
                if (district != null) {
                    area_name = district.getName();
                    area_id = district.getId();
                    /*省id，市id，区id*/

                }
                // A level that has never been picked appears as "null" in this text.
                xmdqTV.setText(province_name + "-" + city_name + "-" + area_name);
            }

            @Override
            public void onCancel() {
                Toast.makeText(FaBuZhaoShangActivity.this, "已取消", Toast.LENGTH_SHORT).show();
            }
        });

        //显示
        CityPickerView.getInstance().showCityPicker(this);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the industry picker's request code 100 is handled, and only when data came back.
        if (requestCode == 100 && data != null) {


            myJson = data.getStringExtra("myJson");

            // The picker returns a JSON list of IndustryListBean, and it replaces beanOnes
            // entirely, so a new pick discards the one before it.
            Type type = new TypeToken<List<IndustryBean.IndustryListBean>>() {
            }.getType();
            beanOnes = gson.fromJson(myJson, type);
            StringBuffer stringBuffer = new StringBuffer();

            // Joined the same way as in the detail load: A and B give "A/B/".
            for (int i = 0; i < beanOnes.size(); i++) {

                stringBuffer.append(beanOnes.get(i).getName() + "/");

            }

            hyTV.setText(stringBuffer);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back follows the same rule as the back row: it only closes when opened from a published
        // entry, and otherwise starts MeProJectActivity first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent intent = getIntent();
            String mySelect = StringUtil.objectToStr(intent.getStringExtra("mySelect"));

            if (mySelect.trim().length() != 0) {
                finish();

            } else {
                Intent it = new Intent(FaBuZhaoShangActivity.this, MeProJectActivity.class);
                startActivity(it);
                finish();
            }

        }

        return false;
    }

}
