package com.ixrirel.model.device.debug;

/**
 * Entry point through which {@link FactorySettingsActivity} gets its dependencies.
 */
@hn.a_2(topLevelClass = FactorySettingsActivity.class)
@jn.e_2
@tm.e_2(vm.a_2.class)
public interface FactorySettingsActivityInjector {
  /**
   * Hilt calls this to fill the injected fields of FactorySettingsActivity.
   */
  void inject(FactorySettingsActivity factorySettingsActivity);
}
