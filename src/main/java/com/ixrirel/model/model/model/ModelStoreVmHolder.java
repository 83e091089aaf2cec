/*
 * Holds a static ModelStoreVm reference, initially null, beside ModelStoreVm's fully qualified
 * class name as a string.
 */
package com.ixrirel.model.model.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ModelStoreVmHolder {
  @KeepFieldType
  public static ModelStoreVm instance = null;

  public static String className = "com.ixrirel.model.model.model.ModelStoreVm";
}
