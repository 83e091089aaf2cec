/*
 * Entry point in the activity component; Hilt_FactoryTestActivity casts its component to this
 * interface and calls its one method to inject a FactoryTestActivity.
 */
package com.ixrirel.model.device.debug;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FactoryTestActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FactoryTestActivityInjector {
  /** Injects the dependencies of a(n) {@code FactoryTestActivity}. */
  void injectFactoryTestActivity(FactoryTestActivity factoryTestActivity);
}
