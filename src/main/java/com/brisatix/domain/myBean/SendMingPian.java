/*
 * Holds a business card sent in chat. CustomEMessage's SEND_CARD_MESSAGE branch fills it from the
 * message data with a default Gson and reads BId, BUserName, BUserHead, dwname and postion from
 * it. The remaining fields are not read by that branch.
 */
package com.brisatix.domain.myBean;

public class SendMingPian {

    /**
     * With a default Gson, JSON keys must match these field names exactly, including capital first
     * letters such as "BId" and "BUserHead".
     */
    private String BId;
    private String BUserName;
    private String BUserHead;
    private String BSendPhone;
    private String SendHeadImage;
    private String SendUserName;
    private String FriendUser;
    private String MessageFriend;
    /**
     * dwname and postion become the two text lines of the rendered card, and these spellings are
     * also their JSON keys.
     */
    private String dwname;
    private String postion;

    public String getPostion() {
        return postion;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }

    public String getDwname() {
        return dwname;
    }

    public void setDwname(String dwname) {
        this.dwname = dwname;
    }

    /**
     * BId is what a tap on the rendered card passes to ProfileActivity as "identify".
     */
    public String getBId() {
        return BId;
    }

    public void setBId(String BId) {
        this.BId = BId;
    }

    public String getBUserName() {
        return BUserName;
    }

    public void setBUserName(String BUserName) {
        this.BUserName = BUserName;
    }

    public String getBUserHead() {
        return BUserHead;
    }

    public void setBUserHead(String BUserHead) {
        this.BUserHead = BUserHead;
    }

    public String getBSendPhone() {
        return BSendPhone;
    }

    public void setBSendPhone(String BSendPhone) {
    }

    public String getSendHeadImage() {
        return SendHeadImage;
    }

    public void setSendHeadImage(String sendHeadImage) {
        SendHeadImage = sendHeadImage;
    }

    public String getSendUserName() {
        return SendUserName;
    }

    public void setSendUserName(String sendUserName) {
        SendUserName = sendUserName;
    }

    public String getFriendUser() {
        return FriendUser;
    }

    public void setFriendUser(String friendUser) {
        FriendUser = friendUser;
    }

    public String getMessageFriend() {
        return MessageFriend;
    }

    public void setMessageFriend(String messageFriend) {
        MessageFriend = messageFriend;
    }
}
