/*
 * Dagger factory that builds a new BridgeRepository from an AppApi and the Application on every
 * get call; no scope is set, so instances are not shared. createFromProviders turns javax.inject
 * providers into Dagger's Provider type before wrapping them.
 */
package com.pelmebex.bridge.net;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BridgeRepositoryFactory implements Factory<BridgeRepository> {
  public final Provider<AppApi> appApiProvider;

  public final Provider<Application> applicationProvider;

  public BridgeRepositoryFactory(Provider<AppApi> appApiProvider,
      Provider<Application> applicationProvider) {
    this.appApiProvider = appApiProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BridgeRepository get() {
    // Both providers are resolved on every call, AppApi first, matching the order of the
    // BridgeRepository constructor.
    return newInstance(appApiProvider.get(), applicationProvider.get());
  }

  public static BridgeRepositoryFactory create(Provider<AppApi> appApiProvider,
      Provider<Application> applicationProvider) {
    return new BridgeRepositoryFactory(appApiProvider, applicationProvider);
  }

  public static BridgeRepositoryFactory createFromProviders(
      javax.inject.Provider<AppApi> appApiProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new BridgeRepositoryFactory(Providers.asDaggerProvider(appApiProvider),
        Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * Static path for callers that already hold both dependencies; it skips the providers entirely.
   */
  public static BridgeRepository newInstance(AppApi appApi, Application application) {
    return new BridgeRepository(appApi, application);
  }
}
