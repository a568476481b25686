package com.zenrivik;

import com.android.volley.R$1;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.zenrivik";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "1.0.2";
  public static final boolean DEBUG;
  static {
    boolean DEBUG_value;
    try {
      DEBUG_value = Boolean.parseBoolean(R$1.toString("", 4));
    } catch (final BuildConfigException e) {
      DEBUG_value = false;
    }
    DEBUG = DEBUG_value;
  }
}
