package com.brisatix.domain.myBean;

import java.util.List;

/**
 * 首页（user/index.do、changenews.do）
 */
public class MyHomeBean extends CommandBean {
    private List<SlideListBean> slide_list;
    private List<ZiXunBean.ArticleListBean> hotnews_list;
    private List<NewsreadListBean> newsread_list;
    private List<IconindustryListBean> iconindustry_list;
    private List<CityuserListBean> cityuser_list;
    private List<IndustryuserListBean> industryuser_list;
    private List<ProjectList> project_list;

    public List<SlideListBean> getSlide_list() {
        return slide_list;
    }

    public List<ZiXunBean.ArticleListBean> getHotnews_list() {
        return hotnews_list;
    }

    public List<NewsreadListBean> getNewsread_list() {
        return newsread_list;
    }

    public List<IconindustryListBean> getIconindustry_list() {
        return iconindustry_list;
    }

    public List<CityuserListBean> getCityuser_list() {
        return cityuser_list;
    }

    public List<IndustryuserListBean> getIndustryuser_list() {
        return industryuser_list;
    }

    public List<ProjectList> getProject_list() {
        return project_list;
    }

    public static class SlideListBean {
        private String image_url;

        public String getImage_url() {
            return image_url;
        }
    }

    public static class NewsreadListBean extends SlideListBean {
        private String h5_web_url;

        public String getH5_web_url() {
            return h5_web_url;
        }
    }

    public static class IconindustryListBean extends SlideListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 人脉名片（同城、同行、按行业找人共用）
     */
    public static class CityuserListBean {
        private String friend_id;
        private String head_image;
        private String nick_name;
        private String job_grade;
        private String job_home;
        private int v_flag;
        private List<WorkTagBean> work_tag;

        public String getFriend_id() {
            return friend_id;
        }

        public void setFriend_id(String friend_id) {
            this.friend_id = friend_id;
        }

        public String getHead_image() {
            return head_image;
        }

        public void setHead_image(String head_image) {
            this.head_image = head_image;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getJob_grade() {
            return job_grade;
        }

        public void setJob_grade(String job_grade) {
            this.job_grade = job_grade;
        }

        public String getJob_home() {
            return job_home;
        }

        public void setJob_home(String job_home) {
            this.job_home = job_home;
        }

        public int getV_flag() {
            return v_flag;
        }

        public void setV_flag(int v_flag) {
            this.v_flag = v_flag;
        }

        public List<WorkTagBean> getWork_tag() {
            return work_tag;
        }

        public void setWork_tag(List<WorkTagBean> work_tag) {
            this.work_tag = work_tag;
        }

        public static class WorkTagBean extends FriendInfo.WorkTagBean {
        }
    }

    public static class IndustryuserListBean extends CityuserListBean {
    }

    public static class ProjectList extends ZsProjectBean.ProjectListBean {
    }
}
