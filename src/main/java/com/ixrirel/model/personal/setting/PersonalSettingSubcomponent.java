/*
 * Entry point in the activity component; Hilt_PersonalSettingAct.inject() casts
 * generatedComponent() to it and calls inject to fill its members.
 */
package com.ixrirel.model.personal.setting;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = PersonalSettingAct.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface PersonalSettingSubcomponent {
  void inject(PersonalSettingAct act);
}
