/*
 * Activity-component entry point. Hilt_ModelLoadAct casts its component to this type and calls
 * injectModelLoadAct to populate the activity.
 */
package com.ixrirel.model.model.modeling.dialog;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ModelLoadAct.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ModelLoadActInjector {
  void injectModelLoadAct(ModelLoadAct modelLoadAct);
}
