package com.valvovia;

public final class BuildConfig {
  public static final String BUILD_TYPE = "${buildType}";
  public static final String FLAVOR = "${flavor}";
}
