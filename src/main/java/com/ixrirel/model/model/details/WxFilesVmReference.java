package com.ixrirel.model.model.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class name so the lazy map key survives renaming.
@IdentifierNameString
@DaggerGenerated
public final class WxFilesVmReference {
  /**
   * Must match the view model's fully qualified name exactly, or the key no longer resolves after
   * renaming.
   */
  public static String className = "com.ixrirel.model.model.details.WxFilesVm";

  /**
   * Typed field keeps WxFilesVm from being stripped.
   */
  @KeepFieldType
  public static WxFilesVm instance;
}
