/*
 * Check-version MVP contract: the presenter starts the check, the model runs it and reports back
 * through the presenter's success or failure methods, and these feed the view.
 */
package com.cyrotor.chengduteam.my.aboutus.contract;

import com.cyrotor.chengduteam.my.aboutus.bean.VersionBean;

public interface CheckVersionContract {

    interface View {
        void checkVersionSuccess(VersionBean versionBean);

        void checkVersionFailed();
    }

    interface Presenter {
        void toCheckVersion();

        void checkVersionSuccess(VersionBean msg);

        void checkVersionFailed();
    }

    interface Model {
        void toCheckVersion(Presenter presenter);
    }
}
