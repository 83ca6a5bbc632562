/*
 * Holds the signed-in user's profile: id, head image, nick name, job_grade, job_home, mobile,
 * unique_id, qrcode_info and share_url strings, plus six int codes and res and msg strings. Every
 * getter and setter only reads or writes its own field, with no validation or conversion, so
 * callers must handle null strings and zero ints themselves.
 */
package com.brisatix.domain.myBean;

/**
 * No defaults are assigned, so every String reads null and every int reads 0 until a setter or a
 * JSON mapper fills it.
 */
public class MyUserInfoBean {

    private String res;
    private String share_url;
    private String msg;
    private String user_id;
    private String head_image;
    private String nick_name;
    /**
     * user_type is a raw integer; the class does not limit or name its possible values.
     */
    private int user_type;
    private String job_grade;
    private String job_home;
    private String mobile;
    /**
     * unique_id and qrcode_info are kept as plain strings, and nothing here links or derives one
     * from the other.
     */
    private String unique_id;
    private String qrcode_info;
    /**
     * These five int fields carry state codes as plain numbers. A missing value cannot be told
     * apart from an explicit 0.
     */
    private int join_state;
    private int mobile_state;
    private int receive_state;
    private int ce_cemail_status;
    private int ce_wkvoucher_status;

    /**
     * share_url is stored exactly as given; no URL checking or encoding happens here.
     */
    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getJob_grade() {
        return job_grade;
    }

    public void setJob_grade(String job_grade) {
        this.job_grade = job_grade;
    }

    public String getJob_home() {
        return job_home;
    }

    public void setJob_home(String job_home) {
        this.job_home = job_home;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getQrcode_info() {
        return qrcode_info;
    }

    public void setQrcode_info(String qrcode_info) {
        this.qrcode_info = qrcode_info;
    }

    public int getJoin_state() {
        return join_state;
    }

    public void setJoin_state(int join_state) {
        this.join_state = join_state;
    }

    public int getMobile_state() {
        return mobile_state;
    }

    public void setMobile_state(int mobile_state) {
        this.mobile_state = mobile_state;
    }

    public int getReceive_state() {
        return receive_state;
    }

    public void setReceive_state(int receive_state) {
        this.receive_state = receive_state;
    }

    public int getCe_cemail_status() {
        return ce_cemail_status;
    }

    public void setCe_cemail_status(int ce_cemail_status) {
        this.ce_cemail_status = ce_cemail_status;
    }

    public int getCe_wkvoucher_status() {
        return ce_wkvoucher_status;
    }

    public void setCe_wkvoucher_status(int ce_wkvoucher_status) {
        this.ce_wkvoucher_status = ce_wkvoucher_status;
    }
}
