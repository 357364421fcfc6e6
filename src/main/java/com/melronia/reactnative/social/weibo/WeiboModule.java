/*
 * Shares an image to Weibo for JavaScript as the module "Weibo". registerApp creates and registers
 * the share API. shareImage decodes the image through Utils.bitmap, wraps it in a multi-message
 * and resolves the promise with whether the request was sent. Nothing is sent before registerApp.
 */
package com.melronia.reactnative.social.weibo;

import android.graphics.Bitmap;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.melronia.reactnative.social.Utils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

public class WeiboModule extends ReactContextBaseJavaModule {

    private IWeiboShareAPI api;

    public WeiboModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "Weibo";
    }

    @ReactMethod
    public void registerApp(String appKey) {
        api = WeiboShareSDK.createWeiboAPI(getReactApplicationContext(), appKey);
        api.registerApp();
    }

    @ReactMethod
    public void shareImage(String uri, Promise promise) {
        // The image is decoded before the registration check, so an unregistered call still reads
        // the file.
        Bitmap bmp = Utils.bitmap(uri);
        if (api == null || bmp == null) {
            // When the API is missing and the image is also unreadable, "not registered" is the
            // message given.
            promise.reject("Weibo", api == null ? "not registered" : "image not readable: " + uri);
            return;
        }
        ImageObject image = new ImageObject();
        image.setImageObject(bmp);
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.imageObject = image;
        // A send that returns false still resolves, never rejects, so callers must check the
        // boolean.
        promise.resolve(api.sendRequest(getCurrentActivity(), message));
    }
}
