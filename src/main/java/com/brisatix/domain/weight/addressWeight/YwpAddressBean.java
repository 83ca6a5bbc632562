/*
 * Holds a region tree: a list of provinces, each with its cities, each city with its districts.
 * CityBean and ProvinceBean extend DistrictBean to inherit code and name, which lets the picker
 * treat every level as a DistrictBean. The fields have only getters, and the picker treats a null
 * list as empty.
 */
package com.brisatix.domain.weight.addressWeight;

import java.util.List;

/**
 * garden/area.do 返回的地区数据：省 -> 市 -> 区县，每级都有 code 和 name
 */
public class YwpAddressBean {

    private String res;
    private List<ProvinceBean> province_list;

    public String getRes() {
        return res;
    }

    public List<ProvinceBean> getProvince_list() {
        return province_list;
    }

    public static class DistrictBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public static class CityBean extends DistrictBean {
        private List<DistrictBean> district_list;

        public List<DistrictBean> getDistrict_list() {
            return district_list;
        }
    }

    public static class ProvinceBean extends DistrictBean {
        private List<CityBean> city_list;

        public List<CityBean> getCity_list() {
            return city_list;
        }
    }
}
