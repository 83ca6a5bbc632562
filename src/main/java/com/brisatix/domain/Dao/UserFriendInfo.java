/*
 * Holds one contact's record as a row of the ORMLite-mapped table UserFriendInfo, which
 * UserInfoDao reads and writes. Each annotated field becomes a column named after the field. The
 * identifier field is the primary key, so lookups, deletes and updates by id all match on it.
 */
package com.brisatix.domain.Dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName="UserFriendInfo")
public class UserFriendInfo {

    @DatabaseField
    private String alias;  //备注

    @DatabaseField
    private String nick;  //昵称

    @DatabaseField
    private String face;  //头像

    @DatabaseField
    private String brief;  //说明

    /**
     * Primary key column. ORMLite's queryForId, deleteById and update find the row by this value.
     * Inserting a second row with the same value raises SQLException, which UserInfoDao.add turns
     * into a return of 0.
     */
    @DatabaseField(id = true)
    private String identifier; //发送消息的userid

    /**
     * Stored as a boolean column; a record built without setTrash saves false, the Java default.
     */
    @DatabaseField
    private boolean trash;

    /**
     * Column name stays isFriend while the accessors drop the prefix (isFriend / setFriend).
     */
    @DatabaseField
    private boolean isFriend; //是否是好友

    @DatabaseField
    private String phone;

    /**
     * The four object_ columns are plain strings, stored and returned unchanged by their get/set
     * pairs.
     */
    @DatabaseField
    private String object_1;

    @DatabaseField
    private String object_2;

    @DatabaseField
    private String object_3;

    @DatabaseField
    private String object_4;

    public String getPhone() {
        return phone;
    }

    public String getObject_1() {
        return object_1;
    }

    public void setObject_1(String object_1) {
        this.object_1 = object_1;
    }

    public String getObject_2() {
        return object_2;
    }

    public void setObject_2(String object_2) {
        this.object_2 = object_2;
    }

    public String getObject_3() {
        return object_3;
    }

    public void setObject_3(String object_3) {
        this.object_3 = object_3;
    }

    public String getObject_4() {
        return object_4;
    }

    public void setObject_4(String object_4) {
        this.object_4 = object_4;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    /**
     * Returns the same phone string as getPhone despite the boolean-style prefix.
     */
    public String isPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public boolean isTrash() {
        return trash;
    }

    public void setTrash(boolean trash) {
        this.trash = trash;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }


    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
