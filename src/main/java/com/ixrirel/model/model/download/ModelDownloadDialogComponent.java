package com.ixrirel.model.model.download;

import hn.a_2;

import jn.e_2;

import vm.c_2;

/**
 * Component for ModelDownloadDialog, used by the base dialog's inject().
 */
@a_2(
    topLevelClass = ModelDownloadDialog.class
)
@e_2
@tm.e_2(c_2.class)
public interface ModelDownloadDialogComponent {
  /**
   * Fills the dialog's injected members.
   */
  void injectModelDownloadDialog(ModelDownloadDialog modelDownloadDialog);
}
