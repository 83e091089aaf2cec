package com.ixrirel.model.device.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model's class name and type for its lazy class map key.
@DaggerGenerated
@IdentifierNameString
public final class DeviceBlindBoxViewModelMeta {
  /**
   * The key is held as a class-name string alongside the field type, for the lazy class key.
   */
  public static String className = "com.ixrirel.model.device.add.DeviceBlindBoxViewModel";

  @KeepFieldType
  public static DeviceBlindBoxViewModel viewModel;
}
