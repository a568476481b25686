package com.pridalia.touchbanking;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.mobile";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "standard";
  public static final int VERSION_CODE = 91;
  public static final String VERSION_NAME = "19.2.50";
  public static final boolean FEATURE_FLAG = false;
}
