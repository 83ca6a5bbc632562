/*
 * Friend or category list response: a state plus entries holding ids, nick, alias, name, face,
 * position, place and two sort fields.
 */
package com.brisatix.domain.myBean;

import java.util.List;

/**
 * 好友列表/分类列表（/api2/tim/friend/list.htm、part/get.htm 及政府、地区、同行好友的 index.htm、list.htm）
 */
public class MyFriendListBean {
    private String state;
    private List<DatasBean> datas;

    public String getState() {
        return state;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * name、sortLetters、camel 在本地填写，用于按拼音排序
     */
    public static class DatasBean {
        /**
         * id and identifier are separate fields, and both can be set after the object is filled.
         */
        private String id;
        private String identifier;
        /**
         * nick and alias have getters only, unlike the other entry fields, which also have
         * setters.
         */
        private String nick;
        private String alias;
        /**
         * name has a setter, so a caller can write a display name here apart from nick and alias.
         */
        private String name;
        private String face;
        private String position;
        private String place;
        /**
         * Nothing in this class derives sortLetters or camel from name, so they stay null until a
         * caller sets them before sorting.
         */
        private String sortLetters;
        private String camel;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public String getNick() {
            return nick;
        }

        public String getAlias() {
            return alias;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        public String getCamel() {
            return camel;
        }

        public void setCamel(String camel) {
            this.camel = camel;
        }
    }
}
