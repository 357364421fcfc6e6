/*
 * Receives WeChat's reply intents and passes each to WeixinModule, which routes a response back
 * through onResp to JavaScript; the activity then closes at once.
 */
package com.melronia.reactnative.social.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent is handled like a later one, so both paths go through handleIntent
        // and finish.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        WeixinModule.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        WeixinModule.onResp(resp);
    }
}
