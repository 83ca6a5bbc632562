/*
 * A three-level region picker built in code: a row of four tabs above one list that shows
 * provinces, cities or districts for the current level. Tapping a row stores the choice for that
 * level, clears the deeper choices, and moves down one level. Tapping a tab jumps back to a level
 * whose parent is chosen, and the fourth tab confirms. showLevel is the one place that refills the
 * list and relabels and recolors the tabs from the three selection fields.
 */
package com.brisatix.domain.weight.addressWeight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择：依次点选 省 -> 市 -> 区县，点上面的标签可回到那一级重选，点"确定"回调选中的地区
 */
public class AddressPickerView extends LinearLayout {
    private TextView provinceTab, cityTab, districtTab, sureTv;
    private ListView listView;
    private List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private YwpAddressBean addressBean;
    private YwpAddressBean.ProvinceBean selectProvince;
    private YwpAddressBean.CityBean selectCity;
    private YwpAddressBean.DistrictBean selectDistrict;
    /**
     * 当前列表显示的级别 0省 1市 2区县
     */
    private int level = 0;
    private OnAddressPickerSureListener mOnAddressPickerSureListener;

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout tabLL = new LinearLayout(context);
        tabLL.setGravity(Gravity.CENTER_VERTICAL);
        provinceTab = addTab(tabLL, 0);
        cityTab = addTab(tabLL, 1);
        districtTab = addTab(tabLL, 2);
        // The fourth tab is the confirm button. It shares the tab layout and click handler, but
        // its level 3 sends it to sure.
        sureTv = addTab(tabLL, 3);
        sureTv.setText("确定");
        sureTv.setTextColor(Color.parseColor("#5c94ee"));
        addView(tabLL);
        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (level == 0) {
                    // Rows are built in the same order as the bean lists, so the row position
                    // indexes the list directly.
                    selectProvince = addressBean.getProvince_list().get(position);
                    // Picking a new province drops any city and district chosen under the old one.
                    selectCity = null;
                    selectDistrict = null;
                    showLevel(1);
                } else if (level == 1) {
                    selectCity = selectProvince.getCity_list().get(position);
                    selectDistrict = null;
                    showLevel(2);
                } else {
                    selectDistrict = selectCity.getDistrict_list().get(position);
                    // A district pick stays on level 2. Redrawing only refreshes the tab labels.
                    showLevel(2);
                }
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private TextView addTab(LinearLayout tabLL, final int tabLevel) {
        TextView tv = new TextView(getContext());
        tv.setPadding(24, 24, 24, 24);
        tv.setTextSize(15);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Levels 1 and 2 open only once their parent is chosen, which keeps showLevel from
                // dereferencing a null selection.
                if (tabLevel == 3) {
                    sure();
                } else if (tabLevel == 0 || (tabLevel == 1 && selectProvince != null) || (tabLevel == 2 && selectCity != null)) {
                    showLevel(tabLevel);
                }
            }
        });
        tabLL.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    /**
     * 用服务器返回的地区数据初始化，显示省份列表
     */
    public void initData(YwpAddressBean addressBean) {
        this.addressBean = addressBean;
        selectProvince = null;
        selectCity = null;
        selectDistrict = null;
        // Clears earlier choices, so reloading never keeps selections from the previous data.
        showLevel(0);
    }

    private void showLevel(int level) {
        this.level = level;
        names.clear();
        // Provinces, cities and districts all extend DistrictBean, so one loop reads names at any
        // level. A null list, or no data at level 0, leaves the list empty.
        List<? extends YwpAddressBean.DistrictBean> items = null;
        if (level == 0 && addressBean != null) {
            items = addressBean.getProvince_list();
        } else if (level == 1) {
            items = selectProvince.getCity_list();
        } else if (level == 2) {
            items = selectCity.getDistrict_list();
        }
        if (items != null) {
            for (YwpAddressBean.DistrictBean item : items) {
                names.add(item.getName());
            }
        }
        adapter.notifyDataSetChanged();
        provinceTab.setText(selectProvince == null ? "请选择" : selectProvince.getName());
        // Each tab is empty until its parent is chosen, then shows the prompt, then the chosen
        // name. For example, with only a province picked, the city tab shows the prompt and the
        // district tab stays empty.
        cityTab.setText(selectCity == null ? (selectProvince == null ? "" : "请选择") : selectCity.getName());
        districtTab.setText(selectDistrict == null ? (selectCity == null ? "" : "请选择") : selectDistrict.getName());
        provinceTab.setTextColor(Color.parseColor(level == 0 ? "#5c94ee" : "#333333"));
        cityTab.setTextColor(Color.parseColor(level == 1 ? "#5c94ee" : "#333333"));
        districtTab.setTextColor(Color.parseColor(level == 2 ? "#5c94ee" : "#333333"));
    }

    private void sure() {
        // A district can only be set after its city and province, so passing this check means all
        // three names and codes are available.
        if (selectDistrict == null) {
            Toast.makeText(getContext(), "请选择完整的地区", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mOnAddressPickerSureListener != null) {
            // The first argument joins the three names with single spaces, e.g. "P C D". The codes
            // and the separate names follow.
            mOnAddressPickerSureListener.onSureClick(selectProvince.getName() + " " + selectCity.getName() + " " + selectDistrict.getName(),
                    selectProvince.getCode(), selectCity.getCode(), selectDistrict.getCode(),
                    selectProvince.getName(), selectCity.getName(), selectDistrict.getName());
        }
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.mOnAddressPickerSureListener = listener;
    }

    /**
     * 点确定的回调
     */
    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String provinceCode, String cityCode, String districtCode,
                         String provinceTV, String cityTV, String districtTV);
    }
}
