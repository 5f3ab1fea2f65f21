package com.cyrotor.chengduteam.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.cyrotor.chengduteam.base.Config;
import com.cyrotor.chengduteam.order.payorder.bean.EventPayBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen (the name the OpenSDK looks for) with its answer to the PayReq that
 * PayOrderPresenter sent. A paid answer is posted as the EventPayBean the pay screen waits for;
 * any other answer leaves the pay screen as it is.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, Config.WECHAT_ID);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventPayBean bean = new EventPayBean();
            bean.setNeedCloseActivity(false);
            bean.setAiPay(false);
            EventBus.getDefault().post(bean);
        }
    }
}
