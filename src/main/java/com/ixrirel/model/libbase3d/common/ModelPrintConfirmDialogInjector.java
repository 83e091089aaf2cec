package com.ixrirel.model.libbase3d.common;

@hn.a_2(topLevelClass = ModelPrintConfirmDialog.class)
@jn.e_2
@tm.e_2(vm.c_2.class)
public interface ModelPrintConfirmDialogInjector {
  /**
   * Invoked once per dialog, from injectIfNeeded in its generated base class.
   */
  void injectModelPrintConfirmDialog(ModelPrintConfirmDialog modelPrintConfirmDialog);
}
