// Stand-in for react-native-navigation's NavigationApplication: keeps each package's native modules
// by name, as JavaScript's NativeModules sees them.
package com.reactnativenavigation;

import android.app.Application;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class NavigationApplication extends Application {
    public static NavigationApplication instance;

    public final Map<String, NativeModule> nativeModules = new HashMap<>();

    public ReactApplicationContext reactContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        reactContext = new ReactApplicationContext(this);
        for (ReactPackage reactPackage : createAdditionalReactPackages()) {
            for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                // A repeated name replaces the earlier module here, whereas React Native refuses a
                // duplicate unless the module allows overriding.
                nativeModules.put(module.getName(), module);
            }
        }
    }

    public abstract List<ReactPackage> createAdditionalReactPackages();
}
