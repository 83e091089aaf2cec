/*
 * Supplies the AppApi instance to Dagger through BridgeApiModule.provideMiddlePlatformApi. The
 * instance get method and the static provideAppApi both reach that one module method, and the
 * result passes through a not-null check.
 */
package com.pelmebex.bridge.net;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ApiServiceFactory implements Factory<AppApi> {
  /**
   * get keeps no cached copy, so each call invokes the module again.
   */
  public final BridgeApiModule module;

  public ApiServiceFactory(BridgeApiModule module) {
    this.module = module;
  }

  @Override
  public AppApi get() {
    return provideAppApi(module);
  }

  public static ApiServiceFactory create(BridgeApiModule module) {
    return new ApiServiceFactory(module);
  }

  /**
   * Preconditions.checkNotNullFromProvides wraps the module result, which presumably rejects a null AppApi from
   * provideMiddlePlatformApi.
   */
  public static AppApi provideAppApi(BridgeApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMiddlePlatformApi());
  }
}
