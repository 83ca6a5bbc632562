/*
 * Holds one shared instance, created eagerly and reached through getInstance.
 */
package com.brisatix.domain.model;

/**
 * IM好友资料缓存，退出登录时清空（应用里没有写入它的地方，清空时无事可做）
 */
public class FriendshipInfo {

    private static FriendshipInfo instance = new FriendshipInfo();

    public static FriendshipInfo getInstance() {
        return instance;
    }

    /**
     * The private constructor blocks any second instance.
     */
    private FriendshipInfo() {
    }

    public void clear() {
    }
}
