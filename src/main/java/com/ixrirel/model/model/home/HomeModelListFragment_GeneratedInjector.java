/*
 * Declares the fragment-component entry point through which a HomeModelListFragment is injected;
 * Hilt_HomeModelListFragment casts its component to this type to call it.
 */
package com.ixrirel.model.model.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeModelListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeModelListFragment_GeneratedInjector {
  void injectHomeModelListFragment(HomeModelListFragment fragment);
}
