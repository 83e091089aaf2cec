/*
 * Entry point installed in the activity component. Its inject() fills
 * ModelWebPrintDetailsActivity's members, and Hilt_ModelWebPrintDetailsActivity.inject() casts its
 * component to this interface.
 */
package com.ixrirel.model.model.details;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ModelWebPrintDetailsActivity.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ModelWebPrintDetailsActivityInjector {
  void inject(ModelWebPrintDetailsActivity modelWebPrintDetailsActivity);
}
