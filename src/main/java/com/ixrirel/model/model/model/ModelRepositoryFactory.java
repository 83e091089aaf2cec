/*
 * Dagger factory for ModelRepository, built from an Application and a PrintApiService. get
 * resolves both providers on every call and passes them to newInstance, so each call constructs a
 * separate repository. create stores Dagger providers directly. createFromProviders wraps
 * javax.inject providers with Providers.asDaggerProvider first.
 */
package com.ixrirel.model.model.model;

import android.app.Application;

import app.print3d.api.PrintApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModelRepositoryFactory implements Factory<ModelRepository> {
  public final dagger.internal.Provider<Application> applicationProvider;

  public final dagger.internal.Provider<PrintApiService> dependencyProvider;

  public ModelRepositoryFactory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<PrintApiService> dependencyProvider) {
    this.applicationProvider = applicationProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ModelRepository get() {
    // Both providers are queried each time, so the application provider is resolved before the
    // service provider on every call.
    return newInstance(applicationProvider.get(), dependencyProvider.get());
  }

  public static ModelRepositoryFactory create(
      dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<PrintApiService> dependencyProvider) {
    return new ModelRepositoryFactory(applicationProvider, dependencyProvider);
  }

  public static ModelRepositoryFactory createFromProviders(
      Provider<Application> applicationProvider,
      Provider<PrintApiService> dependencyProvider) {
    return new ModelRepositoryFactory(Providers.asDaggerProvider(applicationProvider),
        Providers.asDaggerProvider(dependencyProvider));
  }

  /**
   * Builds the repository from values that are already resolved, with no providers involved.
   */
  public static ModelRepository newInstance(Application application,
      PrintApiService dependency) {
    return new ModelRepository(application, dependency);
  }
}
