/*
 * Receives WeChat payment results. onCreate creates the IWXAPI, and onCreate and onNewIntent hand
 * the incoming intent to it. The IWXAPI then calls onResp on this activity, which posts codes on
 * RxBus channel 0 and closes the activity. api is created only in onCreate, which must run before
 * onNewIntent uses it.
 */
package com.norlaro.mattermanage.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.bus.rx.RxBusBaseMessage;
import cn.garnetro.library.mvvmbase.utils.LogUtils;

import com.norlaro.mattermanage.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Function: 微信支付结果回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = WXPayEntryActivity.class.getSimpleName();
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thirdlib_pay_result);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return the newest result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {

        // Posted for every response, before the type check, so it is sent even when the response
        // is not a payment.
        RxBus.getInstance().postMessage(0, 420);
        LogUtils.log("onPayFinish, errCode = " + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only payment responses get the full BaseResp wrapped with code 421, followed by code
            // 20001.
            RxBus.getInstance().postMessage(0, new RxBusBaseMessage(421, resp));

            RxBus.getInstance().postMessage(0, 20001);
        }

        // The activity closes after every response, whatever its type or errCode.
        finish();
    }

}
