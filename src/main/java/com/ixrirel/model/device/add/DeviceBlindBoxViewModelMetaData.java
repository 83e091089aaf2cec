package com.ixrirel.model.device.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model's class name and type for its lazy class map key.
@DaggerGenerated
@IdentifierNameString
public final class DeviceBlindBoxViewModelMetaData {
  /**
   * The key is held as a name string plus field type for the lazy class key.
   */
  public static String className = "com.ixrirel.model.device.add.DeviceBlindBoxViewModel";

  @KeepFieldType
  public static DeviceBlindBoxViewModel viewModel;
}
