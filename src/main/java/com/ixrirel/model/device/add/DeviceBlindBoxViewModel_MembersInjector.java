/*
 * Sets the flutterApi field of a DeviceBlindBoxViewModel. injectMembers asks the provider for a
 * value on each call and passes it to the static injectFlutterApi, which
 * DeviceBlindBoxViewModel_Factory also calls directly after construction.
 */
package com.ixrirel.model.device.add;

import com.pelmebex.bridge.bridge.FlutterApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DeviceBlindBoxViewModel_MembersInjector implements MembersInjector<DeviceBlindBoxViewModel> {
  /**
   * Read only when injectMembers runs, not when the injector is created.
   */
  public final Provider<FlutterApi> flutterApiProvider;

  public DeviceBlindBoxViewModel_MembersInjector(Provider<FlutterApi> flutterApiProvider) {
    this.flutterApiProvider = flutterApiProvider;
  }

  @Override
  public void injectMembers(DeviceBlindBoxViewModel instance) {
    injectFlutterApi(instance, flutterApiProvider.get());
  }

  public static MembersInjector<DeviceBlindBoxViewModel> create(
      Provider<FlutterApi> flutterApiProvider) {
    return new DeviceBlindBoxViewModel_MembersInjector(flutterApiProvider);
  }

  public static MembersInjector<DeviceBlindBoxViewModel> create(
      javax.inject.Provider<FlutterApi> flutterApiProvider) {
    // The javax.inject provider is adapted to a Dagger provider, so both create overloads build
    // the same injector.
    return new DeviceBlindBoxViewModel_MembersInjector(Providers.asDaggerProvider(flutterApiProvider));
  }

  @InjectedFieldSignature(
      "com.ixrirel.model.device.add.DeviceBlindBoxViewModel.flutterApi"
  )
  public static void injectFlutterApi(DeviceBlindBoxViewModel instance, FlutterApi flutterApi) {
    // Plain field write, so the view model's flutterApi field must be reachable from this package.
    instance.flutterApi = flutterApi;
  }
}
