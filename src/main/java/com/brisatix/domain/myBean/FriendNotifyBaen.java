/*
 * Friend request list response: a state plus entries holding the request id, the requester's
 * identifier, nick, face, digest text and a verify flag.
 */
package com.brisatix.domain.myBean;

import java.util.List;

/**
 * 好友申请列表（/api2/tim/notify/list.htm）
 */
public class FriendNotifyBaen {
    private String state;
    private List<DatasBean> datas;

    public String getState() {
        return state;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * id belongs to the request entry and is a separate field from the person's identifier.
         */
        private String id;
        private String identifier;
        private String nick;
        private String face;
        private String digest;
        /**
         * verify is the only boolean field and defaults to false when unset.
         */
        private boolean verify;

        public String getId() {
            return id;
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getNick() {
            return nick;
        }

        public String getFace() {
            return face;
        }

        public String getDigest() {
            return digest;
        }

        public boolean isVerify() {
            return verify;
        }
    }
}
