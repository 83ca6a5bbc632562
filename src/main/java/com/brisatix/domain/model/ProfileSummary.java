/*
 * Describes one list entry: an avatar as a resource or a URL, a name, a description, an identifier
 * and a click action.
 */
package com.brisatix.domain.model;

import android.content.Context;

/**
 * 列表里显示的一个资料（头像、名字、描述），点击进入详情
 */
public interface ProfileSummary {

    int getAvatarRes();

    String getAvatarUrl();

    String getName();

    String getDescription();

    void onClick(Context context);

    String getIdentify();
}
