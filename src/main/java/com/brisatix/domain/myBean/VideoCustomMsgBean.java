package com.brisatix.domain.myBean;

import java.util.List;

/**
 * 图片上传的返回（/global/upload.htm）：datas[0].id 为上传后的图片 id
 */
public class VideoCustomMsgBean {
    private String state;
    private List<DatasBean> datas;

    public String getState() {
        return state;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
