package com.ixrirel.model.model.widgets;

import codegen.OriginatingElement;

import components.FragmentComponent;

import hilt.InstallIn;

import internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component used to inject ModelWishDialog members.
 */
@OriginatingElement(topLevelClass = ModelWishDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ModelWishDialogInjector {
  void injectModelWishDialog(ModelWishDialog modelWishDialog);
}
