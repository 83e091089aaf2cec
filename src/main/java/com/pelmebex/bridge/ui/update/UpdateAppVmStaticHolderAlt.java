package com.pelmebex.bridge.ui.update;

import dagger.internal.e_2;
import dagger.internal.j_2;
import dagger.internal.m_2;

// Keeps the view model type and its class name for the map key lookup.
@e_2
@j_2
public final class UpdateAppVmStaticHolderAlt {
  @m_2
  public static UpdateAppVm updateAppVm;

  /**
   * Must match the fully qualified name of UpdateAppVm, or the key lookup fails.
   */
  public static String viewModelClassName = "com.pelmebex.bridge.ui.update.UpdateAppVm";
}
