/*
 * Builds DeviceLoginVm objects for Dagger from an Application provider and a DebugRepository
 * provider. get() takes one value from each provider and passes them to newInstance; create and
 * createFromProviders build the factory from Dagger or javax.inject providers.
 */
package com.ixrirel.model.device.debug;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceLoginVmFactory implements Factory<DeviceLoginVm> {
  public final Provider<Application> applicationProvider;

  public final Provider<DebugRepository> debugRepositoryProvider;

  public DeviceLoginVmFactory(Provider<Application> applicationProvider,
      Provider<DebugRepository> debugRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.debugRepositoryProvider = debugRepositoryProvider;
  }

  @Override
  public DeviceLoginVm get() {
    // Each call makes a new view model; its dependencies are shared across calls only if the
    // providers return the same objects.
    return newInstance(applicationProvider.get(), debugRepositoryProvider.get());
  }

  public static DeviceLoginVmFactory create(Provider<Application> applicationProvider,
      Provider<DebugRepository> debugRepositoryProvider) {
    return new DeviceLoginVmFactory(applicationProvider, debugRepositoryProvider);
  }

  public static DeviceLoginVmFactory createFromProviders(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DebugRepository> debugRepositoryProvider) {
    // Wrapping with Providers.asDaggerProvider lets both creation paths store the same field type.
    return new DeviceLoginVmFactory(Providers.asDaggerProvider(applicationProvider),
        Providers.asDaggerProvider(debugRepositoryProvider));
  }

  public static DeviceLoginVm newInstance(Application application,
      DebugRepository debugRepository) {
    return new DeviceLoginVm(application, debugRepository);
  }
}
