package com.lansarex.instashortssdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.lansarex.instashortssdk";
  public static final String BUILD_TYPE = "debug";
}
