package com.cyrozo.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.freecash.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "appcoins";
  public static final int VERSION_CODE = 34;
  public static final String VERSION_NAME = "0.2.3";
}
