/*
 * Declares the Hilt entry point, installed in the activity component, whose
 * injectModelPrintDialogAct fills the injected members of a ModelPrintDialogAct instance.
 */
package com.ixrirel.model.model.model;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry used by {@code Hilt_ModelPrintDialogAct} to inject {@link ModelPrintDialogAct}.
 */
@OriginatingElement(topLevelClass = ModelPrintDialogAct.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ModelPrintDialogAct_GeneratedInjector {
  void injectModelPrintDialogAct(ModelPrintDialogAct modelPrintDialogAct);
}
