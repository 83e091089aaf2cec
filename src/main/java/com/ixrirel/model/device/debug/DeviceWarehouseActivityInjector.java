package com.ixrirel.model.device.debug;

/**
 * Entry point through which {@link DeviceWarehouseActivity} gets its dependencies.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = DeviceWarehouseActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface DeviceWarehouseActivityInjector {
  /**
   * Hilt calls this to fill the injected fields of DeviceWarehouseActivity.
   */
  void inject(DeviceWarehouseActivity deviceWarehouseActivity);
}
