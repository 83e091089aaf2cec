/*
 * Carries no logic: it holds the fully qualified DeviceConnectVm class name as a string and an
 * unassigned static field of that type, both annotated for Dagger's tooling.
 */
package com.ixrirel.model.device.guide.connect;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DeviceConnectVmHolder {
  public static String viewModelClassName = "com.ixrirel.model.device.guide.connect.DeviceConnectVm";

  @KeepFieldType
  public static DeviceConnectVm viewModel;
}
