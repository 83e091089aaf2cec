package com.ixrirel.model.device.debug;

/**
 * Entry point through which {@link FactorySettingsActivity} gets its dependencies.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = FactorySettingsActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface FactorySettingsActivityInjector {
  /**
   * Hilt calls this to fill the injected fields of FactorySettingsActivity.
   */
  void inject(FactorySettingsActivity factorySettingsActivity);
}
