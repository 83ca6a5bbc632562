package com.brisatix.domain.myBean;

/**
 * 通用返回：res 为 ok 表示成功，msg 为提示信息
 */
public class CommandBean {
    private String res;
    private String msg;

    public String getRes() {
        return res;
    }

    public String getMsg() {
        return msg;
    }
}
