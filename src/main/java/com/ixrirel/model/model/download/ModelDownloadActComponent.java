package com.ixrirel.model.model.download;

import hn.a_2;

import jn.e_2;

/**
 * Component for ModelDownloadAct, used by the base activity's inject().
 */
@a_2(
    topLevelClass = ModelDownloadAct.class
)
@e_2
@tm.e_2(vm.a_2.class)
public interface ModelDownloadActComponent {
  void injectModelDownloadAct(ModelDownloadAct modelDownloadAct);
}
