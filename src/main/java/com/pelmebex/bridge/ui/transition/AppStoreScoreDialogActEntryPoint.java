/*
 * Gives Hilt_AppStoreScoreDialogAct an inject method on the activity component, which it reaches
 * by casting that component to this type.
 */
package com.pelmebex.bridge.ui.transition;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = AppStoreScoreDialogAct.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface AppStoreScoreDialogActEntryPoint {

    void inject(AppStoreScoreDialogAct app);

}
