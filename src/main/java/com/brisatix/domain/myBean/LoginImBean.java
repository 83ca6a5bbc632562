/*
 * IM sign response: a state plus a data object holding the identifier and userSig used for IM
 * login.
 */
package com.brisatix.domain.myBean;

/**
 * IM 登录签名（/api2/tim/account/sign.htm）
 */
public class LoginImBean {
    private String state;
    private DataBean data;

    public String getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Both values are read through getters only, with no setters, and stay null if the response
     * leaves them out.
     */
    public static class DataBean {
        private String identifier;
        private String userSig;

        public String getIdentifier() {
            return identifier;
        }

        public String getUserSig() {
            return userSig;
        }
    }
}
