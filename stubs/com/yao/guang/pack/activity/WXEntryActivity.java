// Stand-in for com.yao.guang.pack.activity.WXEntryActivity (the in-house SDK's WeChat answer screen, not served):
// remembers which sign-in asked (tempFrom) and hands WeChat's answer to the registered WeChatPayService.
package com.yao.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ServiceLocator;
import unnamed.WeChatPayService;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** Where the last sign-in request came from; the answer goes back to the callbacks registered for it. */
    public static int tempFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WeChatPayService service = ServiceLocator.get(WeChatPayService.class);
        if (service != null) {
            service.onResp2(tempFrom, resp);
        }
        finish();
    }
}
