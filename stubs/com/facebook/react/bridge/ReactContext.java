// Stand-in for React Native's ReactContext: calls on JavaScript modules are kept in jsCalls.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class ReactContext extends ContextWrapper {
    public final List<Object[]> jsCalls = new ArrayList<>();

    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    /**
     * Records each call's arguments in jsCalls and returns null instead of sending them to
     * JavaScript, unlike React Native.
     */
    public <T> T getJSModule(Class<T> module) {
        return module.cast(Proxy.newProxyInstance(module.getClassLoader(), new Class<?>[] {module},
            (proxy, method, args) -> {
                jsCalls.add(args);
                return null;
            }));
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
