/*
 * Fragment-component entry point. Hilt_ModelingSelectDialog casts its component to this type and
 * calls injectModelingSelectDialog when the dialog attaches.
 */
package com.ixrirel.model.model.modeling.dialog;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ModelingSelectDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ModelingSelectDialogInjector {
  void injectModelingSelectDialog(ModelingSelectDialog modelingSelectDialog);
}
