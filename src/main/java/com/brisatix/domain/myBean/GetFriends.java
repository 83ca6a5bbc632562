/*
 * Response with a state and the groups a friend belongs to, each group reduced to its int id.
 */
package com.brisatix.domain.myBean;

import java.util.List;

/**
 * 好友所在分组（/api2/tim/friend/get.htm）
 */
public class GetFriends {
    private String state;
    private List<PartBean> part;

    public String getState() {
        return state;
    }

    public List<PartBean> getPart() {
        return part;
    }

    public static class PartBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
