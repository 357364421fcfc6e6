// Stand-in for the Weibo SDK's IWeiboShareAPI.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public interface IWeiboShareAPI {
    boolean registerApp();

    boolean sendRequest(Activity activity, WeiboMultiMessage message);
}
