/*
 * Project detail that extends ProjectInfo with a mode, a publish time and the contact's user id,
 * head image, nick name and job home, all strings with getters only.
 */
package com.brisatix.domain.myBean;

/**
 * 项目详情（user/demandinfo.do）及发布人的联系信息
 */
public class HomeProjectInfoBean extends ProjectInfo {
    private String mode;
    private String publish_time;
    /**
     * The contact fields describe the person to reach about the project, separate from any
     * ProjectInfo fields.
     */
    private String contact_user_id;
    private String contact_head_image;
    private String contact_nick_name;
    private String contact_job_home;

    public String getMode() {
        return mode;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getContact_user_id() {
        return contact_user_id;
    }

    public String getContact_head_image() {
        return contact_head_image;
    }

    public String getContact_nick_name() {
        return contact_nick_name;
    }

    public String getContact_job_home() {
        return contact_job_home;
    }
}
