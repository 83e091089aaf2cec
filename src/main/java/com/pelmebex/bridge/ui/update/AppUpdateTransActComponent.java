package com.pelmebex.bridge.ui.update;

import jn.e_2;

@hn.a_2(topLevelClass = AppUpdateTransAct.class)
@e_2
@tm.e_2(vm.a_2.class)
public interface AppUpdateTransActComponent {
  void injectAppUpdateTransAct(AppUpdateTransAct activity);
}
