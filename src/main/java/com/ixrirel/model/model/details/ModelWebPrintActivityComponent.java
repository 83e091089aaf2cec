package com.ixrirel.model.model.details;

import hn.a_2;

import jn.e_2;

/**
 * Component for ModelWebPrintActivity; injects that activity only.
 */
@a_2(
    topLevelClass = ModelWebPrintActivity.class
)
@e_2
@tm.e_2(vm.a_2.class)
public interface ModelWebPrintActivityComponent {
  void injectModelWebPrintActivity(ModelWebPrintActivity modelWebPrintActivity);
}
