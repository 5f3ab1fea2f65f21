package com.cyrotor.chengduteam.my.aboutus.bean;

/**
 * The latest app version from appVersionManagement/getAppVersion.html ("data"). needUpdate is not
 * sent by the server: CheckVersionModel sets it after comparing with the installed version.
 */
public class VersionBean {

    private String appVersion;
    private String mark;
    private boolean mandatoryUpdate;
    private String url;
    private boolean needUpdate;

    public String getAppVersion() {
        return appVersion;
    }

    public String getMark() {
        return mark;
    }

    public boolean isMandatoryUpdate() {
        return mandatoryUpdate;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }
}
