package com.ixrirel.model.device.debug;

import codegen.OriginatingElement;
import components.ActivityComponent;
import hilt.InstallIn;
import internal.GeneratedEntryPoint;

/**
 * Entry point installed in the activity component; the login base class casts its component to
 * this type to inject the activity.
 */
@OriginatingElement(topLevelClass = DeviceLoginActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DeviceLoginActivityInjector {
  /** Injects the dependencies of a(n) {@code DeviceLoginActivity}. */
  void injectDeviceLoginActivity(DeviceLoginActivity deviceLoginActivity);
}
