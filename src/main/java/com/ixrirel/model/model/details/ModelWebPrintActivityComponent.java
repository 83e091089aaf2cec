/*
 * Hilt entry point in the activity component whose single method, implemented by the component,
 * injects the fields of a ModelWebPrintActivity.
 */
package com.ixrirel.model.model.details;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ModelWebPrintActivity.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ModelWebPrintActivityComponent {
  void injectModelWebPrintActivity(ModelWebPrintActivity modelWebPrintActivity);
}
