/*
 * Entry point installed in ActivityComponent. Hilt_ModelGcodeInfoDialogAct.inject casts its
 * component to this type to inject a ModelGcodeInfoDialogAct.
 */
package com.ixrirel.model.model.model;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.InstallIn({dagger.hilt.android.components.ActivityComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass =ModelGcodeInfoDialogAct.class
)
public interface ModelGcodeInfoDialogActComponent {
    void injectModelGcodeInfoDialogAct(ModelGcodeInfoDialogAct preview);
}
