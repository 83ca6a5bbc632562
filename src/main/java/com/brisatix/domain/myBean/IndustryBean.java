/*
 * Industry list response in which each industry has an id, a name and sub-industry items typed as
 * ProjectBean's industry name entries.
 */
package com.brisatix.domain.myBean;

import java.util.List;

/**
 * 行业列表（user/industryinfo.do）
 */
public class IndustryBean extends CommandBean {
    private List<IndustryListBean> industry_list;

    public List<IndustryListBean> getIndustry_list() {
        return industry_list;
    }

    /**
     * 行业，items 为下属细分行业
     */
    public static class IndustryListBean {
        /**
         * id and name have setters but items does not; getItems returns the field itself, so the
         * list is changed through the list it returns.
         */
        private String id;
        private String name;
        private List<ProjectBean.InvestListBean.IndustryNamesBean> items;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ProjectBean.InvestListBean.IndustryNamesBean> getItems() {
            return items;
        }
    }
}
