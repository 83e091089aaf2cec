package com.pelmebex.bridge.ui.update;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model type and its class name for the map key lookup.
@DaggerGenerated
@IdentifierNameString
public final class UpdateAppVmStaticHolder {
  @KeepFieldType
  public static UpdateAppVm updateAppVm;

  /**
   * Must match the fully qualified name of UpdateAppVm, or the key lookup fails.
   */
  public static String viewModelClassName = "com.pelmebex.bridge.ui.update.UpdateAppVm";
}
