/*
 * Starts the app. After the navigation base class starts, XState is initialised with this
 * application, and the app's own and the social native modules are added as React packages.
 */
package com.valvovia;

import com.facebook.react.ReactPackage;
import com.melronia.reactnative.social.SocialPackage;
import com.reactnativenavigation.NavigationApplication;
import com.valvovia.utils.XState;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends NavigationApplication {

  @Override
  public void onCreate() {
    super.onCreate();
    XState.init(this);
  }

  @Override
  public List<ReactPackage> createAdditionalReactPackages() {
    return Arrays.<ReactPackage>asList(
        new ValvoViaReactPackage(),
        new SocialPackage()
    );
  }
}
