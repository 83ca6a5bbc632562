package com.brisatix.domain.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IM群组缓存（群类型 -> 群id），退出登录时清空
 */
public class GroupInfo {

    private Map<String, List<String>> groups = new HashMap<>();

    private static GroupInfo instance = new GroupInfo();

    public static GroupInfo getInstance() {
        return instance;
    }

    private GroupInfo() {
    }

    public void clear() {
        groups.clear();
    }
}
