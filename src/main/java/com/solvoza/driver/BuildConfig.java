package com.solvoza.driver;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solvoza.driver";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Q202005HCCXSpecial";
  public static final int VERSION_CODE = 119;
  public static final String VERSION_NAME = "1.1.9";
  // Field from default config.
  public static final String API_PATH = "primary";
  // Field from product flavor: Q202005HCCX
  public static final String FLAVOR_project = "Q202005HCCX";
  // Field from product flavor: special
  public static final String FLAVOR_type = "special";
}
