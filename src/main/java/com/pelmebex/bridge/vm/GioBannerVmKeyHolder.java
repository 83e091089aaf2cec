/*
 * Pairs a field of type GioBannerVm, kept by its annotation, with the class name string by which
 * the lazy class key of the Hilt modules is looked up.
 */
package com.pelmebex.bridge.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps the view model type and its class name, which serves as a map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class GioBannerVmKeyHolder {
  @KeepFieldType
  public static GioBannerVm instance;

  /**
   * Must match the fully qualified name of GioBannerVm, since it serves as the map key.
   */
  public static String className = "com.pelmebex.bridge.vm.GioBannerVm";
}
