// Stand-in for the citypickerview library 3.x (not served by any registry): a dialog with province, city and
// district wheels over the small data file cities.json beside this class (a class-path resource); the choice goes
// to OnCityItemClickListener.onSelected, a cancel to onCancel.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {
    private static final CityPickerView instance = new CityPickerView();
    private List<ProvinceBean> provinces;
    private CityConfig config;
    private OnCityItemClickListener listener;

    public static CityPickerView getInstance() {
        return instance;
    }

    /** 数据在第一次弹出时读入 */
    public void init(Context context) {
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker(Context context) {
        final List<ProvinceBean> data = getData();
        final NumberPicker proPicker = new NumberPicker(context);
        final NumberPicker cityPicker = new NumberPicker(context);
        final NumberPicker disPicker = new NumberPicker(context);
        LinearLayout layout = new LinearLayout(context);
        for (NumberPicker picker : new NumberPicker[]{proPicker, cityPicker, disPicker}) {
            layout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        List<String> names = new ArrayList<>();
        for (ProvinceBean province : data) {
            names.add(province.getName());
        }
        fill(proPicker, names, names.indexOf(config.getDefaultProvinceName()), config.isProvinceCyclic());
        fillCities(data.get(proPicker.getValue()), cityPicker, disPicker, config.getDefaultCityName(), config.getDefaultDistrict());
        proPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(data.get(newVal), cityPicker, disPicker, null, null);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(data.get(proPicker.getValue()).getCityList().get(newVal), disPicker, null);
            }
        });

        // The library shows its wheels in a PopupWindow. This stub shows them in an AlertDialog,
        // and the title, confirm and cancel texts are the only CityConfig look settings it
        // applies.
        new AlertDialog.Builder(context)
                .setTitle(config.getTitle())
                .setView(layout)
                .setPositiveButton(config.getConfirmText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ProvinceBean province = data.get(proPicker.getValue());
                        CityBean city = province.getCityList().get(cityPicker.getValue());
                        listener.onSelected(province, city, city.getCityList().get(disPicker.getValue()));
                    }
                })
                .setNegativeButton(config.getCancelText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    private void fillCities(ProvinceBean province, NumberPicker cityPicker, NumberPicker disPicker, String cityName, String districtName) {
        List<String> names = new ArrayList<>();
        for (CityBean city : province.getCityList()) {
            names.add(city.getName());
        }
        fill(cityPicker, names, names.indexOf(cityName), config.isCityCyclic());
        fillDistricts(province.getCityList().get(cityPicker.getValue()), disPicker, districtName);
    }

    private void fillDistricts(CityBean city, NumberPicker disPicker, String districtName) {
        List<String> names = new ArrayList<>();
        for (DistrictBean district : city.getCityList()) {
            names.add(district.getName());
        }
        fill(disPicker, names, names.indexOf(districtName), config.isDistrictCyclic());
    }

    private static void fill(NumberPicker picker, List<String> names, int select, boolean cyclic) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.size() - 1);
        picker.setDisplayedValues(names.toArray(new String[0]));
        picker.setValue(Math.max(select, 0));
        picker.setWrapSelectorWheel(cyclic);
    }

    private synchronized List<ProvinceBean> getData() {
        if (provinces == null) {
            InputStream in = CityPickerView.class.getResourceAsStream("cities.json");
            if (in == null) {
                throw new IllegalStateException("cities.json is not on the class path");
            }
            try {
                provinces = new Gson().fromJson(new InputStreamReader(in, "UTF-8"), new TypeToken<List<ProvinceBean>>() {
                }.getType());
                in.close();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return provinces;
    }
}
