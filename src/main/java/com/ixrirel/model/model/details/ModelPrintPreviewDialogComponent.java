package com.ixrirel.model.model.details;

import hn.a_2;

import jn.e_2;

import vm.c_2;

/**
 * Component for ModelPrintPreviewDialog, installed under a different component than the
 * activities.
 */
@a_2(
    topLevelClass = ModelPrintPreviewDialog.class
)
@e_2
@tm.e_2(c_2.class)
public interface ModelPrintPreviewDialogComponent {
  /**
   * Fills the dialog's injected members.
   */
  void injectModelPrintPreviewDialog(ModelPrintPreviewDialog modelPrintPreviewDialog);
}
