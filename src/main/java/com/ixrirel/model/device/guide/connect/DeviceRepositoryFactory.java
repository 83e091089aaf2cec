/*
 * Creates DeviceRepository objects for Dagger from an Application and a PrintApiService. get()
 * resolves both providers on each call and hands them to newInstance, which calls the constructor
 * directly, so every get() returns a new repository. create and createFromProviders only store
 * providers; the second first adapts javax.inject providers to Dagger's Provider type.
 */
package com.ixrirel.model.device.guide.connect;

import android.app.Application;

import app.print3d.api.PrintApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceRepositoryFactory implements Factory<DeviceRepository> {
  public final Provider<Application> applicationProvider;

  /**
   * Supplies the PrintApiService that is passed as the repository's second constructor argument.
   */
  public final Provider<PrintApiService> dataSourceProvider;

  public DeviceRepositoryFactory(Provider<Application> applicationProvider,
      Provider<PrintApiService> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DeviceRepository get() {
    return newInstance(applicationProvider.get(), dataSourceProvider.get());
  }

  public static DeviceRepositoryFactory create(
      Provider<Application> applicationProvider,
      Provider<PrintApiService> dataSourceProvider) {
    return new DeviceRepositoryFactory(applicationProvider, dataSourceProvider);
  }

  public static DeviceRepositoryFactory createFromProviders(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<PrintApiService> dataSourceProvider) {
    return new DeviceRepositoryFactory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(dataSourceProvider));
  }

  /**
   * Public and static, so a repository can be built the same way from an explicit application and
   * service without going through a provider.
   */
  public static DeviceRepository newInstance(Application application,
      PrintApiService dataSource) {
    return new DeviceRepository(application, dataSource);
  }
}
