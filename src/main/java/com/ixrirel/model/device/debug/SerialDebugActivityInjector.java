package com.ixrirel.model.device.debug;

import codegen.OriginatingElement;
import components.ActivityComponent;
import hilt.InstallIn;
import internal.GeneratedEntryPoint;

/**
 * Entry point installed in the activity component; the serial debug base class casts its component
 * to this type.
 */
@OriginatingElement(topLevelClass = SerialDebugActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SerialDebugActivityInjector {
  /** Injects the dependencies of a(n) {@code SerialDebugActivity}. */
  void injectSerialDebugActivity(SerialDebugActivity serialDebugActivity);
}
