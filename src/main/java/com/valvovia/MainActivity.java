/*
 * Starts the app through SplashActivity, supplying splash_layout as its screen.
 */
package com.valvovia;

import com.reactnativenavigation.controllers.SplashActivity;

public class MainActivity extends SplashActivity {
  @Override
  public int getSplashLayout() {
    return R.layout.splash_layout;
  }
}
