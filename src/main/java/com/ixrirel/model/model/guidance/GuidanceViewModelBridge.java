/*
 * Pairs the GuidanceViewModel class name, held as a string, with a public static field typed to
 * that class.
 */
package com.ixrirel.model.model.guidance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GuidanceViewModelBridge {
  /**
   * Must match the real package and class name of GuidanceViewModel.
   */
  public static String viewModelClassName = "com.ixrirel.model.model.guidance.GuidanceViewModel";

  @KeepFieldType
  public static GuidanceViewModel viewModel;
}
