package com.valvovia.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.List;

public class Utils {

  public static String getFullVersionInfo(Context cxt) {
    return getVersionName(cxt) + "." + getVersionCode(cxt);
  }

  public static int getVersionCode(Context cxt) {
    // Stays 0 when the package lookup fails.
    int versionCode = 0;
    try {
      PackageInfo pi = cxt.getPackageManager().getPackageInfo(cxt.getPackageName(), 0);
      versionCode = pi.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    return versionCode;
  }

  /**
   * return the saved bundle version, or the versionName from build.gradle if none is saved
   *
   * @param context context
   * @return version name, "unknown" if the package can't be found
   */
  public static String getVersionName(Context context) {
    String version;
    try {
      SharedPreferences sp
          = context.getSharedPreferences(Constants.MS_SHARE_PREFERENCE, Context.MODE_PRIVATE);
      version = sp.getString(Constants.MS_BUNDLE_NAME, null);
      // A saved bundle version takes priority. The package versionName is read only when nothing
      // is saved.
      if (StringUtils.isEmpty(version)) {
        PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        version = pi.versionName;
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      version = "unknown";
    }

    return version;

  }

  /**
   * 向React Native发消息
   *
   * @param reactContext context
   * @param eventName    事件名称
   * @param params       发送的内容
   */
  public static void sendEvent(ReactContext reactContext,
                        String eventName,
                        @Nullable WritableMap params) {
    // JavaScript listeners on DeviceEventEmitter receive params under eventName, and params may be
    // null.
    reactContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit(eventName, params);
  }

  /**
   * 判断App是否在前台运行
   *
   * @param context Context
   * @return true 前台运行 false 后台运行
   */
  public static boolean isAppOnForeground(Context context) {
    // Returns a list of application processes that are running on the
    // device

    ActivityManager activityManager = (ActivityManager) context
        .getApplicationContext().getSystemService(
            Context.ACTIVITY_SERVICE);
    String packageName = context.getApplicationContext().getPackageName();

    List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
        .getRunningAppProcesses();
    // A null process list is treated as running in the background.
    if (appProcesses == null)
      return false;

    // The app counts as in the foreground only when a process named exactly after the package has
    // IMPORTANCE_FOREGROUND. A suffixed process such as "pkg:remote" never matches.
    for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
      // The name of the process that this object is associated with.
      if (appProcess.processName.equals(packageName)
          && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        return true;
      }
    }

    return false;
  }


}
