package com.telvebex.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telvebex.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "1.0.13";
  public static final String BASE_URL = "https://api.streamco.example/";
  public static final String ADS_URL = "https://api.streamco.example/";
  public static final String CHROMID = "CAST_APP_ID_PLACEHOLDER";
  public static final Boolean enableCrashlytics = false;
  public static final String PLAYSTORE_URL = "https://play.google.com/store/apps/details?id=com.telvebex.android";
  public static final String SECURITY_KEY = "SECURITY_KEY_PLACEHOLDER";
}
