/*
 * Logs through android.util.Log. Calls can go directly by level, or an instance can collect pieces
 * and write them as a single debug line.
 */
package com.valvovia.utils;

import android.util.Log;

/**
 * android.util.Log, or new SdkLog(tag).append(...).d() for one message of several pieces
 */
public class SdkLog {

  private final String tag;

  /**
   * Grows with every append and is never cleared, so a second d() repeats the earlier pieces.
   */
  private final StringBuilder message = new StringBuilder();

  public SdkLog(String tag) {
    this.tag = tag;
  }

  public SdkLog append(String piece) {
    message.append(piece);
    return this;
  }

  public void d() {
    d(tag, message.toString());
  }

  public static void d(String tag, String msg) {
    Log.d(tag, msg);
  }

  public static void i(String tag, String msg) {
    Log.i(tag, msg);
  }

  public static void e(String tag, String msg) {
    Log.e(tag, msg);
  }

  public static void e(String tag, String msg, Throwable tr) {
    Log.e(tag, msg, tr);
  }
}
