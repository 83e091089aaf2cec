/*
 * Entry point in the activity component; Hilt_SerialDebugActivity casts its component to this
 * interface and calls its one method to inject a SerialDebugActivity.
 */
package com.ixrirel.model.device.debug;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SerialDebugActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SerialDebugActivityInjector {
  /** Injects the dependencies of a(n) {@code SerialDebugActivity}. */
  void injectSerialDebugActivity(SerialDebugActivity serialDebugActivity);
}
