/*
 * Runs the favourites list and removal requests, each through a request object created on first
 * use and reused afterwards. List results go straight to the presenter as a list-data receiver,
 * while removal outcomes become the presenter's success or failed callback.
 */
package com.cyrotor.chengduteam.my.collection.model;

import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.base.http.iml.ListDataPreser;
import com.cyrotor.chengduteam.homepage.child.productdetail.model.CollectionMode;
import com.cyrotor.chengduteam.my.collection.contract.CollectionContract;
import com.cyrotor.chengduteam.utils.JsonUtils;

public class CollectionModel implements CollectionContract.Model {
    private CollectionListMode listMode;
    private CollectionMode collectionMode;

    @Override
    public void dogetCollectionList(final CollectionContract.Presenter presenter, int page) {
        if (listMode == null) {
            listMode = new CollectionListMode(false);
        }
        listMode.setPage(page);
        // This cast throws ClassCastException unless the presenter is also a ListDataPreser.
        listMode.setPresenter((ListDataPreser) presenter);
        listMode.loadData();
    }

    @Override
    public void doDeleteCollection(String productId, final CollectionContract.Presenter presenter) {
        if (collectionMode == null) {
            collectionMode = new CollectionMode(false);
        }
        collectionMode.setProductId(productId);
        collectionMode.setAddCollection(false);
        // The listener is replaced on every call, so only the latest presenter hears the result.
        collectionMode.setResultImp(new HttpResultImp<String>() {
            // An empty result reaches neither callback.
            @Override
            public void onUpdateEmpty(String result) {
            }

            @Override
            public void onSuccess(int code, String result) {
                // A delivered response still counts as failed unless its JSON code is 200; a body
                // with code 500 calls the failed callback.
                if (JsonUtils.getIntegerData(result, "code") == 200) {
                    presenter.onDeleteCollectionSuccess();
                } else {
                    presenter.onDeleteCollectionFailed();

                }
            }

            @Override
            public void onError() {
                presenter.onDeleteCollectionFailed();
            }
        });
        collectionMode.loadData();
    }
}
