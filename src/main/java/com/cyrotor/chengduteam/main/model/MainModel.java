/*
 * Main screen model implementing the empty Model contract, holding no state.
 */
package com.cyrotor.chengduteam.main.model;

import com.cyrotor.chengduteam.main.contract.MainContract;

public class MainModel implements MainContract.Model {
    public MainModel() {
    }
}
