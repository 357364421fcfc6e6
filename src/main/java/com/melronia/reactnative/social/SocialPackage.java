/*
 * Registers the Weixin, Weibo and QQ native modules with React Native and adds no view managers.
 * Each module is built on the same application context that React Native passes in.
 */
package com.melronia.reactnative.social;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.melronia.reactnative.social.qq.QQModule;
import com.melronia.reactnative.social.weibo.WeiboModule;
import com.melronia.reactnative.social.weixin.WeixinModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SocialPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The explicit NativeModule type argument keeps the list typed as the interface rather
        // than the three concrete module classes.
        return Arrays.<NativeModule> asList(
            new WeixinModule(reactContext),
            new WeiboModule(reactContext),
            new QQModule(reactContext)
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

}
