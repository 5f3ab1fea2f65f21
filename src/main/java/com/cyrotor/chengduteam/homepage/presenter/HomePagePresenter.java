/*
 * Presenter for the home tab. doRefresh passes a page request to the model, which reports results
 * back through the list base class. The room-control check goes out through the same model, and
 * onCheckRoomDataSuccess passes its answer on to the view.
 */
package com.cyrotor.chengduteam.homepage.presenter;

import com.cyrotor.chengduteam.base.http.iml.ListDataView;
import com.cyrotor.chengduteam.base.http.iml.ListPreserImpl;
import com.cyrotor.chengduteam.homepage.bean.HomePageProduct;
import com.cyrotor.chengduteam.homepage.contract.HomePageContract;
import com.cyrotor.chengduteam.homepage.model.HomePageModel;

public class HomePagePresenter extends ListPreserImpl<HomePageProduct> implements HomePageContract.Presenter {
    private HomePageContract.View view;
    private HomePageModel mode;

    public HomePagePresenter(ListDataView<HomePageProduct> listDataView) {
        super(listDataView);
        // The list view passed in must also implement HomePageContract.View.
        this.view = (HomePageContract.View) listDataView;
        // One model per presenter, so the request objects it reuses belong to this screen alone.
        mode = new HomePageModel();
    }

    @Override
    public void doRefresh(int page) {
        mode.doGetProductList(this, page);
    }

    @Override
    public void checkRoomData() {
        mode.checkRoomData(this);
    }

    @Override
    public void onCheckRoomDataSuccess(boolean hasSmartRoom) {
        view.cheeckRoomDate(hasSmartRoom);
    }
}
