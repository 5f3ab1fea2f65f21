/*
 * Submits feedback through one FeedBackMode, created on first use and reused across calls, and
 * turns its result into presenter callbacks.
 */
package com.cyrotor.chengduteam.my.feedback.model;

import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.my.feedback.contract.FeedBackContract;
import com.cyrotor.chengduteam.utils.JsonUtils;

public class FeedBackModel implements FeedBackContract.Model {
    private FeedBackMode mode;

    @Override
    public void updateFeedBackBean(String content, final FeedBackContract.Presenter presenter) {
        if (mode == null) {
            mode = new FeedBackMode(false);
        }
        mode.setContent(content);
        // The listener is replaced on each call, so results go to the latest presenter.
        mode.setResultImp(new HttpResultImp<String>() {
            // An empty result triggers neither callback.
            @Override
            public void onUpdateEmpty(String result) {
            }

            @Override
            public void onSuccess(int code, String result) {
                // Any delivered response counts as success; its msg field is handed on whatever
                // the response code is.
                String singleData = JsonUtils.getSingleData(result, "msg");
                presenter.updateFeedBackSuccess(singleData);
            }

            @Override
            public void onError() {
                presenter.upateFeedBackFailed();
            }
        });
        mode.loadData();
    }
}
