package com.ixrirel.model.device.debug;

/**
 * Entry point through which {@link DeviceWarehouseActivity} gets its dependencies.
 */
@hn.a_2(topLevelClass = DeviceWarehouseActivity.class)
@jn.e_2
@tm.e_2(vm.a_2.class)
public interface DeviceWarehouseActivityInjector {
  /**
   * Hilt calls this to fill the injected fields of DeviceWarehouseActivity.
   */
  void inject(DeviceWarehouseActivity deviceWarehouseActivity);
}
