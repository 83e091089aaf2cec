/*
 * Entry point installed in the activity component. Its inject() fills ModelWebPreviewActivity's
 * members, and Hilt_ModelWebPreviewActivity.inject() casts its component to this interface.
 */
package com.ixrirel.model.model.details;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ModelWebPreviewActivity.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ModelWebPreviewActivityInjector {
  void inject(ModelWebPreviewActivity modelWebPreviewActivity);
}
