/*
 * Fragment-component entry point. Hilt_ModelWishDialog casts its component to this type and calls
 * injectModelWishDialog when attaching.
 */
package com.ixrirel.model.model.widgets;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ModelWishDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ModelWishDialogInjector {
  void injectModelWishDialog(ModelWishDialog modelWishDialog);
}
