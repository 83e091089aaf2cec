package com.ixrirel.model.device.debug;

/**
 * Entry point through which {@link DeviceCalibrationHomeAct} gets its dependencies.
 */
@hn.a_2(topLevelClass = DeviceCalibrationHomeAct.class)
@jn.e_2
@tm.e_2(vm.a_2.class)
public interface DeviceCalibrationHomeActInjector {
  /**
   * Hilt calls this to fill the injected fields of DeviceCalibrationHomeAct.
   */
  void inject(DeviceCalibrationHomeAct deviceCalibrationHomeAct);
}
