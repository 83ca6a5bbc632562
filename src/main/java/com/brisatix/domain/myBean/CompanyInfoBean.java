/*
 * Company registration details: eleven string fields with getters, added to the res and msg
 * inherited from CommandBean. Every field is a string, including reg_money and issue_time, so
 * callers parse any amounts or dates themselves.
 */
package com.brisatix.domain.myBean;

/**
 * 企业工商信息（company/info.do）
 */
public class CompanyInfoBean extends CommandBean {
    private String company_name;
    private String company_code;
    private String business_status;
    private String credit_code;
    private String fa_ren;
    /**
     * The amount is held as text, so no numeric conversion or rounding happens here.
     */
    private String reg_money;
    /**
     * Held as text in whatever format the response uses.
     */
    private String issue_time;
    private String reg_org_name;
    private String company_type;
    private String address;
    private String business_desc;

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_code() {
        return company_code;
    }

    public String getBusiness_status() {
        return business_status;
    }

    public String getCredit_code() {
        return credit_code;
    }

    public String getFa_ren() {
        return fa_ren;
    }

    public String getReg_money() {
        return reg_money;
    }

    public String getIssue_time() {
        return issue_time;
    }

    public String getReg_org_name() {
        return reg_org_name;
    }

    public String getCompany_type() {
        return company_type;
    }

    public String getAddress() {
        return address;
    }

    public String getBusiness_desc() {
        return business_desc;
    }
}
