/*
 * Declares the injection method installed in the fragment component. Hilt_JsBridgeWebFrag casts
 * its component to this interface and calls inject once per fragment instance.
 */
package com.pelmebex.h5.ui;


import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt_JsBridgeWebFrag injects {@link JsBridgeWebFrag}.
 */
@OriginatingElement(topLevelClass = JsBridgeWebFrag.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface JsBridgeWebFragComponent {
  void inject(JsBridgeWebFrag jsBridgeWebFrag);
}
