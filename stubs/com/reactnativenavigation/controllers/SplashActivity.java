// Stand-in for react-native-navigation's SplashActivity: shows the splash layout and, once resumed,
// is React Native's current activity.
package com.reactnativenavigation.controllers;

import android.app.Activity;
import android.os.Bundle;

import com.reactnativenavigation.NavigationApplication;

public abstract class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getSplashLayout());
    }

    @Override
    protected void onResume() {
        super.onResume();
        NavigationApplication.instance.reactContext.onHostResume(this);
    }

    public abstract int getSplashLayout();
}
