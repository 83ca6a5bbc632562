package com.brisatix.domain.myBean;

/**
 * 视频消息内容
 */
public class VideoCustomBean {
    private String video_url;
    private String video_logo_url;

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_logo_url() {
        return video_logo_url;
    }
}
