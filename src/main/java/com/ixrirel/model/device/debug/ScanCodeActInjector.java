package com.ixrirel.model.device.debug;

/**
 * Entry point through which {@link ScanCodeAct} gets its dependencies.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ScanCodeAct.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ScanCodeActInjector {
  /**
   * Hilt calls this to fill the injected fields of the activity.
   */
  void inject(ScanCodeAct scanCodeAct);
}
