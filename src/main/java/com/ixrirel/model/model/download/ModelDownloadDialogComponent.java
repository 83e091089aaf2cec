/*
 * Hilt entry point in the fragment component; Hilt_ModelDownloadDialog casts its component to this
 * type and calls the method to fill the dialog's fields.
 */
package com.ixrirel.model.model.download;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
    topLevelClass = ModelDownloadDialog.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface ModelDownloadDialogComponent {
  void injectModelDownloadDialog(ModelDownloadDialog modelDownloadDialog);
}
