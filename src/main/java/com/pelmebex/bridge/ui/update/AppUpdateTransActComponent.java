/*
 * Entry point in the activity component; Hilt_AppUpdateTransAct casts its component to this type
 * to inject AppUpdateTransAct's fields.
 */
package com.pelmebex.bridge.ui.update;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = AppUpdateTransAct.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface AppUpdateTransActComponent {
  void inject(AppUpdateTransAct activity);
}
