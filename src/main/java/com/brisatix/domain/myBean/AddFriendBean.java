/*
 * Response holding a state string and a list of people entries. Each entry has an identifier,
 * face, nick, total and an apply flag, and every field has a getter only.
 */
package com.brisatix.domain.myBean;

import java.util.List;

/**
 * 扩展人脉/按手机号找人的返回（/api2/tim/friend/expand*.htm、search.htm）
 */
public class AddFriendBean {
    private String state;
    private List<DatasBean> datas;

    public String getState() {
        return state;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * One person entry. total is kept as a string rather than a number, and apply is the entry's
     * only boolean.
     */
    public static class DatasBean {
        private String identifier;
        private String face;
        private String nick;
        private String total;
        private boolean apply;

        public String getIdentifier() {
            return identifier;
        }

        public String getFace() {
            return face;
        }

        public String getNick() {
            return nick;
        }

        public String getTotal() {
            return total;
        }

        public boolean isApply() {
            return apply;
        }
    }
}
