package com.talretix.onehourparents;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talretix.beibei";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baby";
  public static final int VERSION_CODE = 62;
  public static final String VERSION_NAME = "2.5.10";
  // Field from build type: release
  public static final int CUR_VERSION = 1;
  // Field from build type: release
  public static final boolean LOG_DEBUG = false;
}
