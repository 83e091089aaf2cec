/*
 * Dagger factory for the ShareApi binding. Both get and the static provideShareApi call the module
 * method anew each time, leaving any caching to whoever holds the factory.
 */
package com.pelmebex.base.init;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for BaseInitModule.provideShareApi; the singleton scope is kept by the component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BaseInitModule_ProvideShareApiFactory implements Factory<ShareApi> {
  public final BaseInitModule module;

  public BaseInitModule_ProvideShareApiFactory(BaseInitModule module) {
    this.module = module;
  }

  @Override
  public ShareApi get() {
    return provideShareApi(module);
  }

  public static BaseInitModule_ProvideShareApiFactory create(BaseInitModule module) {
    return new BaseInitModule_ProvideShareApiFactory(module);
  }

  public static ShareApi provideShareApi(BaseInitModule instance) {
    // checkNotNullFromProvides throws if the module returns null, because the binding is not
    // declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideShareApi());
  }
}
