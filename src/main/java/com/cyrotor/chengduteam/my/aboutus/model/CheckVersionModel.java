/*
 * Runs the version check for the presenter and decides whether an update is needed. It creates one
 * untokened CheckVersionMode on first use, attaches a callback and then starts loading. On success
 * it parses the "data" field into a VersionBean, compares its dotted appVersion with the installed
 * version name, sets the needUpdate flag and hands the bean to the presenter. On error the
 * presenter's failure callback runs.
 */
package com.cyrotor.chengduteam.my.aboutus.model;

import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.my.aboutus.bean.VersionBean;
import com.cyrotor.chengduteam.my.aboutus.contract.CheckVersionContract;
import com.cyrotor.chengduteam.my.aboutus.mode.CheckVersionMode;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.MoblieInfoUtils;
import com.cyrotor.chengduteam.utils.UIUtils;
import com.google.gson.Gson;

/**
 * 版本更新
 */

public class CheckVersionModel implements CheckVersionContract.Model {
    private CheckVersionMode mode;

    /**
     * 版本更新
     *
     * @param presenter
     */
    @Override
    public void toCheckVersion(final CheckVersionContract.Presenter presenter) {
        // The mode is created once and reused, and a new callback is attached before every load.
        if (mode == null) {
            mode = new CheckVersionMode(false);
        }
        mode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int code, String result) {
                String jsonResult = JsonUtils.getSingleData(result, "data");
                VersionBean versionBean = new Gson().fromJson(jsonResult, VersionBean.class);
                String currentVersion = MoblieInfoUtils.versionName(UIUtils.getContext());
                //验证版本号（将.去掉）
                int serverVersionCode = Integer.valueOf(versionBean.getAppVersion().replaceAll("\\.", "").trim());
                int currentVersionCode = Integer.valueOf(currentVersion.replaceAll("\\.", "").trim());
                LogUtils.e("验证版本号：", "serverVersionCode" + serverVersionCode + "--currentVersion：" + currentVersionCode);
                // Example: installed 1.2.10 against server 1.3 gives -1, so needUpdate is true; an
                // equal or newer installed version gives 0 or 1, so no update is needed.
                if (compareVersion(currentVersion, versionBean.getAppVersion()) >= 0) {
                    //不需要更新
                    versionBean.setNeedUpdate(false);
                } else {
                    versionBean.setNeedUpdate(true);
                }
                presenter.checkVersionSuccess(versionBean);
                LogUtils.e("CheckVersionResult", result);
            }

            @Override
            public void onError() {
                presenter.checkVersionFailed();
            }

            @Override
            public void onUpdateEmpty(String errReason) {

            }
        });
        // Called last, so the callback above is already in place when the request begins.
        mode.loadData();
    }

    /**
     * Compares dotted version strings segment by segment; missing segments count as 0.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A segment past the end of the shorter array counts as 0, so "1.2" equals "1.2.0"; a
            // non-numeric segment makes parseInt throw NumberFormatException.
            int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
            if (p != q) {
                // The first differing segment decides: "1.10" against "1.9" compares 10 with 9 and
                // returns 1, unlike a plain string comparison.
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
}
