/*
 * Lets the user pick a province, city and district and returns them to the caller under result
 * code 100, as the extras provinceTV, cityTV and districtTV. onCreate posts a request for area
 * data, which success hands to the AddressPickerView. Meanwhile it shows the recently used
 * addresses, stored as JSON under the loadAddress preference, in a grid. Tapping a grid entry
 * returns that entry directly. Confirming in the picker first puts the choice at the front of the
 * stored history, caps the history at five, removes entries with the same district, and saves the
 * JSON back before returning.
 */
package com.brisatix.domain.ui.homeUI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.zalrifen.network.BaseActivity;
import com.zalrifen.network.netWork.moudle.BaseNetWorkMoudle;
import com.zalrifen.network.utils.SPUtils;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Config;
import com.brisatix.domain.R;
import com.brisatix.domain.adapters.AddressAdpater;
import com.brisatix.domain.myBean.MyAddressLoadBean;
import com.brisatix.domain.weight.addressWeight.AddressPickerView;
import com.brisatix.domain.weight.addressWeight.YwpAddressBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class HomePageAddressActivity extends BaseActivity {

    @BindView(R.id.back_LL)
    LinearLayout backLL;
    @BindView(R.id.apvAddress)
    AddressPickerView apvAddress;
    @BindView(R.id.myGridView)
    GridView myGridView;
    /**
     * The loadAddress JSON as it was read in onCreate; the picker handler parses this snapshot
     * again instead of reusing the grid's list.
     */
    private String myLoad;
    private String userId;
    private String accessToken;
    /**
     * Starts empty; it is replaced by the parsed history when one exists, and rebuilt in the
     * picker handler before being saved.
     */
    private List<MyAddressLoadBean> myAddressLoadBeans = new ArrayList<>();
    BaseNetWorkMoudle workMoudle;
    @BindView(R.id.myLL)
    LinearLayout myLL;
    private YwpAddressBean ywpAddressBean;

    @Override
    protected int getLayoutColor() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page_address);
        ButterKnife.bind(this);
        workMoudle = new BaseNetWorkMoudle(this);
        workMoudle.setListener(this);
        userId = StringUtil.objectToStr(SPUtils.get(HomePageAddressActivity.this, "loginId", ""));
        accessToken = StringUtil.objectToStr(SPUtils.get(HomePageAddressActivity.this, "accessToken", ""));
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("access_token", accessToken);
        // Request code 1 routes the area reply to success, which feeds the picker.
        workMoudle.getCommPost("api/zql/garden/area.do", map, 1);


        myLoad = StringUtil.objectToStr(SPUtils.get(HomePageAddressActivity.this, "loadAddress", ""));
        // The history grid is shown only when stored JSON exists; otherwise its container is
        // hidden.
        if (StringUtil.objectToStr(myLoad).trim().length() != 0) {
            myLL.setVisibility(View.VISIBLE);
            Type type = new TypeToken<List<MyAddressLoadBean>>() {
            }.getType();
            myAddressLoadBeans = gson.fromJson(StringUtil.objectToStr(myLoad).trim(), type);
            AddressAdpater addressAdpater = new AddressAdpater(myAddressLoadBeans, this);
            myGridView.setAdapter(addressAdpater);
            myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    // Returns the tapped history entry with the same extra keys and result code as
                    // a picker confirmation, and leaves the stored history unchanged.
                    intent.putExtra("provinceTV", StringUtil.objectToStr(myAddressLoadBeans.get(position).getProvince()));
                    intent.putExtra("cityTV", StringUtil.objectToStr(myAddressLoadBeans.get(position).getCity()));
                    intent.putExtra("districtTV", StringUtil.objectToStr(myAddressLoadBeans.get(position).getDistrict()));
                    setResult(100, intent);
                    finish();
                }
            });

        } else {
            myLL.setVisibility(View.GONE);
        }

       
        //地区选择结果监听
        apvAddress.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String provinceCode, String cityCode, String districtCode, String
                    provinceTV, String cityTV, String districtTV) {
                if (StringUtil.objectToStr(myLoad).trim().length() != 0) {
                    Type type = new TypeToken<List<MyAddressLoadBean>>() {
                    }.getType();
                    myAddressLoadBeans = gson.fromJson(StringUtil.objectToStr(myLoad).trim(), type);
                    // Keeps the history at five: with five entries, the last one is dropped before
                    // the new one goes to the front, so [A,B,C,D,E] becomes [N,A,B,C,D].
                    if (myAddressLoadBeans.size() == 5) {
                        myAddressLoadBeans.remove(myAddressLoadBeans.size() - 1);
                    }
                    MyAddressLoadBean myAddressLoadBean = new MyAddressLoadBean();
                    myAddressLoadBean.setProvince(provinceTV);
                    myAddressLoadBean.setCity(cityTV);
                    myAddressLoadBean.setDistrict(districtTV);
                    myAddressLoadBeans.add(0, myAddressLoadBean);
                } else {
                    // With no stored history, onCreate parsed nothing, so the choice is appended
                    // to the still empty initial list.
                    MyAddressLoadBean myAddressLoadBean = new MyAddressLoadBean();
                    myAddressLoadBean.setProvince(provinceTV);
                    myAddressLoadBean.setCity(cityTV);
                    myAddressLoadBean.setDistrict(districtTV);
                    myAddressLoadBeans.add(myAddressLoadBean);
                }


                // Duplicates are removed after the insertion, so a district picked again keeps its
                // new front position and its older copy is removed.
                List<MyAddressLoadBean> myAddressLoadBeanEs = removeDuplicate(myAddressLoadBeans);
                myAddressLoadBeans = new ArrayList<>();
                myAddressLoadBeans.addAll(myAddressLoadBeanEs);
                // The cleaned list is saved back as JSON, and the next visit shows it in the grid.
                String addressJson = StringUtil.objectToStr(gson.toJson(myAddressLoadBeans));
                SPUtils.put(HomePageAddressActivity.this, "loadAddress", addressJson);
                Intent intent = new Intent();
                intent.putExtra("provinceTV", provinceTV);
                intent.putExtra("cityTV", cityTV);
                intent.putExtra("districtTV", districtTV);
                setResult(100, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.back_LL)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_LL:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void success(int requestCode, String url, Object o) throws JSONException {
        if (requestCode == 1) {
            ywpAddressBean = gson.fromJson(StringUtil.objectToStr(o), YwpAddressBean.class);
            // The picker receives data only when Config.getLoginIsState accepts the response's
            // res.
            if (Config.getLoginIsState(StringUtil.objectToStr(ywpAddressBean.getRes()), this, "")) {
                apvAddress.initData(ywpAddressBean);
            }

        }
    }

    @Override
    public void fail(int requestCode, Exception e) {

    }

    /**
     * Removes, in place, each later entry whose district equals that of an earlier one, so the
     * first occurrence wins and the same list is returned. For [A:X, B:Y, C:X], i=0 scans j from 2
     * down and removes C, giving [A:X, B:Y]. Walking j downward keeps the remaining indexes valid
     * after each removal.
     */
    public static List<MyAddressLoadBean> removeDuplicate(List<MyAddressLoadBean> mList) {
        for (int i = 0; i < mList.size() - 1; i++) {
            for (int j = mList.size() - 1; j > i; j--) {
                if (mList.get(j).getDistrict().equals(mList.get(i).getDistrict())) {
                    mList.remove(j);
                }
            }
        }
        return mList;
    }
}
