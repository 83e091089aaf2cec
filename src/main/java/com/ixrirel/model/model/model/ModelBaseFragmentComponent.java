/*
 * Entry point installed in FragmentComponent whose single method is what
 * Hilt_ModelBaseFragment.injectOnce calls to inject a ModelBaseFragment.
 */
package com.ixrirel.model.model.model;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@dagger.hilt.InstallIn({
    FragmentComponent.class,
})
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = ModelBaseFragment.class
)
public interface ModelBaseFragmentComponent {
  void injectModelBaseFragment(ModelBaseFragment frag);
}
