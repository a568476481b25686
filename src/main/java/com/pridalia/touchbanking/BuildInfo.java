/*
 * Fixed build details: package name, release build type, debug off, an empty flavor, build number
 * and version name.
 */
package com.pridalia.touchbanking;

public final class BuildInfo {

    public static final String PACKAGE_NAME = "com.pridalia.fsvframework";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";

    public static final int BUILD_NUMBER = 19;
    public static final String VERSION_NAME = "14.0";
}
