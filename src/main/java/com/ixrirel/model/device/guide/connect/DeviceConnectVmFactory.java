/*
 * Builds DeviceConnectVm instances for Dagger. get() resolves an Application and a
 * DeviceRepository from the two stored providers on every call and passes them to newInstance,
 * which calls the constructor directly, so each get() returns a new view model. The static create
 * and createFromProviders methods only wrap the providers; nothing is resolved until get() runs.
 */
package com.ixrirel.model.device.guide.connect;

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
public final class DeviceConnectVmFactory implements Factory<DeviceConnectVm> {
  public final Provider<Application> applicationProvider;

  public final Provider<DeviceRepository> repositoryProvider;

  public DeviceConnectVmFactory(Provider<Application> applicationProvider,
      Provider<DeviceRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeviceConnectVm get() {
    // Arguments are evaluated left to right, so the application provider is queried before the
    // repository provider on each call.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static DeviceConnectVmFactory create(
      Provider<Application> applicationProvider,
      Provider<DeviceRepository> repositoryProvider) {
    return new DeviceConnectVmFactory(applicationProvider, repositoryProvider);
  }

  public static DeviceConnectVmFactory createFromProviders(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DeviceRepository> repositoryProvider) {
    // Each javax.inject provider is adapted to Dagger's own Provider type before it is stored, so
    // get() behaves the same for both creation paths.
    return new DeviceConnectVmFactory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(repositoryProvider));
  }

  public static DeviceConnectVm newInstance(Application application,
      DeviceRepository repository) {
    return new DeviceConnectVm(application, repository);
  }
}
