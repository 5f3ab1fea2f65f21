/*
 * Presenter for the version check. The view calls toCheckVersion, which passes this presenter to
 * the model, and the model calls back checkVersionSuccess, which forwards the VersionBean to the
 * view.
 */
package com.cyrotor.chengduteam.my.aboutus.presenter;

import com.cyrotor.chengduteam.my.aboutus.bean.VersionBean;
import com.cyrotor.chengduteam.my.aboutus.contract.CheckVersionContract;
import com.cyrotor.chengduteam.my.aboutus.model.CheckVersionModel;

/**
 * 检测更新
 */

public class CheckVersionPresenter implements CheckVersionContract.Presenter {

    private CheckVersionContract.View view;
    private CheckVersionContract.Model mode;

    public CheckVersionPresenter(CheckVersionContract.View view) {
        this.view = view;
        // Each presenter builds and owns its own model instance here rather than receiving one.
        mode = new CheckVersionModel();
    }

    /**
     * 版本更新接口
     */
    @Override
    public void toCheckVersion() {
        mode.toCheckVersion(this);
    }

    /**
     * 版本更新成功
     *
     * @param versionBean
     */
    @Override
    public void checkVersionSuccess(VersionBean versionBean) {
        view.checkVersionSuccess(versionBean);
    }

    /**
     * 版本更新失败
     */
    @Override
    public void checkVersionFailed() {

    }
}
