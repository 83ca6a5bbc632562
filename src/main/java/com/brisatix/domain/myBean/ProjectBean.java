package com.brisatix.domain.myBean;

import java.util.List;

/**
 * 我发布的项目（user/demandlist.do）
 */
public class ProjectBean extends CommandBean {
    private List<InvestListBean> invest_list;

    public List<InvestListBean> getInvest_list() {
        return invest_list;
    }

    public static class InvestListBean {
        private String id;
        private String name;
        private String mode_name;
        private String state;
        private List<IndustryNamesBean> industry_names;
        private String province_name;
        private String city_name;
        private String area_name;
        private String cor_desc;
        private String note;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMode_name() {
            return mode_name;
        }

        public String getState() {
            return state;
        }

        public List<IndustryNamesBean> getIndustry_names() {
            return industry_names;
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

        public String getCor_desc() {
            return cor_desc;
        }

        public String getNote() {
            return note;
        }

        public static class IndustryNamesBean {
            private String id;
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
