/*
 * Builds CommonRepository instances from three providers: the Application, a PrintApiService and
 * an AppApi. Each get call asks every provider for one value in that fixed order and passes them
 * to newInstance, so each call constructs a new repository. create takes Dagger providers
 * directly, while createFromProviders first adapts standard javax.inject providers.
 */
package com.ixrirel.model.libbase3d.common;

import android.app.Application;

import com.pelmebex.bridge.net.AppApi;

import dagger.internal.Factory;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.print3d.api.PrintApiService;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CommonRepositoryFactory implements Factory<CommonRepository> {
  /**
   * Providers are only read inside get, so building the factory creates none of its dependencies.
   */
  public final dagger.internal.Provider<Application> applicationProvider;

  public final dagger.internal.Provider<PrintApiService> dataSourceProvider;

  public final dagger.internal.Provider<AppApi> bridgeClientProvider;

  public CommonRepositoryFactory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<PrintApiService> dataSourceProvider,
      dagger.internal.Provider<AppApi> bridgeClientProvider) {
    this.applicationProvider = applicationProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.bridgeClientProvider = bridgeClientProvider;
  }

  @Override
  public CommonRepository get() {
    // No caching here: every call constructs a fresh CommonRepository.
    return newInstance(applicationProvider.get(), dataSourceProvider.get(), bridgeClientProvider.get());
  }

  public static CommonRepositoryFactory create(
      dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<PrintApiService> dataSourceProvider,
      dagger.internal.Provider<AppApi> bridgeClientProvider) {
    return new CommonRepositoryFactory(applicationProvider, dataSourceProvider, bridgeClientProvider);
  }

  public static CommonRepositoryFactory createFromProviders(
      Provider<Application> applicationProvider, Provider<PrintApiService> dataSourceProvider,
      Provider<AppApi> bridgeClientProvider) {
    // Each javax.inject provider is wrapped so the single constructor can take it.
    return new CommonRepositoryFactory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(dataSourceProvider), Providers.asDaggerProvider(bridgeClientProvider));
  }

  /**
   * Shared by get; callers that already hold the three values can build a repository without any
   * provider.
   */
  public static CommonRepository newInstance(Application application,
      PrintApiService dataSource, AppApi bridgeClient) {
    return new CommonRepository(application, dataSource, bridgeClient);
  }
}
