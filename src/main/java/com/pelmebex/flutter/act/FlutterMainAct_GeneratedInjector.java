/*
 * Declares the single inject method that the activity component implements; Hilt_FlutterMainAct
 * casts its component to this interface to set flutterApi.
 */
package com.pelmebex.flutter.act;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_FlutterMainAct} injects {@link FlutterMainAct}.
 */
@OriginatingElement(topLevelClass = FlutterMainAct.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FlutterMainAct_GeneratedInjector {
  void inject(FlutterMainAct flutterMainAct);
}
