/*
 * Hilt entry point installed in the fragment component, declaring the one method the component
 * implements to inject the fields of a ModelPrintPreviewDialog.
 */
package com.ixrirel.model.model.details;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
    topLevelClass = ModelPrintPreviewDialog.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface ModelPrintPreviewDialogComponent {
  void injectModelPrintPreviewDialog(ModelPrintPreviewDialog modelPrintPreviewDialog);
}
