/*
 * Installed in ActivityComponent, so Hilt_AppUpdateAskAct can cast that component to this type and
 * call inject on itself.
 */
package com.pelmebex.bridge.ui.transition;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = AppUpdateAskAct.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface AppUpdateAskActEntryPoint {
    void inject(AppUpdateAskAct app);
}
