/*
 * Names CourseViewModel both by a string and by a typed static field, so a class-name lookup and
 * the field's type refer to the same class. The field is not assigned in this class.
 */
package com.ixrirel.model.course;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CourseViewModelHolder {
  /**
   * The class that defines the ViewModel.
   */
  public static String viewModelClassName = "com.ixrirel.model.course.CourseViewModel";

  @KeepFieldType
  public static CourseViewModel viewModelInstance;
}
