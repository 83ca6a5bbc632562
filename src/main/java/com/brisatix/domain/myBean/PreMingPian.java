package com.brisatix.domain.myBean;

import java.util.List;

/**
 * 我的名片（user/finishinfo.do）
 */
public class PreMingPian extends CommandBean {
    private String nick_name;
    private String sex;
    private String head_image;
    private String province_id;
    private String city_id;
    private String area_id;
    private String province_name;
    private String city_name;
    private String area_name;
    private String industry_id;
    private String industry_name;
    private String job_home;
    private String job_position;
    private List<WorkTagBean> work_tag;

    public String getNick_name() {
        return nick_name;
    }

    public String getSex() {
        return sex;
    }

    public String getHead_image() {
        return head_image;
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

    public String getIndustry_id() {
        return industry_id;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public String getJob_home() {
        return job_home;
    }

    public String getJob_position() {
        return job_position;
    }

    public List<WorkTagBean> getWork_tag() {
        return work_tag;
    }

    public static class WorkTagBean extends FriendInfo.WorkTagBean {
    }
}
