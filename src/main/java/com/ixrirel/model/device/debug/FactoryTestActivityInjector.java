package com.ixrirel.model.device.debug;

import codegen.OriginatingElement;
import components.ActivityComponent;
import hilt.InstallIn;
import internal.GeneratedEntryPoint;

/**
 * Entry point installed in the activity component; the factory test base class casts its component
 * to this type.
 */
@OriginatingElement(topLevelClass = FactoryTestActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FactoryTestActivityInjector {
  /** Injects the dependencies of a(n) {@code FactoryTestActivity}. */
  void injectFactoryTestActivity(FactoryTestActivity factoryTestActivity);
}
