/*
 * Builds FactoryTestVm objects for Dagger from three providers: the Application, a
 * DeviceRepository and a DebugRepository. get() takes one value from each provider and passes them
 * in that order to newInstance. The static create and createFromProviders helpers build the
 * factory from Dagger or javax.inject providers.
 */
package com.ixrirel.model.device.debug;

import android.app.Application;

import com.ixrirel.model.device.guide.connect.DeviceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FactoryTestVmFactory implements Factory<FactoryTestVm> {
  public final Provider<Application> applicationProvider;

  public final Provider<DeviceRepository> deviceRepositoryProvider;

  public final Provider<DebugRepository> debugRepositoryProvider;

  public FactoryTestVmFactory(Provider<Application> applicationProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DebugRepository> debugRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.debugRepositoryProvider = debugRepositoryProvider;
  }

  @Override
  public FactoryTestVm get() {
    // A new FactoryTestVm is made on every call; the repositories are shared between calls only if
    // their providers return the same object.
    return newInstance(applicationProvider.get(), deviceRepositoryProvider.get(), debugRepositoryProvider.get());
  }

  public static FactoryTestVmFactory create(Provider<Application> applicationProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DebugRepository> debugRepositoryProvider) {
    return new FactoryTestVmFactory(applicationProvider, deviceRepositoryProvider, debugRepositoryProvider);
  }

  public static FactoryTestVmFactory createFromProviders(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DeviceRepository> deviceRepositoryProvider,
      javax.inject.Provider<DebugRepository> debugRepositoryProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider, so both creation
    // paths give the same field types.
    return new FactoryTestVmFactory(Providers.asDaggerProvider(applicationProvider),
        Providers.asDaggerProvider(deviceRepositoryProvider), Providers.asDaggerProvider(debugRepositoryProvider));
  }

  /**
   * Argument order matches the FactoryTestVm constructor: application, device repository, debug
   * repository.
   */
  public static FactoryTestVm newInstance(Application application,
      DeviceRepository deviceRepository, DebugRepository debugRepository) {
    return new FactoryTestVm(application, deviceRepository, debugRepository);
  }
}
