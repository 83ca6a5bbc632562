package com.brisatix.domain.myBean;

import com.brisatix.domain.fragment.insertFriendFrg.AddFriendFragment;

/**
 * 新建/删除分组的返回（/api2/tim/part/save.htm、drop.htm）：state 与分组 id
 */
public class GroupAddBean extends AddFriendFragment.CommLMC {
}
