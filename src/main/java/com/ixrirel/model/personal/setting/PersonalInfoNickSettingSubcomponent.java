package com.ixrirel.model.personal.setting;

@hn.a_2(
        topLevelClass = PersonalInfoNickSettingAct.class
)
@jn.e_2
@tm.e_2(vm.a_2.class)
public interface PersonalInfoNickSettingSubcomponent {
  /**
   * Called once per activity from the base class inject(), guarded by its injected flag.
   */
  void inject(PersonalInfoNickSettingAct act);
}
