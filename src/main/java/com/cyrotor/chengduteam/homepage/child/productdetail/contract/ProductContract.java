/*
 * Defines the three roles of the product detail screen. The view asks the presenter, the presenter
 * calls the model, and the model reports back to the presenter, which then calls the view.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.contract;

import com.cyrotor.chengduteam.homepage.child.productdetail.bean.ProductDetail;
import com.cyrotor.chengduteam.homepage.child.productdetail.bean.ProductDetailNetBean;
import com.cyrotor.chengduteam.homepage.child.productdetail.presenter.ProductPresenter;

import java.util.List;

public interface ProductContract {
    interface Presenter{
        /**
         * Loads one product's detail. The result comes back through onRequestDataSuccess or
         * onRequesetDataFailed.
         */
        void requesetData(String id);//请求商品数据
        void onRequestDataSuccess(ProductDetailNetBean bean);
        void onRequesetDataFailed();
        void checkUserCollectionProduct(String id);
        void collectionProduct(String id);
        void cancleCollecProduct(String id);
    }
    //商品页面
    interface View{
        void onRequestDataSuccess(List<ProductDetail> datas);
        void onRequesetDataFailed();
        void checkUserCollectionProduct(boolean isCollection);//是否已收藏
        void onUserCollectionSuccess();
        void onCancelProductSuccess();
    }
    //逻辑控制
    interface Model{
        void loadData(String id,ProductPresenter presenter);
        void checkUserCollectionProduct(String id,ProductPresenter presenter);
        void collectinProduct(String id, ProductPresenter presenter);
        void cancelcollectinProduct(String id, ProductPresenter presenter);
    }
}
