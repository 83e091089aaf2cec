package com.ixrirel.model.model.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class name so the lazy map key survives renaming.
@IdentifierNameString
@DaggerGenerated
public final class ModelDownloadViewModelReference {
  /**
   * Must match the view model's fully qualified name exactly, or the key no longer resolves after
   * renaming.
   */
  public static String className = "com.ixrirel.model.model.download.ModelDownloadViewModel";

  /**
   * Typed field keeps ModelDownloadViewModel from being stripped.
   */
  @KeepFieldType
  public static ModelDownloadViewModel instance;
}
