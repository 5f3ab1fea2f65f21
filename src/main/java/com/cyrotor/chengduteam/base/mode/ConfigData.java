package com.cyrotor.chengduteam.base.mode;

/**
 * One app config entry ("data" of appConfigManagement/getAppConfigByKey.html).
 */
public class ConfigData {
    private String value;

    public String getValue() {
        return value;
    }
}
