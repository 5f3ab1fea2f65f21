/*
 * Copies a config value into the static field of Config that matches its key.
 */
package com.cyrotor.chengduteam.base.mode;

import com.cyrotor.chengduteam.base.Config;

public class ConfigPreser {

    private ConfigMode mode;

    public void getConfigData(final String key) {
    }


    private void saveDataToLocal(String key, ConfigData data) {
        // Only "useCache" and "cacheKeepTime" are stored, and any other key is ignored. A null key
        // throws NullPointerException in the switch.
        switch (key) {
            case "useCache":
                Config.USE_CACHE = data.getValue();
                break;
            case "cacheKeepTime":
                Config.CACHE_KEEP_TIME = data.getValue();
                break;
        }
    }
}
