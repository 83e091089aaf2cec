/*
 * Hilt entry point installed in the fragment component; Hilt_PersonalFragment casts its generated
 * component to this interface and calls injectPersonalFragment once to fill the fragment's fields.
 */
package com.ixrirel.model.personal;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@OriginatingElement(topLevelClass = PersonalFragment.class)
@GeneratedEntryPoint
@InstallIn(value = FragmentComponent.class)
public interface PersonalFragmentInjector {
  /**
   * Injects properties into {@link PersonalFragment}.
   */
  void injectPersonalFragment(PersonalFragment fragment);
}
