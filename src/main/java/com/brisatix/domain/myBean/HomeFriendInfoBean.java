/*
 * Card detail response: the friend's id, name, head image, mobile, city, industry, job fields, sex
 * and several state strings, plus work tags and demand entries.
 */
package com.brisatix.domain.myBean;

import java.util.List;

/**
 * 名片详情（user/friendinfo.do）
 */
public class HomeFriendInfoBean extends CommandBean {
    private String friend_user_id;
    private String friend_name;
    private String friend_head_image;
    private String friend_mobile;
    private String city_name;
    private String industry_name;
    private String job_grade;
    private String job_home;
    private String sex;
    /**
     * is_friends, join_state, mobile_state and is_industry are strings, not booleans, so callers
     * compare text values.
     */
    private String is_friends;
    private String join_state;
    private String mobile_state;
    private String is_industry;
    /**
     * Tag entries reuse FriendInfo.WorkTagBean rather than a type of their own.
     */
    private List<FriendInfo.WorkTagBean> work_tag;
    private List<DemandList> demand_list;

    public String getFriend_user_id() {
        return friend_user_id;
    }

    public String getFriend_name() {
        return friend_name;
    }

    public String getFriend_head_image() {
        return friend_head_image;
    }

    public String getFriend_mobile() {
        return friend_mobile;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public String getJob_grade() {
        return job_grade;
    }

    public String getJob_home() {
        return job_home;
    }

    public String getSex() {
        return sex;
    }

    public String getIs_friends() {
        return is_friends;
    }

    public String getJoin_state() {
        return join_state;
    }

    public String getMobile_state() {
        return mobile_state;
    }

    public String getIs_industry() {
        return is_industry;
    }

    public List<FriendInfo.WorkTagBean> getWork_tag() {
        return work_tag;
    }

    public List<DemandList> getDemand_list() {
        return demand_list;
    }

    /**
     * Demand entry with every HomeIndustyBean.DemandListBean field plus an h5_web_url link, so a
     * change to the parent type also changes this list.
     */
    public static class DemandList extends HomeIndustyBean.DemandListBean {
        private String h5_web_url;

        public String getH5_web_url() {
            return h5_web_url;
        }
    }
}
