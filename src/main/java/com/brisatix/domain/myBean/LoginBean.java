/*
 * Login and login status response: user id, access token, mobile, nick name, head image, user
 * type, progress status and authentication status strings, plus res and msg from CommandBean.
 */
package com.brisatix.domain.myBean;

/**
 * 登录及登录状态的返回（codelogin.do、pwdlogin.do、progressstatus.do 等）
 */
public class LoginBean extends CommandBean {
    private String user_id;
    /**
     * user_id, access_token, mobile, user_type and progress_status have setters, so a caller can
     * update these in place, while nick_name, head_image and authentication_status have getters
     * only.
     */
    private String access_token;
    private String mobile;
    private String nick_name;
    private String head_image;
    private String user_type;
    /**
     * progress_status and authentication_status are separate strings, and nothing in this class
     * interprets either of them.
     */
    private String progress_status;
    private String authentication_status;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getProgress_status() {
        return progress_status;
    }

    public void setProgress_status(String progress_status) {
        this.progress_status = progress_status;
    }

    public String getAuthentication_status() {
        return authentication_status;
    }
}
