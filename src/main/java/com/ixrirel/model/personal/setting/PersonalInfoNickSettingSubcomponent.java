/*
 * Entry point in the activity component; Hilt_PersonalInfoNickSettingAct.inject() casts
 * generatedComponent() to it and calls inject to fill the activity's members.
 */
package com.ixrirel.model.personal.setting;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = PersonalInfoNickSettingAct.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface PersonalInfoNickSettingSubcomponent {
  void inject(PersonalInfoNickSettingAct act);
}
