/*
 * One shared instance holds the IM login id and userSig. Both stay null until their setters are
 * called, and callers reach them through getInstance.
 */
package com.brisatix.domain.model;

/**
 * 当前登录的IM用户：id（即登录的用户id）和 userSig
 */
public class UserInfo {

    private String id;
    private String userSig;

    private static UserInfo ourInstance = new UserInfo();

    public static UserInfo getInstance() {
        return ourInstance;
    }

    private UserInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
