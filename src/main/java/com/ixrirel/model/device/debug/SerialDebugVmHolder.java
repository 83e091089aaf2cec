package com.ixrirel.model.device.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps the view model type and its class name, which serves as a map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class SerialDebugVmHolder {
  @KeepFieldType
  public static SerialDebugVm instance;

  /**
   * This string must match the fully qualified name of SerialDebugVm, since it serves as the key.
   */
  public static String className = "com.ixrirel.model.device.debug.SerialDebugVm";
}
