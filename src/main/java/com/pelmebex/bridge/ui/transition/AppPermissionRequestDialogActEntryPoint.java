package com.pelmebex.bridge.ui.transition;

import jn.e_2;

@hn.a_2(topLevelClass = AppPermissionRequestDialogAct.class)
@e_2
@tm.e_2(vm.a_2.class)
public interface AppPermissionRequestDialogActEntryPoint {

    /**
     * Called once from the base class inject to fill this activity's fields.
     */
    void inject(AppPermissionRequestDialogAct app);

}
