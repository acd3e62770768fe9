/*
 * Constants fixed at build time for the core module: release build flags, the SDK version name
 * 5.8.9 with its version codes, and switches for channel packet ids, play reporting and debug
 * logging. All three switches are off here.
 */
package com.mimeno.core;

public final class MimenoBuildConfig {
  public static final boolean DEBUG = false;
  public static final String SDK_VERSION_NAME = "5.8.9";
  public static final String LIBRARY_PACKAGE_NAME = "com.mimeno.core";
  @Deprecated
  public static final String APPLICATION_ID = "com.mimeno.core";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean ENABLE_CHANNEL_PACKET_ID = false;
  public static final boolean ENABLE_PLAY_REPORT = false;
  public static final int SDK_VERSION_CODE = 289;
  /**
   * 589 is the version name 5.8.9 without dots; cn.mibetia.supersdk.core.BuildConfig holds the same
   * pair, so change both together.
   */
  public static final int CHANNEL_SDK_VERSION_CODE = 589;
  public static final boolean ENABLE_DEBUG_LOG = false;
}
