/*
 * Holds a static CommonDownloadVm slot next to the class-name string used as its map key; this
 * class itself never assigns the slot.
 */
package com.pelmebex.base.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps the view model type and its class name, which serves as a map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class CommonDownloadVmHolder {
  @KeepFieldType
  public static CommonDownloadVm instance;

  /**
   * Must match the fully qualified name of CommonDownloadVm, since it serves as the map key.
   */
  public static String className = "com.pelmebex.base.vm.CommonDownloadVm";
}
