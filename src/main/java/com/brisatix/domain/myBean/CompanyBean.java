/*
 * Company search response that extends CommandBean, so res and msg sit beside company_list. Each
 * entry carries a company id, a name and fa_ren, all as strings.
 */
package com.brisatix.domain.myBean;

import java.util.List;

/**
 * 企业搜索的返回（search/company.do）
 */
public class CompanyBean extends CommandBean {
    private List<CompanyListBean> company_list;

    public List<CompanyListBean> getCompany_list() {
        return company_list;
    }

    /**
     * Entry type whose field and getter names keep their snake_case form.
     */
    public static class CompanyListBean {
        private String company_id;
        private String company_name;
        private String fa_ren;

        public String getCompany_id() {
            return company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getFa_ren() {
            return fa_ren;
        }
    }
}
