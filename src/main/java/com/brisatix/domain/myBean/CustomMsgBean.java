/*
 * Plain mutable holder of three strings for an outgoing custom message, each with a getter and a
 * setter; nothing here checks or fills them.
 */
package com.brisatix.domain.myBean;

/**
 * 发送自定义消息的内容：data 消息体，desc 描述，ext 消息类型（如 SEND_PRO_ME、SEND_INVITE）
 */
public class CustomMsgBean {
    private String data;
    private String desc;
    private String ext;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
