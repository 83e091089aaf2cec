/*
 * Fixed build flags for the course library: a release build with debugging off, plus its package
 * name.
 */
package com.ixrirel.model.course;

public final class CourseBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.ixrirel.model.course";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_DEBUG_BUILD = false;
}
