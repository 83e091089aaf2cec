/*
 * Dagger factory for LoginRepository: get() pulls an Application and a PrintApiService from its
 * two providers and passes them to the constructor through newInstance. The create methods wrap
 * the given providers, and createFromProviders first adapts javax.inject providers.
 */
package com.ixrirel.model.renteza;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.print3d.api.PrintApiService;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginRepositoryFactory implements Factory<LoginRepository> {
  public final Provider<Application> applicationProvider;

  public final Provider<PrintApiService> dependencyProvider;

  public LoginRepositoryFactory(Provider<Application> applicationProvider,
      Provider<PrintApiService> dependencyProvider) {
    this.applicationProvider = applicationProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public LoginRepository get() {
    // No caching, so each call builds a new repository; the providers are read in
    // constructor-argument order.
    return newInstance(applicationProvider.get(), dependencyProvider.get());
  }

  public static LoginRepositoryFactory create(Provider<Application> applicationProvider,
      Provider<PrintApiService> dependencyProvider) {
    return new LoginRepositoryFactory(applicationProvider, dependencyProvider);
  }

  public static LoginRepositoryFactory createFromProviders(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<PrintApiService> dependencyProvider) {
    // Each javax provider is adapted on its own before the factory is built.
    return new LoginRepositoryFactory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(dependencyProvider));
  }

  public static LoginRepository newInstance(Application application,
      PrintApiService dependency) {
    // Static so that a caller holding both values can build a repository without providers.
    return new LoginRepository(application, dependency);
  }
}
