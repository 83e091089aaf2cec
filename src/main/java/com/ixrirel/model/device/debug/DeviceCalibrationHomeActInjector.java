package com.ixrirel.model.device.debug;

/**
 * Entry point through which {@link DeviceCalibrationHomeAct} gets its dependencies.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = DeviceCalibrationHomeAct.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface DeviceCalibrationHomeActInjector {
  /**
   * Hilt calls this to fill the injected fields of DeviceCalibrationHomeAct.
   */
  void inject(DeviceCalibrationHomeAct deviceCalibrationHomeAct);
}
