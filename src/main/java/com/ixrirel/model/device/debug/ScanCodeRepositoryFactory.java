/*
 * Produces ScanCodeRepository objects for Dagger from an Application and a PrintApiService, the
 * same inputs that DebugRepositoryFactory uses. The constructor only keeps the two providers.
 * get() resolves them in order and forwards the values to newInstance, which calls the
 * constructor, so each call gives a fresh repository. The static create and createFromProviders
 * methods differ only in the provider type they accept.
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
public final class ScanCodeRepositoryFactory implements Factory<ScanCodeRepository> {
  public final Provider<Application> applicationProvider;

  public final Provider<PrintApiService> deviceDataSourceProvider;

  public ScanCodeRepositoryFactory(Provider<Application> applicationProvider,
      Provider<PrintApiService> deviceDataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceDataSourceProvider = deviceDataSourceProvider;
  }

  @Override
  public ScanCodeRepository get() {
    // Resolves the application provider first and then the API service provider.
    return newInstance(applicationProvider.get(), deviceDataSourceProvider.get());
  }

  public static ScanCodeRepositoryFactory create(Provider<Application> applicationProvider,
      Provider<PrintApiService> deviceDataSourceProvider) {
    return new ScanCodeRepositoryFactory(applicationProvider, deviceDataSourceProvider);
  }

  public static ScanCodeRepositoryFactory createFromProviders(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<PrintApiService> deviceDataSourceProvider) {
    // Converts each javax.inject provider into a Dagger provider before storing it.
    return new ScanCodeRepositoryFactory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(deviceDataSourceProvider));
  }

  /**
   * Builds the repository from ready values, for callers that already hold them.
   */
  public static ScanCodeRepository newInstance(Application application,
      PrintApiService deviceDataSource) {
    return new ScanCodeRepository(application, deviceDataSource);
  }
}
