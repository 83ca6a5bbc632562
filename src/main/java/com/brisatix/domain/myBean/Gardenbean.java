/*
 * Park search response whose entries reuse the home page park fields through an empty subclass of
 * GardenHomeBean.GardenListBean.
 */
package com.brisatix.domain.myBean;

import java.util.List;

/**
 * 园区搜索（user/searchgarden.do）
 */
public class Gardenbean extends CommandBean {
    private List<GardenListBean> garden_list;

    public List<GardenListBean> getGarden_list() {
        return garden_list;
    }

    public static class GardenListBean extends GardenHomeBean.GardenListBean {
    }
}
