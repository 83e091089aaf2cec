package com.ixrirel.model.model.details;

import hn.a_2;

import jn.e_2;

@a_2(topLevelClass = ModelWebEditActivity.class)
@e_2
@tm.e_2(vm.a_2.class)
public interface ModelWebEditActivityInjector {
  /**
   * Sets the injected members of the given edit activity.
   */
  void inject(ModelWebEditActivity modelWebEditActivity);
}
