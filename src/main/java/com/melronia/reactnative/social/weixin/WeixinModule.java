/*
 * Shares images to WeChat for JavaScript as the module "Weixin" and relays WeChat's replies as
 * "WeChat_Resp" events. shareImage decodes the image, attaches a JPEG thumbnail and resolves with
 * the SDK's send result. Replies arrive in WXEntryActivity, which reaches this module through the
 * static module field to call handleIntent and onResp. registerApp must run before sharing and
 * before replies can be handled.
 */
package com.melronia.reactnative.social.weixin;

import android.content.Intent;
import android.graphics.Bitmap;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.melronia.reactnative.social.Utils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeixinModule extends ReactContextBaseJavaModule {

    // Pixels of the thumbnail, whose JPEG stays under WeChat's 32 KB.
    private static final int THUMB_SIZE = 150 * 150;

    // For WXEntryActivity, which WeChat starts.
    private static WeixinModule module;

    private IWXAPI api;

    public WeixinModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // The last module built wins; handleIntent and onResp always use this one.
        module = this;
    }

    @Override
    public String getName() {
        return "Weixin";
    }

    @ReactMethod
    public void registerApp(String appId) {
        api = WXAPIFactory.createWXAPI(getReactApplicationContext(), appId, true);
        api.registerApp(appId);
    }

    @ReactMethod
    public void shareImage(String uri, int scene, Promise promise) {
        Bitmap bmp = Utils.bitmap(uri);
        if (api == null || bmp == null) {
            promise.reject("Weixin", api == null ? "not registered" : "image not readable: " + uri);
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bmp));
        // Utils.thumb returns bmp itself when it is within THUMB_SIZE pixels. Otherwise it returns
        // a smaller copy with the same aspect ratio: for example, 1000x800 with a limit of 100000
        // gives 333x266.
        Bitmap thumb = Utils.thumb(bmp, THUMB_SIZE);
        // A small image is its own thumbnail and must not be recycled.
        message.thumbData = Utils.toByteArray(thumb, thumb != bmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        req.scene = scene;
        // Resolves with the SDK's boolean, not with the user's reply; that reply comes later as an
        // event.
        promise.resolve(api.sendReq(req));
    }

    static void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        // A reply that comes before any module exists or before registerApp is dropped without a
        // callback.
        if (module != null && module.api != null) {
            module.api.handleIntent(intent, handler);
        }
    }

    /**
     * module is never null here: onResp is reached only through handleIntent, which has already
     * checked it.
     */
    static void onResp(BaseResp resp) {
        WritableMap map = Arguments.createMap();
        // The event map carries errCode and errStr as given, for example -2 and "cancelled".
        map.putInt("errCode", resp.errCode);
        map.putString("errStr", resp.errStr);
        module.getReactApplicationContext()
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
            .emit("WeChat_Resp", map);
    }
}
