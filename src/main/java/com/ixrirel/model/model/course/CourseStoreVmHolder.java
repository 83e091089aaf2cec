package com.ixrirel.model.model.course;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model's class name and type for the lazy class key.
@DaggerGenerated
@IdentifierNameString
public final class CourseStoreVmHolder {
  /**
   * Class name kept as a string so the lazy key resolves without loading the class early.
   */
  public static String className = "com.ixrirel.model.model.course.CourseStoreVm";

  @KeepFieldType
  public static CourseStoreVm viewModel;
}
