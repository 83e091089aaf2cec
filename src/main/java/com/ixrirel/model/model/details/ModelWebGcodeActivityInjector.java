/*
 * Entry point installed in the activity component. Its inject() fills ModelWebGcodeActivity's
 * members, and Hilt_ModelWebGcodeActivity.inject() casts its component to this interface.
 */
package com.ixrirel.model.model.details;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ModelWebGcodeActivity.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ModelWebGcodeActivityInjector {
  void inject(ModelWebGcodeActivity modelWebGcodeActivity);
}
