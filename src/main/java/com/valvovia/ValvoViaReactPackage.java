/*
 * Registers AppConstManager, which JavaScript sees as AppConst, as this package's only native
 * module.
 */
package com.valvovia;

import com.valvovia.commonApi.AppConstManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

/**
 *
 * 注意，要在MainApplication中添加
 *
 */
public class ValvoViaReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(
                new AppConstManager(reactContext)
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // An empty argument list yields an empty list, so this package contributes no views.
        return Arrays.asList(
        );
    }
}
