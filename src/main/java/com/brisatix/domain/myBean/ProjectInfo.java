package com.brisatix.domain.myBean;

import java.util.List;

/**
 * 项目详情（user/demandinfo.do），编辑项目时用
 */
public class ProjectInfo extends CommandBean {
    private String id;
    private String name;
    private String type;
    private String note;
    private List<ProjectBean.InvestListBean.IndustryNamesBean> industry_names;
    private String province_id;
    private String city_id;
    private String area_id;
    private String province_name;
    private String city_name;
    private String area_name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getNote() {
        return note;
    }

    public List<ProjectBean.InvestListBean.IndustryNamesBean> getIndustry_names() {
        return industry_names;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getArea_id() {
        return area_id;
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
}
