/*
 * Hilt entry point in the activity component; Hilt_ModelDownloadAct casts its generated component
 * to this interface and calls the single method to inject.
 */
package com.ixrirel.model.model.download;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ModelDownloadAct.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ModelDownloadActComponent {
  void injectModelDownloadAct(ModelDownloadAct modelDownloadAct);
}
