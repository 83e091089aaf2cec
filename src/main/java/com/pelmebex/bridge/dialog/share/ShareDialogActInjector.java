/*
 * Hilt entry point, installed in the activity component, through which a ShareDialogAct receives
 * its injected members. Hilt_ShareDialogAct casts its component to this type before calling
 * inject.
 */
package com.pelmebex.bridge.dialog.share;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that injects {@link ShareDialogAct}.
 */
@OriginatingElement(topLevelClass = ShareDialogAct.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ShareDialogActInjector {
  void inject(ShareDialogAct activity);
}
