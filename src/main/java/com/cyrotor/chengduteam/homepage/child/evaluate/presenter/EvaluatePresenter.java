/*
 * Presents the paged comment list for one product. The product id is fixed when the presenter is
 * built, and each refresh passes that id, the page number and this presenter to EvaluateModel,
 * which starts the list request.
 */
package com.cyrotor.chengduteam.homepage.child.evaluate.presenter;

import com.cyrotor.chengduteam.base.http.iml.ListDataView;
import com.cyrotor.chengduteam.base.http.iml.ListPreserImpl;
import com.cyrotor.chengduteam.homepage.child.evaluate.bean.EvaluateBean;
import com.cyrotor.chengduteam.homepage.child.evaluate.contract.EvaluateContract;
import com.cyrotor.chengduteam.homepage.child.evaluate.model.EvaluateModel;

public class EvaluatePresenter extends ListPreserImpl<EvaluateBean> implements EvaluateContract.Presenter {

    private EvaluateModel mode;
    private String productId;

    public EvaluatePresenter(ListDataView<EvaluateBean> view, String productId) {
        super(view);
        this.productId = productId;
        mode = new EvaluateModel();
    }

    /**
     * Every page load, the first one and later ones, goes to the model with the same product id.
     */
    @Override
    public void doRefresh(int page) {
        mode.loadEvaluatePage(productId, this,page);
    }
}
