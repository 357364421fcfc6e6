/*
 * Reads device identifiers, a model line and the screen size as strings. IMEI and IMSI come
 * through TelephonyManager and the Android id through Settings.Secure.
 */
package com.valvovia.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Phone info for XState: "" where the phone gives nothing, never null
 */
public class PhoneInfo {

  public static String getImei(Context context) {
    // Without the phone-state permission getDeviceId throws SecurityException, which becomes the
    // empty string.
    try {
      return orEmpty(telephony(context).getDeviceId());
    } catch (SecurityException e) {
      return "";
    }
  }

  public static String getImsi(Context context) {
    try {
      return orEmpty(telephony(context).getSubscriberId());
    } catch (SecurityException e) {
      return "";
    }
  }

  public static String getDeviceId(Context context) {
    return orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
  }

  public static String getPhoneBaseInfo(Context context) {
    // Never empty: even with blank Build fields the result still contains " Android ".
    return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
  }

  public static String getScreenWidth(Context context) {
    // The pixel width in the current orientation, as decimal text such as "1080".
    return String.valueOf(context.getResources().getDisplayMetrics().widthPixels);
  }

  public static String getScreenHeight(Context context) {
    return String.valueOf(context.getResources().getDisplayMetrics().heightPixels);
  }

  private static TelephonyManager telephony(Context context) {
    return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
  }

  private static String orEmpty(String value) {
    return value == null ? "" : value;
  }
}
