package com.ixrirel.model.model.modeling.dialog;

import codegen.OriginatingElement;

import components.FragmentComponent;

import hilt.InstallIn;

import internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component used to inject ModelingSelectDialog members.
 */
@OriginatingElement(topLevelClass = ModelingSelectDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ModelingSelectDialogInjector {
  void injectModelingSelectDialog(ModelingSelectDialog modelingSelectDialog);
}
