/*
 * Bridges image sharing to QQ for JavaScript under the module name "QQ". registerApp builds the
 * Tencent client, and shareImage gives it a local image path, then settles the JavaScript promise
 * from the QQ listener. registerApp must run first; until then shareImage rejects.
 */
package com.melronia.reactnative.social.qq;

import android.os.Bundle;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class QQModule extends ReactContextBaseJavaModule {

    /**
     * Null until registerApp runs; shareImage checks it before every share.
     */
    private Tencent tencent;

    public QQModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "QQ";
    }

    @ReactMethod
    public void registerApp(String appId) {
        // Calling this again replaces the client, so the last app id given wins.
        tencent = Tencent.createInstance(appId, getReactApplicationContext());
    }

    @ReactMethod
    public void shareImage(String path, final Promise promise) {
        if (tencent == null) {
            promise.reject("QQ", "not registered");
            return;
        }
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, path);
        // Whichever listener callback fires settles the promise. getCurrentActivity is null when
        // no activity is resumed.
        tencent.shareToQQ(getCurrentActivity(), params, new IUiListener() {
            @Override
            public void onComplete(Object response) {
                promise.resolve(response);
            }

            @Override
            public void onError(UiError error) {
                // The numeric SDK error code becomes the string rejection code, so -2 becomes
                // "-2".
                promise.reject(String.valueOf(error.errorCode), error.errorMessage);
            }

            @Override
            public void onCancel() {
                promise.reject("cancel", "share cancelled");
            }
        });
    }
}
