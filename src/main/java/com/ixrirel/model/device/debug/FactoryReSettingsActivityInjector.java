/*
 * Entry point installed in the activity component; Hilt_FactoryReSettingsActivity casts its
 * component to this interface and calls its one method to inject a FactoryReSettingsActivity.
 */
package com.ixrirel.model.device.debug;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FactoryReSettingsActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FactoryReSettingsActivityInjector {
  /** Injects the dependencies of a(n) {@code FactoryReSettingsActivity}. */
  void injectFactoryReSettingsActivity(FactoryReSettingsActivity factoryReSettingsActivity);
}
