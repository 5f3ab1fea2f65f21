/*
 * Main screen presenter implementing the empty Presenter contract, with no behaviour.
 */
package com.cyrotor.chengduteam.main.presenter;

import com.cyrotor.chengduteam.main.contract.MainContract;

public class MainPresenter implements MainContract.Presenter {
}
