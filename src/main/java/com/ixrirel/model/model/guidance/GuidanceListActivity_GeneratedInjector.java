/*
 * Declares the activity-component entry point through which a GuidanceListActivity is injected;
 * Hilt_GuidanceListActivity casts its component to this type to call it.
 */
package com.ixrirel.model.model.guidance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GuidanceListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GuidanceListActivity_GeneratedInjector {
  void injectGuidanceListActivity(GuidanceListActivity activity);
}
