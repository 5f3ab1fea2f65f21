/*
 * Implements the model with three network request objects: product detail, collection check, and
 * add or remove collection. Each is created on first use and then reused. Every call writes its
 * parameters and a new result callback onto the object and then starts loading. The callbacks turn
 * each response into a call on the presenter passed in. A detail load also sets the ProductDetail
 * statics before the presenter is told.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.model;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.homepage.child.productdetail.bean.ProductDetail;
import com.cyrotor.chengduteam.homepage.child.productdetail.bean.ProductDetailNetBean;
import com.cyrotor.chengduteam.homepage.child.productdetail.contract.ProductContract;
import com.cyrotor.chengduteam.homepage.child.productdetail.presenter.ProductPresenter;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.cyrotor.chengduteam.utils.ToastUtils;
import com.cyrotor.chengduteam.utils.UIUtils;
import com.google.gson.Gson;

public class ProducControlMode implements ProductContract.Model {
    private ProductDetailNetMode mode;
    private CheckCollectionMode checkCollectionMode;
    private CollectionMode collectionMode;
    @Override
    public void loadData(String id, final ProductPresenter productPresenter) {
        // Created once and reused; each call overwrites the id and the callback, so the presenter
        // passed to the latest call is the one notified.
        if (mode == null) {
            // false is the isLoading argument; the check and collection requests pass true
            // instead.
            mode = new ProductDetailNetMode(false);
        }
        mode.setId(id);
        mode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int code, String result) {
                onLoadDataSuccess(result, productPresenter);
            }

            @Override
            public void onError() {
                productPresenter.onRequesetDataFailed();
            }

            @Override
            public void onUpdateEmpty(String empty) {
            }
        });
        mode.loadData();
    }

    private void onLoadDataSuccess(String result, ProductPresenter presenter) {
        // Only the "data" field of the response is parsed, and Gson maps its product and theme
        // parts onto ProductDetailNetBean.
        String data = JsonUtils.getSingleData(result, "data");
        ProductDetailNetBean detailNetBean = new Gson().fromJson(data, ProductDetailNetBean.class);
        ProductDetail.productBean = null;
        ProductDetail.themeBean = null;
        // These statics must be set before the presenter call below, because onRequestDataSuccess
        // tests ProductDetail.themeBean rather than the bean it is given.
        ProductDetail.productBean = detailNetBean.getProduct();
        ProductDetail.themeBean = detailNetBean.getTheme();
        presenter.onRequestDataSuccess(detailNetBean);
    }

    @Override
    public void checkUserCollectionProduct(String id, final ProductPresenter presenter) {
        if (checkCollectionMode == null) {
            checkCollectionMode = new CheckCollectionMode(true);
        }
        checkCollectionMode.setProductId(id);
        checkCollectionMode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int code, String result) {
                // The "data" field of the response is read as a boolean, and true means the user
                // has already collected this product.
                boolean isCollection = JsonUtils.getBooleanData(result, "data");
                presenter.onCheckCollectionResult(isCollection);
            }

            @Override
            public void onError() {
                // A failed check goes down the same failure path as a failed detail load, so the
                // view gets onRequesetDataFailed for it.
                presenter.onRequesetDataFailed();
            }

            @Override
            public void onUpdateEmpty(String empty) {

            }
        });
        checkCollectionMode.loadData();

    }

    @Override
    public void collectinProduct(String id, final ProductPresenter presenter) {
        // The same CollectionMode instance serves both add and cancel, and each method rewrites
        // the id, the callback and the add flag on it before loading.
        if (collectionMode == null) {
            collectionMode = new CollectionMode(true);
        }
        collectionMode.setProductId(id);
        collectionMode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int code, String result) {
                // The presenter is told first and then a toast confirms the collection, using a
                // string resource.
                presenter.collectionProductSuccess();
                ToastUtils.show(UIUtils.getString(R.string.collection_success));
            }

            @Override
            public void onError() {

            }

            @Override
            public void onUpdateEmpty(String empty) {

            }
        });
        // This must be set on every call, because cancelcollectinProduct leaves the shared
        // instance's flag at false.
        collectionMode.setAddCollection(true);//如果是收藏调用此方法
        collectionMode.loadData();


    }

    @Override
    public void cancelcollectinProduct(String id,final ProductPresenter productPresenter) {
        if (collectionMode == null) {
            collectionMode = new CollectionMode(true);
        }
        collectionMode.setProductId(id);
        collectionMode.setResultImp(new HttpResultImp<String>() {
            @Override
            public void onSuccess(int code, String result) {
                productPresenter.onCancelCollectionSuccess();
                ToastUtils.show(UIUtils.getString(R.string.cancell_collection_success));
            }

            @Override
            public void onError() {

            }

            @Override
            public void onUpdateEmpty(String empty) {

            }
        });
        // false sends the next load to the delete endpoint.
        collectionMode.setAddCollection(false);
        collectionMode.loadData();
    }
}
