/*
 * Dagger factory for WxFilesVm: it holds providers for the Application and the PrintApiService,
 * and get pulls one value from each and passes them to newInstance, which calls the constructor.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WxFilesVmFactory implements Factory<WxFilesVm> {
  public final dagger.internal.Provider<Application> applicationProvider;

  public final dagger.internal.Provider<PrintApiService> dataSourceProvider;

  public WxFilesVmFactory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<PrintApiService> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public WxFilesVm get() {
    // No caching here: each call reads both providers, application first, and builds a separate
    // WxFilesVm.
    return newInstance(applicationProvider.get(), dataSourceProvider.get());
  }

  public static WxFilesVmFactory create(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<PrintApiService> dataSourceProvider) {
    return new WxFilesVmFactory(applicationProvider, dataSourceProvider);
  }

  public static WxFilesVmFactory createFromProviders(Provider<Application> applicationProvider,
      Provider<PrintApiService> dataSourceProvider) {
    // Converts both javax.inject providers to Dagger providers before reaching the same
    // constructor that create uses.
    return new WxFilesVmFactory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(dataSourceProvider));
  }

  /**
   * Static, so code already holding both values can build the view model without a factory
   * instance; argument order must match the WxFilesVm constructor.
   */
  public static WxFilesVm newInstance(Application application, PrintApiService dataSource) {
    return new WxFilesVm(application, dataSource);
  }
}
