package com.cyrotor.chengduteam.testing;

import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;

/**
 * Plays WeChat's part after a payment, which WeChat (not installed here) would otherwise do: hands
 * the app's WXPayEntryActivity the pay answer through the OpenSDK's message channel, as WeChat
 * does. Only tests pay this way.
 */
public final class WeChat {

    private WeChat() {
    }

    public static void answerPaid(String prepayId) {
        answer(prepayId, BaseResp.ErrCode.ERR_OK);
    }

    public static void answerCancelled(String prepayId) {
        answer(prepayId, BaseResp.ErrCode.ERR_USER_CANCEL);
    }

    private static void answer(String prepayId, int errCode) {
        Context app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        args.content = "weixin://sendresp?prepayid=" + prepayId;
        MMessageActV2.send(app, args);
    }
}
