/*
 * Declares the injection method installed in the activity component. Hilt_JsBridgeWebAct casts its
 * component to this interface and calls inject once per activity instance.
 */
package com.pelmebex.h5.ui;


import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt_JsBridgeWebAct injects {@link JsBridgeWebAct}.
 */
@OriginatingElement(topLevelClass = JsBridgeWebAct.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface JsBridgeWebActComponent {
  void inject(JsBridgeWebAct jsBridgeWebAct);
}
