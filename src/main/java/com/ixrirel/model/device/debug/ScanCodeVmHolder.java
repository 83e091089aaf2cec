package com.ixrirel.model.device.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps the view model type and its class name, which serves as a map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class ScanCodeVmHolder {
  @KeepFieldType
  public static ScanCodeVm instance;

  /**
   * Must match the fully qualified name of ScanCodeVm, since it serves as the map key.
   */
  public static String className = "com.ixrirel.model.device.debug.ScanCodeVm";
}
