/*
 * Card recognition result: a list of result entries, each with a code and a list of item and value
 * string pairs.
 */
package com.brisatix.domain.myBean;

import java.util.List;

/**
 * 名片识别结果
 */
public class MingPanBean {
    private List<ResultListBean> result_list;

    public List<ResultListBean> getResult_list() {
        return result_list;
    }

    public static class ResultListBean {
        private String code;
        private List<DataBean> data;

        public String getCode() {
            return code;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One recognized field as a name and value pair; both are strings, and either can be null
         * if the result leaves it out.
         */
        public static class DataBean {
            private String item;
            private String value;

            public String getItem() {
                return item;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
