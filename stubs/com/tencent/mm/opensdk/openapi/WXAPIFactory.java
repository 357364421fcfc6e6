// Stand-in for the WeChat SDK's WXAPIFactory: its API works once registered with a non-empty app id;
// a reply is an intent with the extras "errCode" and "errStr".
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            private boolean registered;

            @Override
            public boolean registerApp(String id) {
                registered = appId != null && !appId.isEmpty() && appId.equals(id);
                return registered;
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                return registered && !req.message.mediaObject.bitmap.isRecycled() && req.message.thumbData != null;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!registered || !intent.hasExtra("errCode")) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra("errCode", 0);
                resp.errStr = intent.getStringExtra("errStr");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
