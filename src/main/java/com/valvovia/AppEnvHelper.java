/*
 * Picks the environment from the build: non-release builds are DEBUG, and release builds are
 * PREPARE or ADHOC by flavor name, otherwise ONLINE.
 */
package com.valvovia;

public class AppEnvHelper {

  /**
   * 获取当前APP的环境类型
   *
   * @return 环境类型
   */
  public static AppEnvEnum currentEnv() {
    if (BuildConfig.BUILD_TYPE.equals("release")) {
      String flavor = BuildConfig.FLAVOR;
      if ("prepareConfig".equals(flavor)) {
        return AppEnvEnum.PREPARE;
      } else if ("adhocConfig".equals(flavor)) {
        return AppEnvEnum.ADHOC;
      } else {
        return AppEnvEnum.ONLINE;
      }
    } else {
      return AppEnvEnum.DEBUG;
    }
  }
}
