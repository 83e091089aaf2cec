package com.ixrirel.model.renteza;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixrirel.model.renteza";
  public static final String BUILD_TYPE = "release";
  public static final boolean LOG_ENABLED = false;
}
