/*
 * Search-by-industry response whose friend entries reuse the MyHomeBean.CityuserListBean fields
 * through an empty subclass.
 */
package com.brisatix.domain.myBean;

import java.util.List;

/**
 * 按行业找人（user/searchfriend.do）
 */
public class HomeFriends extends CommandBean {
    private List<FriendListBean> friend_list;

    public List<FriendListBean> getFriend_list() {
        return friend_list;
    }

    public static class FriendListBean extends MyHomeBean.CityuserListBean {
    }
}
