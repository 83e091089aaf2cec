package com.ixrirel.model.libbase3d.common;

import android.app.Application;

import com.pelmebex.bridge.net.AppApi;

import dagger.internal.h_2;
import dagger.internal.s_2;
import dagger.internal.u_2;
import dagger.internal.v_2;
import dagger.internal.w_2;

import javax.inject.Provider;

import app.print3d.api.PrintApiService;

@dagger.internal.e_2
@v_2
@w_2
public final class CommonRepositoryFactory implements h_2<CommonRepository> {
  /**
   * Each dependency is held as a provider and read only in get, so every get call builds a new
   * CommonRepository.
   */
  public final s_2<Application> applicationProvider;

  public final s_2<PrintApiService> dataSourceProvider;

  public final s_2<AppApi> bridgeClientProvider;

  public CommonRepositoryFactory(s_2<Application> applicationProvider,
      s_2<PrintApiService> dataSourceProvider,
      s_2<AppApi> bridgeClientProvider) {
    this.applicationProvider = applicationProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.bridgeClientProvider = bridgeClientProvider;
  }

  @Override
  public CommonRepository get() {
    // Dependencies are fetched in constructor order: application, data source, bridge client.
    return newInstance(applicationProvider.get(), dataSourceProvider.get(), bridgeClientProvider.get());
  }

  public static CommonRepositoryFactory create(
      s_2<Application> applicationProvider,
      s_2<PrintApiService> dataSourceProvider,
      s_2<AppApi> bridgeClientProvider) {
    return new CommonRepositoryFactory(applicationProvider, dataSourceProvider, bridgeClientProvider);
  }

  public static CommonRepositoryFactory createFromProviders(
      Provider<Application> applicationProvider, Provider<PrintApiService> dataSourceProvider,
      Provider<AppApi> bridgeClientProvider) {
    // Adapts javax.inject providers to the internal provider type before building the factory.
    return new CommonRepositoryFactory(u_2.a(applicationProvider), u_2.a(dataSourceProvider), u_2.a(bridgeClientProvider));
  }

  /**
   * Builds the repository directly from ready values, with no provider lookups.
   */
  public static CommonRepository newInstance(Application application,
      PrintApiService dataSource, AppApi bridgeClient) {
    return new CommonRepository(application, dataSource, bridgeClient);
  }
}
