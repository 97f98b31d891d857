package com.rallalio.tici;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rallalio.tici";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "24.06.18";
  public static final int VERSION_CODE = 13;
}
