/*
 * A single eagerly created instance, reached through getInstance, is the only object this class
 * ever has.
 */
package com.brisatix.domain.model;

/**
 * IM群组缓存，退出登录时清空（应用里没有写入它的地方，清空时无事可做）
 */
public class GroupInfo {

    private static GroupInfo instance = new GroupInfo();

    public static GroupInfo getInstance() {
        return instance;
    }

    private GroupInfo() {
    }

    public void clear() {
    }
}
