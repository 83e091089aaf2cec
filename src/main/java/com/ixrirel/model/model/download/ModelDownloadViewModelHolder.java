package com.ixrirel.model.model.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class name so the lazy map key survives renaming.
@IdentifierNameString
@DaggerGenerated
public final class ModelDownloadViewModelHolder {
  /**
   * Same name as the reference class; both must track any rename of the view model.
   */
  public static String className = "com.ixrirel.model.model.download.ModelDownloadViewModel";

  /**
   * Typed field keeps ModelDownloadViewModel from being stripped.
   */
  @KeepFieldType
  public static ModelDownloadViewModel instance;
}
