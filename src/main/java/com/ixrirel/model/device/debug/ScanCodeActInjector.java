package com.ixrirel.model.device.debug;

/**
 * Entry point through which {@link ScanCodeAct} gets its dependencies.
 */
@hn.a_2(topLevelClass = ScanCodeAct.class)
@jn.e_2
@tm.e_2(vm.a_2.class)
public interface ScanCodeActInjector {
  /**
   * Hilt calls this to fill the injected fields of the activity.
   */
  void inject(ScanCodeAct scanCodeAct);
}
