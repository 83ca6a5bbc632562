/*
 * Friend list or blacklist response: a state string plus entries, each with an identifier, nick,
 * alias, face, brief, mobile, position, place, total and a trash flag. Every field has a getter
 * only.
 */
package com.brisatix.domain.myBean;

import java.util.List;

/**
 * 好友列表/黑名单的返回（/api2/tim/friend/list.htm、black/list.htm）
 */
public class FiendyBean {
    private String state;
    private List<DatasBean> datas;

    public String getState() {
        return state;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String identifier;
        private String nick;
        /**
         * alias is held apart from nick, so display code can choose which of the two to show.
         */
        private String alias;
        private String face;
        private String brief;
        private String mobile;
        /**
         * trash is the only boolean in an entry, and it defaults to false when unset.
         */
        private boolean trash;
        private String position;
        private String place;
        /**
         * total is kept as a string, so callers convert it before doing any arithmetic.
         */
        private String total;

        public String getIdentifier() {
            return identifier;
        }

        public String getNick() {
            return nick;
        }

        public String getAlias() {
            return alias;
        }

        public String getFace() {
            return face;
        }

        public String getBrief() {
            return brief;
        }

        public String getMobile() {
            return mobile;
        }

        public boolean isTrash() {
            return trash;
        }

        public String getPosition() {
            return position;
        }

        public String getPlace() {
            return place;
        }

        public String getTotal() {
            return total;
        }
    }
}
