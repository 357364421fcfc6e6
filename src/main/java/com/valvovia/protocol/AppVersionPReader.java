/*
 * A lazily created single instance holds the app version sent under the key x-appv. It caches the
 * value and mirrors each non-null update into XState under appVersion.
 */
package com.valvovia.protocol;

import com.valvovia.utils.XState;

public class AppVersionPReader implements ParamReader {

  private static AppVersionPReader instance;

  private String value;

  public static AppVersionPReader getInstance() {
    if (instance == null) {
      instance = new AppVersionPReader();
    }
    return instance;
  }

  private AppVersionPReader() {
  }

  @Override
  public String getValue() {
    // The first read falls back to XState; a null result is not cached, so later reads look again.
    if (value == null) {
      value = XState.getValue("appVersion");
    }
    return value;
  }

  @Override
  public void setValue (String value) {
    // A null value is ignored, and the previous value is kept.
    if (value != null) {
      this.value = value;
      XState.setValue("appVersion", value);
    }
  }

  @Override
  public String getKey() {
    return "x-appv";
  }

}
