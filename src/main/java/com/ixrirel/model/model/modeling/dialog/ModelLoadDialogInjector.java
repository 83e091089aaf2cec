package com.ixrirel.model.model.modeling.dialog;

import codegen.OriginatingElement;

import components.FragmentComponent;

import hilt.InstallIn;

import internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component used to inject ModelLoadDialog members.
 */
@OriginatingElement(topLevelClass = ModelLoadDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ModelLoadDialogInjector {
  void injectModelLoadDialog(ModelLoadDialog modelLoadDialog);
}
