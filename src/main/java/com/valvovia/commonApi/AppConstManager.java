/*
 * Exposes app constants to JavaScript under the module name AppConst and lets JavaScript record a
 * bundle version. getConstants gathers the version strings, device id, environment label and
 * social app ids. The version strings come from Utils, which prefers a saved bundle version over
 * the package versionName. setBundleVersion saves that version to shared preferences and then
 * pushes the recomputed full version into AppVersionPReader, so the protocol value reflects the
 * new bundle.
 */
package com.valvovia.commonApi;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.valvovia.AppEnvEnum;
import com.valvovia.AppEnvHelper;
import com.valvovia.protocol.AppVersionPReader;
import com.valvovia.utils.Constants;
import com.valvovia.utils.PhoneInfo;
import com.valvovia.utils.Utils;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * AppConst constant
 * Append field in getConstants()
 * Add more method as your need
 *
 * IMPORTANT, don't forget add ValvoViaReactPackage in application list
 */
public class AppConstManager extends ReactContextBaseJavaModule {

  public AppConstManager(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "AppConst";
  }

  /**
   * add module constants in getConstants()
   */
  @Override
  @Nullable
  public Map<String, Object> getConstants() {
    // A new map is built on every call, so the values reflect preferences and package data at that
    // moment.
    final Map<String, Object> constants = new HashMap<>();
    constants.put("appVersion", Utils.getVersionName(super.getReactApplicationContext()));
    constants.put("appFullVersion", Utils.getFullVersionInfo(super.getReactApplicationContext()));
    constants.put("deviceId", PhoneInfo.getDeviceId(super.getReactApplicationContext()));
    constants.put("env", getEnv());
    constants.put("wxAppId", Constants.WX_APPID);
    constants.put("qqAppId", Constants.QQ_APPID);
    constants.put("wbAppKey", Constants.WB_APPID);
    return constants;
  }

  /**
   * Turns the environment into the label sent to JavaScript. PREPARE and ONLINE both report
   * production; DEBUG, and anything else, reports dev.
   */
  private String getEnv() {
    AppEnvEnum env = AppEnvHelper.currentEnv();
    if (env == AppEnvEnum.ADHOC) {
      return "adhoc";
    } else if (env == AppEnvEnum.PREPARE) {
      return "production";
    } else if (env == AppEnvEnum.ONLINE) {
      return "production";
    } else {
      return "dev";
    }

  }

  /**
   * set current bundle version in shared preferences
   *
   * @param version bundle version
   */
  @ReactMethod
  public void setBundleVersion(String version) {
    SharedPreferences sp
        = super.getReactApplicationContext().getSharedPreferences(Constants.MS_SHARE_PREFERENCE, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.putString(Constants.MS_BUNDLE_NAME, version);
    // commit writes synchronously, so getFullVersionInfo on the next line already reads the new
    // bundle version.
    editor.commit();

    // update protocol appVersion
    AppVersionPReader.getInstance().setValue(Utils.getFullVersionInfo(super.getReactApplicationContext()));
  }
}
