/*
 * Ties DeviceLoginVm's class-name string to its type, so a shrinker honouring these annotations
 * keeps both matching if the class is renamed.
 */
package com.ixrirel.model.device.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DeviceLoginVmKeys {
  @KeepFieldType
  public static DeviceLoginVm deviceLoginVm;

  public static String viewModelClassName = "com.ixrirel.model.device.debug.DeviceLoginVm";
}
