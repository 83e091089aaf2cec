/*
 * Builds PersonalRepository from an Application and a PrintApiService. get takes one value from
 * each provider and passes both to newInstance, which calls the constructor, so every get here
 * yields a new repository. create keeps Dagger providers as given, while createFromProviders first
 * adapts javax.inject providers.
 */
package com.ixrirel.model.personal;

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
public final class PersonalRepository_Factory implements Factory<PersonalRepository> {
  public final Provider<Application> applicationProvider;

  public final Provider<PrintApiService> dataSourceProvider;

  public PersonalRepository_Factory(Provider<Application> applicationProvider,
      Provider<PrintApiService> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PersonalRepository get() {
    return newInstance(applicationProvider.get(), dataSourceProvider.get());
  }

  public static PersonalRepository_Factory create(
      Provider<Application> applicationProvider,
      Provider<PrintApiService> dataSourceProvider) {
    return new PersonalRepository_Factory(applicationProvider, dataSourceProvider);
  }

  public static PersonalRepository_Factory createFromProviders(
      javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<PrintApiService> dataSourceProvider) {
    return new PersonalRepository_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(dataSourceProvider));
  }

  /**
   * Static path for callers that already hold both dependencies; no provider is consulted.
   */
  public static PersonalRepository newInstance(Application application,
      PrintApiService dataSource) {
    return new PersonalRepository(application, dataSource);
  }
}
