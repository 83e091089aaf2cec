package com.ixrirel.model.personal.setting;

@hn.a_2(
        topLevelClass = PersonalSettingAct.class
)
@jn.e_2
@tm.e_2(vm.a_2.class)
public interface PersonalSettingSubcomponent {
  /**
   * Called once per activity from the base class inject(), guarded by its injected flag.
   */
  void inject(PersonalSettingAct act);
}
