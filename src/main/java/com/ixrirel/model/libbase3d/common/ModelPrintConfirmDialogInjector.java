/*
 * Entry point installed in the fragment component; Hilt_ModelPrintConfirmDialog casts its
 * component to this interface to inject the dialog's fields once on attach.
 */
package com.ixrirel.model.libbase3d.common;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ModelPrintConfirmDialog.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ModelPrintConfirmDialogInjector {
  void injectModelPrintConfirmDialog(ModelPrintConfirmDialog modelPrintConfirmDialog);
}
