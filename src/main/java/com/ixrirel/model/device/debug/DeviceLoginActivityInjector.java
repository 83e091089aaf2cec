/*
 * Entry point in the activity component; Hilt_DeviceLoginActivity casts its component to this
 * interface and calls its one method to inject a DeviceLoginActivity.
 */
package com.ixrirel.model.device.debug;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = DeviceLoginActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DeviceLoginActivityInjector {
  /** Injects the dependencies of a(n) {@code DeviceLoginActivity}. */
  void injectDeviceLoginActivity(DeviceLoginActivity deviceLoginActivity);
}
