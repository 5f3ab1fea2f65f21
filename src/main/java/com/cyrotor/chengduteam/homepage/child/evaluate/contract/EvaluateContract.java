/*
 * Groups the evaluate screen's MVP roles; Model and View are empty, and Presenter takes its
 * methods from RefreshInterface.
 */
package com.cyrotor.chengduteam.homepage.child.evaluate.contract;

import com.cyrotor.chengduteam.base.ui.RefreshInterface;

public interface EvaluateContract {

    interface Model {
    }

    interface View {
    }

    interface Presenter extends RefreshInterface {

    }

}
