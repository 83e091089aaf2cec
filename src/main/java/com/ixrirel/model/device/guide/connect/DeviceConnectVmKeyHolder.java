/*
 * Has the same shape as DeviceConnectVmHolder: a DeviceConnectVm class-name string and an
 * unassigned static field of that type, annotated for Dagger's tooling.
 */
package com.ixrirel.model.device.guide.connect;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DeviceConnectVmKeyHolder {
  public static String viewModelClassName = "com.ixrirel.model.device.guide.connect.DeviceConnectVm";

  @KeepFieldType
  public static DeviceConnectVm viewModel;
}
