/*
 * Holds the fully qualified ModelWishVm class name and a static ModelWishVm field. This class
 * never sets the field, so it starts as null.
 */
package com.ixrirel.model.model.widgets;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ModelWishVmHolderCopy {
  public static String className = "com.ixrirel.model.model.widgets.ModelWishVm";

  @KeepFieldType
  public static ModelWishVm modelWishVmInstance;
}
