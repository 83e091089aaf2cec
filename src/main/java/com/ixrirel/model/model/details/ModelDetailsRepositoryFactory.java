/*
 * Builds ModelDetailsRepository instances for Dagger. get() pulls an Application and a
 * PrintApiService from the two stored providers on every call and passes them to newInstance().
 * Each get() therefore constructs a new repository, though the dependencies are shared if their
 * providers cache them. create() takes Dagger providers as they are, while createFromProvider()
 * first adapts javax.inject providers with Providers.asDaggerProvider.
 */
package com.ixrirel.model.model.details;

import android.app.Application;

import app.print3d.api.PrintApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ModelDetailsRepositoryFactory implements Factory<ModelDetailsRepository> {
  public final dagger.internal.Provider<Application> applicationProvider;

  public final dagger.internal.Provider<PrintApiService> dataSourceProvider;

  public ModelDetailsRepositoryFactory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<PrintApiService> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ModelDetailsRepository get() {
    // Providers are resolved here rather than at construction, so the factory can exist before its
    // dependencies are available.
    return newInstance(applicationProvider.get(), dataSourceProvider.get());
  }

  public static ModelDetailsRepositoryFactory create(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<PrintApiService> dataSourceProvider) {
    return new ModelDetailsRepositoryFactory(applicationProvider, dataSourceProvider);
  }

  public static ModelDetailsRepositoryFactory createFromProvider(
      Provider<Application> applicationProvider, Provider<PrintApiService> dataSourceProvider) {
    // Adapts each javax.inject provider so both creation paths end in the same constructor.
    return new ModelDetailsRepositoryFactory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(dataSourceProvider));
  }

  public static ModelDetailsRepository newInstance(Application application,
      PrintApiService dataSource) {
    // Plain constructor call, usable without any providers.
    return new ModelDetailsRepository(application, dataSource);
  }
}
