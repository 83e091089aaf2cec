package com.ixrirel.model.model.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class name so the lazy map key survives renaming.
@IdentifierNameString
@DaggerGenerated
public final class WxFilesVmKeyHolder {
  /**
   * Same name as the reference class; both must track any rename of WxFilesVm.
   */
  public static String className = "com.ixrirel.model.model.details.WxFilesVm";

  /**
   * Typed field keeps WxFilesVm from being stripped.
   */
  @KeepFieldType
  public static WxFilesVm instance;
}
