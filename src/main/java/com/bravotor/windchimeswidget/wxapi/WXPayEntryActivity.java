package com.bravotor.windchimeswidget.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.bugly.proguard.e1_2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this activity (the name and package WeChat requires) with its pay answer; it hands
 * the answer on to the app's receivers as the com.bravotor.REC_ACTION_WECHAT_RESULT broadcast
 * (extras type and errCode) and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id comes from e1_2.d, so the MMKV store must be set before WeChat can start this
        // activity.
        wxApi = WXAPIFactory.createWXAPI(this, e1_2.d.getString("KEY_BASE_WECHAT_APPID", ""));
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current on a reused instance before the new answer is handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent = new Intent("com.bravotor.REC_ACTION_WECHAT_RESULT");
        // Restricted to this package, so only the app's own receivers get the result.
        intent.setPackage(getPackageName());
        intent.putExtra("type", resp.getType());
        intent.putExtra("errCode", resp.errCode);
        sendBroadcast(intent);
        // Finished after every answer, so it lives only as long as the hand-off.
        finish();
    }
}
