/*
 * Declares the favourites screen's view, presenter and model roles: the presenter relays delete
 * results from the model to the view, and gets list refresh from RefreshInterface.
 */
package com.cyrotor.chengduteam.my.collection.contract;

import com.cyrotor.chengduteam.base.ui.RefreshInterface;

public interface CollectionContract {

    interface View {
        //删除收藏成功
        void onDeleteCollectionSuccess();

        //删除收藏失败
        void onDeleteCollectionFailed();
    }

    interface Presenter extends RefreshInterface {
        /**
         * Called back by the model; forwarded to the view.
         */
        void onDeleteCollectionSuccess();

        void onDeleteCollectionFailed();

        //删除收藏
        void doDeleteCollection(String productId);
    }

    interface Model {
        void dogetCollectionList(Presenter presenter, int page);

        void doDeleteCollection(String productId, Presenter presenter);
    }
}
