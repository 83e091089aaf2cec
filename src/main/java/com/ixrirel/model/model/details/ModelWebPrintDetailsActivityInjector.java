package com.ixrirel.model.model.details;

import hn.a_2;

import jn.e_2;

@a_2(topLevelClass = ModelWebPrintDetailsActivity.class)
@e_2
@tm.e_2(vm.a_2.class)
public interface ModelWebPrintDetailsActivityInjector {
  /**
   * Sets the injected members of the given activity.
   */
  void inject(ModelWebPrintDetailsActivity modelWebPrintDetailsActivity);
}
