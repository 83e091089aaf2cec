/*
 * Pairs a static CommonVm field with the view model's fully qualified class name, so the type and
 * its name stay referenced together.
 */
package com.ixrirel.model.libbase3d.common;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@dagger.internal.DaggerGenerated
@IdentifierNameString
public final class CommonVmFactoryHolder {
  @KeepFieldType
  public static CommonVm commonVm;

  public static String commonVmClassName = "com.ixrirel.model.libbase3d.common.CommonVm";
}
