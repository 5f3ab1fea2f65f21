/*
 * Defines the feedback submission roles: the view asks the presenter to send text, the model sends
 * it, and the result returns through the presenter to the view.
 */
package com.cyrotor.chengduteam.my.feedback.contract;

public interface FeedBackContract {
    interface View {
        //返回消息
        void updateFeedBackSuccess(String msg);

        //信息反馈失败
        void upateFeedBackFailed();
    }

    interface Presenter {
        void updateFeedBackBean(String content);

        void updateFeedBackSuccess(String msg);

        void upateFeedBackFailed();
    }

    interface Model {
        void updateFeedBackBean(String content, Presenter presenter);
    }
}
