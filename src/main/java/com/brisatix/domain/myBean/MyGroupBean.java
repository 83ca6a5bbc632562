/*
 * Contacts overview response: a state, a list of groups each with an int id, a name and a member
 * total, three count strings for branch, district and enterprise, and a notify flag.
 */
package com.brisatix.domain.myBean;

import java.util.List;

/**
 * 我的人脉：分组及各类好友人数（/api2/tim/friend/pulse.htm）
 */
public class MyGroupBean {
    private String state;
    private List<DatasBean> datas;
    /**
     * branch, district and enterprise are strings while group totals are ints, so callers convert
     * the two kinds differently.
     */
    private String branch;
    private String district;
    private String enterprise;
    /**
     * notify is a boolean and defaults to false when unset.
     */
    private boolean notify;

    public String getState() {
        return state;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public String getBranch() {
        return branch;
    }

    public String getDistrict() {
        return district;
    }

    public String getEnterprise() {
        return enterprise;
    }

    public boolean isNotify() {
        return notify;
    }

    /**
     * Group entry with setters, so callers can edit the id, name and total in place.
     */
    public static class DatasBean {
        private int id;
        private String name;
        private int total;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
