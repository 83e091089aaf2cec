package com.ixrirel.model.device.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps the view model type and its class name, which serves as a map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class DeviceWarehouseVmRefHolder {
  @KeepFieldType
  public static DeviceWarehouseVm instance;

  /**
   * Must match the fully qualified name of DeviceWarehouseVm, as it is used as a key.
   */
  public static String className = "com.ixrirel.model.device.debug.DeviceWarehouseVm";
}
