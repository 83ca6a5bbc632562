/*
 * Park home page response: an area id, name and logo, three web page URLs and a list of park
 * entries, on top of the res and msg from CommandBean.
 */
package com.brisatix.domain.myBean;

import java.util.List;

/**
 * 园区首页（garden/index.do）
 */
public class GardenHomeBean extends CommandBean {
    private String area_id;
    private String area_name;
    private String logo;
    /**
     * These three URL fields are separate page links, each kept as a plain string.
     */
    private String localdesc_h5_web_url;
    private String investment_h5_web_url;
    private String contact_h5_web_url;
    private List<GardenListBean> garden_list;

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getLogo() {
        return logo;
    }

    public String getLocaldesc_h5_web_url() {
        return localdesc_h5_web_url;
    }

    public String getInvestment_h5_web_url() {
        return investment_h5_web_url;
    }

    public String getContact_h5_web_url() {
        return contact_h5_web_url;
    }

    public List<GardenListBean> getGarden_list() {
        return garden_list;
    }

    /**
     * Park entry that Gardenbean.GardenListBean extends with no changes, so any field added here
     * also appears in park search entries.
     */
    public static class GardenListBean {
        private String name;
        private String industry_name;
        private String image;
        private String h5_web_url;

        public String getName() {
            return name;
        }

        public String getIndustry_name() {
            return industry_name;
        }

        public String getImage() {
            return image;
        }

        public String getH5_web_url() {
            return h5_web_url;
        }
    }
}
