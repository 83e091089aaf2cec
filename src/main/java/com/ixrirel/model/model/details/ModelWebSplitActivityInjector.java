package com.ixrirel.model.model.details;

import hn.a_2;

import jn.e_2;

@a_2(topLevelClass = ModelWebSplitActivity.class)
@e_2
@tm.e_2(vm.a_2.class)
public interface ModelWebSplitActivityInjector {
  /**
   * Sets the injected members of the given split activity.
   */
  void inject(ModelWebSplitActivity modelWebSplitActivity);
}
