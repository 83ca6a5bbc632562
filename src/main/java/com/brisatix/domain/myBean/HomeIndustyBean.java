/*
 * Project search response: a demand list whose entries hold an id, name, mode, type, province,
 * city and area names, and industry name tags.
 */
package com.brisatix.domain.myBean;

import java.util.List;

/**
 * 按行业找项目（user/searchdemand.do）
 */
public class HomeIndustyBean extends CommandBean {
    private List<DemandListBean> demand_list;

    public List<DemandListBean> getDemand_list() {
        return demand_list;
    }

    /**
     * Also the base of HomeFriendInfoBean.DemandList, so fields added here appear in card demand
     * entries as well.
     */
    public static class DemandListBean {
        private String id;
        private String name;
        private String mode;
        private String type;
        private String province_name;
        private String city_name;
        private String area_name;
        private List<IndustryNamesBean> industry_names;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMode() {
            return mode;
        }

        public String getType() {
            return type;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getArea_name() {
            return area_name;
        }

        public List<IndustryNamesBean> getIndustry_names() {
            return industry_names;
        }

        /**
         * Empty subclass of ProjectBean's industry name entry that reuses its fields unchanged.
         */
        public static class IndustryNamesBean extends ProjectBean.InvestListBean.IndustryNamesBean {
        }
    }
}
