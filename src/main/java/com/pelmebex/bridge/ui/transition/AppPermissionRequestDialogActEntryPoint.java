/*
 * Declares the inject method that Hilt_AppPermissionRequestDialogAct reaches by casting the
 * activity component to this interface, which is installed in ActivityComponent.
 */
package com.pelmebex.bridge.ui.transition;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = AppPermissionRequestDialogAct.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface AppPermissionRequestDialogActEntryPoint {

    void inject(AppPermissionRequestDialogAct app);

}
