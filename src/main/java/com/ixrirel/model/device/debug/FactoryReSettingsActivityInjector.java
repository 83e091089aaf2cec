package com.ixrirel.model.device.debug;

import codegen.OriginatingElement;
import components.ActivityComponent;
import hilt.InstallIn;
import internal.GeneratedEntryPoint;

/**
 * Entry point installed in the activity component; the factory reset base class casts its
 * component to this type to inject the activity.
 */
@OriginatingElement(topLevelClass = FactoryReSettingsActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FactoryReSettingsActivityInjector {
  /** Injects the dependencies of a(n) {@code FactoryReSettingsActivity}. */
  void injectFactoryReSettingsActivity(FactoryReSettingsActivity factoryReSettingsActivity);
}
