// Stand-in for the Weibo SDK's WeiboShareSDK: its API sends once registered with a non-empty app key.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WeiboShareSDK {
    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            private boolean registered;

            @Override
            public boolean registerApp() {
                registered = appKey != null && !appKey.isEmpty();
                return registered;
            }

            @Override
            public boolean sendRequest(Activity activity, WeiboMultiMessage message) {
                return registered && activity != null && message.imageObject.bitmap != null;
            }
        };
    }
}
