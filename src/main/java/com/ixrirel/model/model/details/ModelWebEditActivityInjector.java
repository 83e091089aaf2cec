/*
 * Entry point installed in the activity component. Its inject() fills ModelWebEditActivity's
 * injected members, and Hilt_ModelWebEditActivity.inject() casts its component to this interface.
 */
package com.ixrirel.model.model.details;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ModelWebEditActivity.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ModelWebEditActivityInjector {
  void inject(ModelWebEditActivity modelWebEditActivity);
}
