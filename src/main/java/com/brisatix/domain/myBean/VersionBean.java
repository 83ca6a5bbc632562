package com.brisatix.domain.myBean;

/**
 * 版本检查（app/version.do）
 */
public class VersionBean extends CommandBean {
    private int update_status;
    private String version_code;
    private String description;
    private String download_url;

    public int getUpdate_status() {
        return update_status;
    }

    public String getVersion_code() {
        return version_code;
    }

    public String getDescription() {
        return description;
    }

    public String getDownload_url() {
        return download_url;
    }
}
