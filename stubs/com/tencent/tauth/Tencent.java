// Stand-in for the QQ SDK's Tencent: an image share completes when its file can be read.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;

import java.io.File;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * The listener is called at once from these checks, whereas the QQ SDK opens QQ and reports
     * later through the activity result.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        String path = params.getString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL);
        if (appId == null || appId.isEmpty() || activity == null) {
            listener.onError(new UiError(-1, "not registered"));
        } else if (params.getInt(QQShare.SHARE_TO_QQ_KEY_TYPE) != QQShare.SHARE_TO_QQ_TYPE_IMAGE
            || path == null || !new File(path).canRead()) {
            listener.onError(new UiError(-2, "image not readable: " + path));
        } else {
            listener.onComplete(path);
        }
    }
}
