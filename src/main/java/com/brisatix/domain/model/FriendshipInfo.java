package com.brisatix.domain.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IM好友资料缓存（分组名 -> 好友），退出登录时清空
 */
public class FriendshipInfo {

    private Map<String, List<FriendProfile>> friends = new HashMap<>();

    private static FriendshipInfo instance = new FriendshipInfo();

    public static FriendshipInfo getInstance() {
        return instance;
    }

    private FriendshipInfo() {
    }

    public void clear() {
        friends.clear();
    }
}
