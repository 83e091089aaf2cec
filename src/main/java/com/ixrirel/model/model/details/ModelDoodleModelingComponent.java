package com.ixrirel.model.model.details;

import hn.a_2;

import jn.e_2;

/**
 * Ties this component to ModelDoodleModelingActivity so injection reaches that activity only.
 */
@a_2(
    topLevelClass = ModelDoodleModelingActivity.class
)
@e_2
@tm.e_2(vm.a_2.class)
public interface ModelDoodleModelingComponent {
  /**
   * Called once per activity instance to fill its injected members.
   */
  void injectModelDoodleModelingActivity(ModelDoodleModelingActivity modelDoodleModelingActivity);
}
