/*
 * Entry point installed in the activity component. Hilt_PhotoPreviewAct casts its component to
 * this type and calls inject to fill PhotoPreviewAct's fields.
 */
package com.pelmebex.bridge.ui.transition.preview;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PhotoPreviewAct.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface PhotoPreviewActComponent {
  void inject(PhotoPreviewAct activity);
}
