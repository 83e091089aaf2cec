/*
 * Creates DeviceWarehouseVm instances for Dagger from an Application and a DebugRepository. Each
 * get() call resolves both providers and passes the results to newInstance, which calls the view
 * model constructor, so each call yields a new view model. Whether the repository is shared
 * depends only on the provider supplied. The static create methods just store or adapt providers.
 */
package com.ixrirel.model.device.debug;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceWarehouseVmFactory implements Factory<DeviceWarehouseVm> {
  public final Provider<Application> applicationProvider;

  public final Provider<DebugRepository> debugRepositoryProvider;

  public DeviceWarehouseVmFactory(Provider<Application> applicationProvider,
      Provider<DebugRepository> debugRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.debugRepositoryProvider = debugRepositoryProvider;
  }

  @Override
  public DeviceWarehouseVm get() {
    // Resolves the application provider before the repository provider.
    return newInstance(applicationProvider.get(), debugRepositoryProvider.get());
  }

  public static DeviceWarehouseVmFactory create(Provider<Application> applicationProvider,
      Provider<DebugRepository> debugRepositoryProvider) {
    return new DeviceWarehouseVmFactory(applicationProvider, debugRepositoryProvider);
  }

  public static DeviceWarehouseVmFactory createFromProviders(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DebugRepository> debugRepositoryProvider) {
    // Wraps javax.inject providers as Dagger providers and then builds the same factory that
    // create builds.
    return new DeviceWarehouseVmFactory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(debugRepositoryProvider));
  }

  public static DeviceWarehouseVm newInstance(Application application,
      DebugRepository debugRepository) {
    return new DeviceWarehouseVm(application, debugRepository);
  }
}
