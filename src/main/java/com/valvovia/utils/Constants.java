/*
 * Names for the shared-preferences file and bundle-version key, plus the social platform app ids.
 */
package com.valvovia.utils;

public class Constants {

  public static String MS_SHARE_PREFERENCE = "SP";
  public static String MS_BUNDLE_NAME = "MSBundleVersion";

  public static String WX_APPID = "";
  public static String QQ_APPID = "";
  public static String WB_APPID = "";

}
