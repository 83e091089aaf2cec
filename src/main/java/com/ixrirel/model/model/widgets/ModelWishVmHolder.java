/*
 * Holds the fully qualified ModelWishVm class name as a string and a static ModelWishVm field.
 * Nothing in this class assigns the field, so it starts as null.
 */
package com.ixrirel.model.model.widgets;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ModelWishVmHolder {
  public static String className = "com.ixrirel.model.model.widgets.ModelWishVm";

  @KeepFieldType
  public static ModelWishVm modelWishVmInstance;
}
