/*
 * Passes the view's feedback text to its own FeedBackModel and relays the model's success message
 * or failure back to the view unchanged.
 */
package com.cyrotor.chengduteam.my.feedback.presenter;

import com.cyrotor.chengduteam.my.feedback.contract.FeedBackContract;
import com.cyrotor.chengduteam.my.feedback.model.FeedBackModel;

/**
 * 反馈意见
 */

public class FeedBackPresenter implements FeedBackContract.Presenter {

    private FeedBackContract.View view;
    private FeedBackContract.Model mode;

    public FeedBackPresenter(FeedBackContract.View view) {
        this.view = view;
        mode = new FeedBackModel();
    }

    @Override
    public void updateFeedBackBean(String content) {
        // The model reports back through this presenter's callbacks.
        mode.updateFeedBackBean(content, this);
    }

    @Override
    public void updateFeedBackSuccess(String msg) {
        view.updateFeedBackSuccess(msg);
    }

    @Override
    public void upateFeedBackFailed() {
        view.upateFeedBackFailed();
    }
}
