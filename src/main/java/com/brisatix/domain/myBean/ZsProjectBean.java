/*
 * Holds one parsed response: a result string plus a list of project entries, each carrying
 * industry, page URL, publish time, name and logo strings. Every field is reached through a plain
 * getter and setter that does no checking, so any field may be null.
 */
package com.brisatix.domain.myBean;

import java.util.List;

public class ZsProjectBean {

    private String res;
    /**
     * The list reference is stored as given by the setter and returned as is by the getter, so the
     * caller and this bean share the same list object.
     */
    private List<ProjectListBean> project_list;

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public List<ProjectListBean> getProject_list() {
        return project_list;
    }

    public void setProject_list(List<ProjectListBean> project_list) {
        this.project_list = project_list;
    }

    /**
     * Static nested class, so entries can be created without an outer ZsProjectBean instance.
     */
    public static class ProjectListBean {

        private String industry_name;
        private String h5_web_url;
        /**
         * Kept as a raw string; no date parsing or format is applied here.
         */
        private String publish_time;
        private String project_name;
        private String project_logo;

        public String getIndustry_name() {
            return industry_name;
        }

        public void setIndustry_name(String industry_name) {
            this.industry_name = industry_name;
        }

        public String getH5_web_url() {
            return h5_web_url;
        }

        public void setH5_web_url(String h5_web_url) {
            this.h5_web_url = h5_web_url;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getProject_logo() {
            return project_logo;
        }

        public void setProject_logo(String project_logo) {
            this.project_logo = project_logo;
        }
    }
}
