/*
 * Keeps FactoryTestVm's class name beside a field of that type; the annotations let a shrinker
 * keep the string matching a renamed class.
 */
package com.ixrirel.model.device.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class FactoryTestVmMetadata {
  @KeepFieldType
  public static FactoryTestVm factoryTestVm;

  public static String viewModelClassName = "com.ixrirel.model.device.debug.FactoryTestVm";
}
