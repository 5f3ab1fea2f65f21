/*
 * Bridges the favourites screen and CollectionModel. List loading is inherited from ListPreserImpl
 * and triggered through doRefresh. Removal requests go to the model and come back through the two
 * callbacks, which are passed on to the view unchanged.
 */
package com.cyrotor.chengduteam.my.collection.presenter;

import com.cyrotor.chengduteam.base.http.iml.ListDataView;
import com.cyrotor.chengduteam.base.http.iml.ListPreserImpl;
import com.cyrotor.chengduteam.my.collection.bean.CollectionBean;
import com.cyrotor.chengduteam.my.collection.contract.CollectionContract;
import com.cyrotor.chengduteam.my.collection.model.CollectionModel;

public class CollectionPresenter extends ListPreserImpl<CollectionBean> implements CollectionContract.Presenter {
    private CollectionContract.View view;
    private CollectionModel mode;

    public CollectionPresenter(ListDataView<CollectionBean> listDataView) {
        super(listDataView);
        // The same object must implement CollectionContract.View, or this cast throws
        // ClassCastException.
        this.view = (CollectionContract.View) listDataView;
        mode = new CollectionModel();
    }

    @Override
    public void doDeleteCollection(String productId) {
        mode.doDeleteCollection(productId, this);
    }

    @Override
    public void onDeleteCollectionSuccess() {
        view.onDeleteCollectionSuccess();
    }

    @Override
    public void onDeleteCollectionFailed() {
        view.onDeleteCollectionFailed();
    }

    @Override
    public void doRefresh(int page) {
        mode.dogetCollectionList(this, page);
    }
}
