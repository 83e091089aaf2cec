/*
 * Same shape as CommonVmFactoryHolder: a static CommonVm field kept alongside the view model's
 * fully qualified class name.
 */
package com.ixrirel.model.libbase3d.common;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@dagger.internal.DaggerGenerated
@IdentifierNameString
public final class CommonVmInjectionHolder {
  @KeepFieldType
  public static CommonVm commonVm;

  public static String commonVmClassName = "com.ixrirel.model.libbase3d.common.CommonVm";
}
