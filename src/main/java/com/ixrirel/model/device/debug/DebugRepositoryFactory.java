/*
 * Builds DebugRepository objects for Dagger from an Application and a PrintApiService. The two
 * providers are stored when the factory is made and are not resolved then. Each get() call asks
 * both providers for a value and passes the results to newInstance, which runs the repository
 * constructor. So every call returns a new repository. The static create and createFromProviders
 * methods only wrap providers and resolve nothing.
 */
package com.ixrirel.model.device.debug;

import android.app.Application;

import app.print3d.api.PrintApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DebugRepositoryFactory implements Factory<DebugRepository> {
  public final Provider<Application> applicationProvider;

  public final Provider<PrintApiService> deviceDataSourceProvider;

  public DebugRepositoryFactory(Provider<Application> applicationProvider,
      Provider<PrintApiService> deviceDataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceDataSourceProvider = deviceDataSourceProvider;
  }

  @Override
  public DebugRepository get() {
    // Resolves the application provider first and the API service provider second.
    return newInstance(applicationProvider.get(), deviceDataSourceProvider.get());
  }

  public static DebugRepositoryFactory create(Provider<Application> applicationProvider,
      Provider<PrintApiService> deviceDataSourceProvider) {
    return new DebugRepositoryFactory(applicationProvider, deviceDataSourceProvider);
  }

  public static DebugRepositoryFactory createFromProviders(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<PrintApiService> deviceDataSourceProvider) {
    // Adapts javax.inject providers to Dagger's Provider type, so both kinds of caller reach the
    // same constructor.
    return new DebugRepositoryFactory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(deviceDataSourceProvider));
  }

  /**
   * Builds the repository directly from ready values, with no provider lookup.
   */
  public static DebugRepository newInstance(Application application,
      PrintApiService deviceDataSource) {
    return new DebugRepository(application, deviceDataSource);
  }
}
