package com.ixrirel.model.device.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps the view model type and its class name, which serves as a map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class DeviceWarehouseVmHolder {
  @KeepFieldType
  public static DeviceWarehouseVm instance;

  /**
   * Must match the fully qualified name of DeviceWarehouseVm, or the map lookup fails.
   */
  public static String className = "com.ixrirel.model.device.debug.DeviceWarehouseVm";
}
