/*
 * Entry point installed in the singleton component, exposing the call that injects Print3DApp.
 */
package com.ixrirel.model;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = Print3DApp.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface Print3DAppComponent {
  void injectPrint3DApp(Print3DApp app);
}
