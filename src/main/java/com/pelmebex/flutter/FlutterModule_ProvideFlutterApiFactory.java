/*
 * Turns the module's provider method into a Factory: get calls the static provideFlutterApi, which
 * asks the module and fails fast on null. The factory holds no instance itself, so each get builds
 * a new FlutterApiImpl.
 */
package com.pelmebex.flutter;

import com.pelmebex.bridge.bridge.FlutterApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the module's provideFlutterApi binding; the singleton scope is kept by the
 * component's DoubleCheck around it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FlutterModule_ProvideFlutterApiFactory implements Factory<FlutterApi> {
  private final FlutterModule module;

  public FlutterModule_ProvideFlutterApiFactory(FlutterModule module) {
    this.module = module;
  }

  @Override
  public FlutterApi get() {
    return provideFlutterApi(module);
  }

  public static FlutterModule_ProvideFlutterApiFactory create(FlutterModule module) {
    return new FlutterModule_ProvideFlutterApiFactory(module);
  }

  public static FlutterApi provideFlutterApi(FlutterModule instance) {
    // checkNotNullFromProvides throws on null, so a null can never enter the graph from this
    // binding.
    return Preconditions.checkNotNullFromProvides(instance.provideFlutterApi());
  }
}
