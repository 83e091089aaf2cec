/*
 * Entry point installed in the activity component. Its inject() fills ModelWebSplitActivity's
 * members, and Hilt_ModelWebSplitActivity.inject() casts its component to this interface.
 */
package com.ixrirel.model.model.details;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ModelWebSplitActivity.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ModelWebSplitActivityInjector {
  void inject(ModelWebSplitActivity modelWebSplitActivity);
}
