package com.valvovia;

/**
 * Build environment of the running app, as resolved by AppEnvHelper.currentEnv().
 */
public enum AppEnvEnum {

  /**
   * 开发或测试环境
   */
  DEBUG,

  /**
   * 内测环境
   */
  ADHOC,

  /**
   * 预发布环境
   */
  PREPARE,

  /**
   * 正式环境
   */
  ONLINE

}
