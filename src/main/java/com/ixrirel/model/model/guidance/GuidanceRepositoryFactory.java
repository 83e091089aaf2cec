/*
 * Builds GuidanceRepository objects from an Application and a PrintApiService. get draws one value
 * from each provider and passes them to newInstance, which calls the constructor, so each get call
 * constructs a new repository. create takes Dagger providers directly; createFromProvider first
 * wraps javax.inject providers with Providers.asDaggerProvider.
 */
package com.ixrirel.model.model.guidance;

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
public final class GuidanceRepositoryFactory implements Factory<GuidanceRepository> {
  public final Provider<Application> applicationProvider;

  public final Provider<PrintApiService> dataSourceProvider;

  public GuidanceRepositoryFactory(Provider<Application> applicationProvider,
      Provider<PrintApiService> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GuidanceRepository get() {
    // Both providers are queried on every call, the application first and then the data source.
    return newInstance(applicationProvider.get(), dataSourceProvider.get());
  }

  public static GuidanceRepositoryFactory create(Provider<Application> applicationProvider,
      Provider<PrintApiService> dataSourceProvider) {
    return new GuidanceRepositoryFactory(applicationProvider, dataSourceProvider);
  }

  public static GuidanceRepositoryFactory createFromProvider(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<PrintApiService> dataSourceProvider) {
    return new GuidanceRepositoryFactory(Providers.asDaggerProvider(applicationProvider),
        Providers.asDaggerProvider(dataSourceProvider));
  }

  /**
   * Static, so a caller that already holds both dependencies can build a repository without a
   * factory instance.
   */
  public static GuidanceRepository newInstance(Application application,
      PrintApiService dataSource) {
    return new GuidanceRepository(application, dataSource);
  }
}
