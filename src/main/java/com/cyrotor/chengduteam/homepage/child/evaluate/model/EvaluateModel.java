/*
 * Keeps one reusable EvaluateListMode, built without a loading dialog, and sets it up again for
 * each page request that EvaluatePresenter makes.
 */
package com.cyrotor.chengduteam.homepage.child.evaluate.model;

import com.cyrotor.chengduteam.homepage.child.evaluate.contract.EvaluateContract;
import com.cyrotor.chengduteam.homepage.child.evaluate.presenter.EvaluatePresenter;

public class EvaluateModel implements EvaluateContract.Model {

    private EvaluateListMode listMode;
    private EvaluateDetailMode detailMode;

    public EvaluateModel() {
        listMode = new EvaluateListMode(false);
    }

    /**
     * Page, presenter and product id are all stored on the shared list mode before loadData, so
     * two requests that overlap on one model share that state.
     */
    public void loadEvaluatePage(String id, EvaluatePresenter evaluatePresenter, int page) {
        listMode.setPage(page);
        listMode.setPresenter(evaluatePresenter);
        listMode.setId(id);
        listMode.loadData();
    }
}
