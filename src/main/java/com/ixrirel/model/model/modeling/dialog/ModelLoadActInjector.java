package com.ixrirel.model.model.modeling.dialog;

import codegen.OriginatingElement;

import components.ActivityComponent;

import hilt.InstallIn;

import internal.GeneratedEntryPoint;

/**
 * Entry point in the activity component that performs member injection for ModelLoadAct.
 */
@OriginatingElement(topLevelClass = ModelLoadAct.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ModelLoadActInjector {
  void injectModelLoadAct(ModelLoadAct modelLoadAct);
}
