package com.bridario.cqbuddy;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bridario.cqbuddy";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 125;
  public static final String VERSION_NAME = "1.0.25";
  public static final String OAK = "YOUR_OAK";
  public static final String UTSVersion = "39453331394435";
}
