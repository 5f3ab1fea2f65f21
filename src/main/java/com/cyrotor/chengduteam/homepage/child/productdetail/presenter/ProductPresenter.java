/*
 * Sits between the product view and ProducControlMode, which it creates itself. View requests go
 * through to the model, and the model's callbacks become view calls. The model takes this
 * presenter as its callback target, so no listener needs to be registered separately.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.presenter;

import com.cyrotor.chengduteam.homepage.child.productdetail.bean.ProductDetail;
import com.cyrotor.chengduteam.homepage.child.productdetail.bean.ProductDetailNetBean;
import com.cyrotor.chengduteam.homepage.child.productdetail.contract.ProductContract;
import com.cyrotor.chengduteam.homepage.child.productdetail.model.ProducControlMode;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;

import java.util.ArrayList;

public class ProductPresenter implements ProductContract.Presenter {
    private ProductContract.View view;
    private ProductContract.Model mode;

    //构造函数
    public ProductPresenter(ProductContract.View view) {
        this.view = view;
        mode=new ProducControlMode();
    }
    @Override
    public void requesetData(String id) {
       mode.loadData(id,this);
    }

    @Override
    public void onRequestDataSuccess(ProductDetailNetBean bean) {
        // The check reads the static themeBean set by the model just before this call, not the
        // bean argument, so a response with no theme is reported to the view as a failure.
        if (ProductDetail.themeBean==null){
            view.onRequesetDataFailed();
            return;
        }
        ArrayList<ProductDetail> details=new ArrayList<>();
        view.onRequestDataSuccess(details);
    }

    @Override
    public void onRequesetDataFailed() {
        view.onRequesetDataFailed();
    }

    @Override
    public void checkUserCollectionProduct(String id) {
        // If the user is not logged in, no request is sent and the view gets no callback, so it
        // keeps whatever collection state it already shows.
        if (UserUtils.getInstance().isLogin()){
            mode.checkUserCollectionProduct(id,this);
        }
    }

    @Override
    public void collectionProduct(String id) {
        // Unlike the check, adding and cancelling do not test for login first.
        mode.collectinProduct(id,this);
    }

    @Override
    public void cancleCollecProduct(String id) {
        mode.cancelcollectinProduct(id,this);
    }

    public void onCancelCollectionSuccess() {
        view.onCancelProductSuccess();
    }

    public void collectionProductSuccess() {
        view.onUserCollectionSuccess();
    }

    public void onCheckCollectionResult(boolean isCollection) {
        view.checkUserCollectionProduct(isCollection);
    }
}
