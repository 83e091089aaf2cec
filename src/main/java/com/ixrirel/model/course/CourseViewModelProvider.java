/*
 * Same pairing as CourseViewModelHolder: the CourseViewModel class name as text, plus a field
 * typed to that class. Nothing in this class sets the field.
 */
package com.ixrirel.model.course;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CourseViewModelProvider {
  /**
   * The class that defines the ViewModel.
   */
  public static String viewModelClassName = "com.ixrirel.model.course.CourseViewModel";

  @KeepFieldType
  public static CourseViewModel viewModelInstance;
}
