/*
 * Entry point installed in the activity component, exposing the single call that injects
 * MainActivity's fields.
 */
package com.ixrirel.model;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = MainActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface MainActivityComponent {
  void injectMainActivity(MainActivity mainActivity);
}
