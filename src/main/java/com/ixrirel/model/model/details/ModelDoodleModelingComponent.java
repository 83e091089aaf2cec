/*
 * Hilt entry point installed in the activity component; the component implements its single method
 * to inject the fields of a ModelDoodleModelingActivity instance.
 */
package com.ixrirel.model.model.details;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ModelDoodleModelingActivity.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ModelDoodleModelingComponent {
  void injectModelDoodleModelingActivity(ModelDoodleModelingActivity modelDoodleModelingActivity);
}
