/*
 * Holds one friend's profile: id, head image, name, city, job_grade, job_home, mobile and alias
 * strings, three int codes, and a list of work tags, alongside res and msg strings. Every getter
 * and setter only reads or writes its own field, with no checks or conversions, so null strings
 * and zero ints pass through unchanged.
 */
package com.brisatix.domain.myBean;

import java.util.List;

/**
 * Nothing here sets defaults, so the int fields read 0 and the strings and the list read null
 * until they are set.
 */
public class FriendInfo {

    private String res;
    private String msg;
    private String friend_user_id;
    private String friend_head_image;
    private String friend_name;
    private String city_name;
    private String job_grade;
    private String job_home;
    private String friend_mobile;
    private String friend_alias;
    /**
     * join_state, friend_user_type and is_friends hold raw integers; the class defines no
     * constants or checks for their values.
     */
    private int join_state;
    private int friend_user_type;


    private int is_friends;
    /**
     * Each entry pairs a tag name with its id, both strings. The getter returns the stored list
     * itself, so changes made through it show up in this object.
     */
    private List<WorkTagBean> work_tag;

    /**
     * Alias is kept separately from friend_name; neither accessor falls back to the other when one
     * is null.
     */
    public String getFriend_alias() {
        return friend_alias;
    }

    public void setFriend_alias(String friend_alias) {
        this.friend_alias = friend_alias;
    }

    public int getJoin_state() {
        return join_state;
    }

    public void setJoin_state(int join_state) {
        this.join_state = join_state;
    }


    public int getIs_friends() {
        return is_friends;
    }

    public void setIs_friends(int is_friends) {
        this.is_friends = is_friends;
    }

    public String getFriend_mobile() {
        return friend_mobile;
    }

    public void setFriend_mobile(String friend_mobile) {
        this.friend_mobile = friend_mobile;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFriend_name() {
        return friend_name;
    }

    public void setFriend_name(String friend_name) {
        this.friend_name = friend_name;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getJob_home() {
        return job_home;
    }

    public void setJob_home(String job_home) {
        this.job_home = job_home;
    }

    public int getFriend_user_type() {
        return friend_user_type;
    }

    public void setFriend_user_type(int friend_user_type) {
        this.friend_user_type = friend_user_type;
    }

    public String getFriend_user_id() {
        return friend_user_id;
    }

    public void setFriend_user_id(String friend_user_id) {
        this.friend_user_id = friend_user_id;
    }

    public String getFriend_head_image() {
        return friend_head_image;
    }

    public void setFriend_head_image(String friend_head_image) {
        this.friend_head_image = friend_head_image;
    }



    public String getJob_grade() {
        return job_grade;
    }

    public void setJob_grade(String job_grade) {
        this.job_grade = job_grade;
    }


    public List<WorkTagBean> getWork_tag() {
        return work_tag;
    }

    public void setWork_tag(List<WorkTagBean> work_tag) {
        this.work_tag = work_tag;
    }

    /**
     * Declared static, so tag entries can be created and held without any FriendInfo instance.
     */
    public static class WorkTagBean {

        private String name;
        private String id;

        /**
         * Name and id are independent strings; nothing checks that either is present.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
