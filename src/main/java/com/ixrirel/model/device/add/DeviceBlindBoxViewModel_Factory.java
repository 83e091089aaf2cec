/*
 * Builds DeviceBlindBoxViewModel instances. get pulls Application and DeviceRepository from their
 * providers for the constructor, then sets flutterApi through
 * DeviceBlindBoxViewModel_MembersInjector, so each call makes a new view model with all three
 * dependencies. The static create overloads build the factory from Dagger or javax providers.
 * newInstance only constructs, with no field injection.
 */
package com.ixrirel.model.device.add;

import android.app.Application;

import com.ixrirel.model.device.guide.connect.DeviceRepository;
import com.pelmebex.bridge.bridge.FlutterApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceBlindBoxViewModel_Factory implements Factory<DeviceBlindBoxViewModel> {
  /**
   * The three providers are kept unread until get, so no dependency is created when the factory
   * itself is built.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<DeviceRepository> deviceRepositoryProvider;

  public final Provider<FlutterApi> flutterApiProvider;

  public DeviceBlindBoxViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DeviceRepository> deviceRepositoryProvider, Provider<FlutterApi> flutterApiProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.flutterApiProvider = flutterApiProvider;
  }

  @Override
  public DeviceBlindBoxViewModel get() {
    // The constructor takes only the application and repository, so flutterApi is still unset
    // while the constructor runs.
    DeviceBlindBoxViewModel instance = newInstance(applicationProvider.get(), deviceRepositoryProvider.get());
    // Field injection follows construction; code in the view model that runs during construction
    // cannot use flutterApi.
    DeviceBlindBoxViewModel_MembersInjector.injectFlutterApi(instance, flutterApiProvider.get());
    return instance;
  }

  public static DeviceBlindBoxViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<FlutterApi> flutterApiProvider) {
    return new DeviceBlindBoxViewModel_Factory(applicationProvider, deviceRepositoryProvider, flutterApiProvider);
  }

  public static DeviceBlindBoxViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<DeviceRepository> deviceRepositoryProvider,
      javax.inject.Provider<FlutterApi> flutterApiProvider) {
    // Each javax.inject provider is wrapped into a Dagger provider before reaching the same
    // constructor.
    return new DeviceBlindBoxViewModel_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(deviceRepositoryProvider), Providers.asDaggerProvider(flutterApiProvider));
  }

  public static DeviceBlindBoxViewModel newInstance(Application application,
      DeviceRepository deviceRepository) {
    // Leaves flutterApi unset, unlike get, which also injects it.
    return new DeviceBlindBoxViewModel(application, deviceRepository);
  }
}
