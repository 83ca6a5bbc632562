package com.brisatix.domain.myBean;

import java.util.List;

/**
 * 政策资讯（user/articlelist.do）
 */
public class ZiXunBean extends CommandBean {
    private List<ArticleListBean> article_list;

    public List<ArticleListBean> getArticle_list() {
        return article_list;
    }

    /**
     * status：1 置顶，2 热门
     */
    public static class ArticleListBean {
        private String article_title;
        private String status;
        private List<MyHomeBean.SlideListBean> image_list;
        private String publish_time;
        private String source;
        private String h5_web_url;

        public String getArticle_title() {
            return article_title;
        }

        public String getStatus() {
            return status;
        }

        public List<MyHomeBean.SlideListBean> getImage_list() {
            return image_list;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public String getSource() {
            return source;
        }

        public String getH5_web_url() {
            return h5_web_url;
        }
    }
}
