/*
 * Pairs ModelDetailsVm's fully qualified class name with a field of that type, annotated so the
 * name string follows the class if it is renamed.
 */
package com.ixrirel.model.model.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ModelDetailsVmKeyHolder {
  @KeepFieldType
  public static ModelDetailsVm modelDetailsVm;

  public static String modelDetailsVmClassName = "com.ixrirel.model.model.details.ModelDetailsVm";
}
