/*
 * Empty View, Presenter and Model roles for the main screen's MVP layers.
 */
package com.cyrotor.chengduteam.main.contract;

public interface MainContract {

    interface View {

    }

    interface Presenter {

    }
    interface Model {
        
    }
}
