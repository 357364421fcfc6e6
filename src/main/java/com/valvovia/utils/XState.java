/*
 * Keeps a process-wide string table of device details and other values. init fills it once, and
 * callers then read and write it by key. init holds the lock and checks isInit so that device
 * fields are collected a single time. A null context leaves the class uninitialised, so a later
 * call can try again. setValue, getValue and removeKey work on the table whether or not init has
 * run.
 */
package com.valvovia.utils;

import android.content.Context;

import java.util.Hashtable;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 收集信息
 */
public class XState {

  private static final String TAG = "ApiSDK.XState";

  //当前手机信息的键值对
  private static final Hashtable<String, String> xStateInfo = new Hashtable<String, String>();

  //是否初始化完毕
  private volatile static boolean isInit = false;

  //锁
  private static Lock lock = new ReentrantLock();

  private static Context context;

  /**
   * 通过context初始化SDK环境
   *
   * @param context context
   */
  public static void init(Context context) {
    lock.lock();
    try {
      // A repeated call returns here without replacing the stored context.
      if (isInit) return;

      if (context == null) {
        SdkLog.e(TAG, "parameter context for init(Context context) is null.");
        return;
      }

      // getContext returns null until this assignment has run.
      XState.context = context;
      initPhoneInfo(context);
      // initPhoneInfo catches its own exceptions, so isInit becomes true even if some device
      // fields were not stored.
      isInit = true;
      SdkLog.i(TAG, "[init] init XState OK, isInit=" + isInit);
    } catch (Exception e) {
      SdkLog.e(TAG, "[XState] init error.", e);
    } finally {
      lock.unlock();
    }
  }

  /**
   * 初始化手机等
   *
   * @param context context
   */
  private static void initPhoneInfo(Context context) {
    // The keys are stored in order; if one call throws, the keys stored before it remain and the
    // later ones are missing.
    try {
      xStateInfo.put("imei", PhoneInfo.getImei(context));
      xStateInfo.put("imsi", PhoneInfo.getImsi(context));
      xStateInfo.put("deviceId", PhoneInfo.getDeviceId(context));
      xStateInfo.put("ua", PhoneInfo.getPhoneBaseInfo(context));
      xStateInfo.put("screen_width", PhoneInfo.getScreenWidth(context));
      xStateInfo.put("screen_height", PhoneInfo.getScreenHeight(context));
    } catch (Exception e) {
      SdkLog.e(TAG, "initPhoneInfo error", e);
    }

    //获取信息打印
    new SdkLog(TAG).append(";\n").append("imei").append("=").append(getValue("imei")).append(";\n")
        .append("imsi").append("=").append(getValue("imsi")).append(";\n")
        .append("deviceId").append("=").append(getValue("deviceId")).append(";\n")
        .append("ua").append("=").append(getValue("ua")).append(";\n")
        .append("screen_width").append("=").append(getValue("screen_width")).append(";\n")
        .append("screen_height").append("=").append(getValue("screen_height")).append(";\n")
        .append("key_app_extend").append("=").append(getValue("key_app_extend")).append(";\n").d();
  }

  public static Context getContext() {
    return XState.context;
  }

  /**
   * 设置值
   *
   * @param key   key
   * @param value value
   */
  public static void setValue(String key, String value) {
    // Hashtable rejects null keys and values, so both are checked, and a rejected pair is only
    // logged.
    if (key != null && value != null) {
      xStateInfo.put(key, value);
      SdkLog.d(TAG, "set XStateInfo success. " + key + "=" + value);
    } else {
      SdkLog.d(TAG, "set XStateInfo failed. " + key + "=" + value);
    }

  }

  /**
   * 获取值
   *
   * @param key key
   * @return value, or null if key is null
   */
  public static String getValue(String key) {
    // The guard is needed because Hashtable.get throws on a null key.
    return key != null ? xStateInfo.get(key) : null;
  }

  /**
   * Returns the removed value, or null when the key is null or absent.
   */
  public static String removeKey(String key) {
    if (key != null) {
      SdkLog.d(TAG, "remove XStateInfo. key=" + key);
      return xStateInfo.remove(key);
    }
    return null;
  }
}
