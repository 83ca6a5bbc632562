package com.brisatix.domain.myBean;

import java.util.List;

/**
 * 职位标签（user/tagsinfo.do）
 */
public class TagsinfoBean extends CommandBean {
    private List<TagsListBean> tags_list;

    public List<TagsListBean> getTags_list() {
        return tags_list;
    }

    public static class TagsListBean extends FriendInfo.WorkTagBean {
    }
}
