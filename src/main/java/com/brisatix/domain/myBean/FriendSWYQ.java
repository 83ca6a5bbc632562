/*
 * Mutable business invite record sent to a friend. It holds who invites whom, the inviter's head
 * and name, the time, a place name and address, an image path and coordinates. userId, friendId
 * and userHead have setters only, and address has a getter only.
 */
package com.brisatix.domain.myBean;

/**
 * 商务邀请，作为 SEND_INVITE 消息内容发给好友
 */
public class FriendSWYQ {
    private String id;
    private String userId;
    private String friendId;
    private String userHead;
    private String userName;
    /**
     * The invite time is a string, so its format is whatever the code filling it chooses.
     */
    private String inviteTime;
    private String addressName;
    private String address;
    private String imgPath;
    /**
     * Latitude and longitude are doubles and stay at 0.0 until they are set.
     */
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(String inviteTime) {
        this.inviteTime = inviteTime;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddress() {
        return address;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
