/*
 * Sets the flutterApi field of a DeviceBindSuccessActivity from a Dagger provider. injectMembers
 * asks the provider for a value on each call and hands it to the static injectFlutterApi, which
 * generated code can also call directly.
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
public final class DeviceBindSuccessActivity_MembersInjector implements MembersInjector<DeviceBindSuccessActivity> {
  /**
   * Source of the FlutterApi value; it is read only inside injectMembers, not when the injector is
   * built.
   */
  public final Provider<FlutterApi> flutterApiProvider;

  public DeviceBindSuccessActivity_MembersInjector(Provider<FlutterApi> flutterApiProvider) {
    this.flutterApiProvider = flutterApiProvider;
  }

  @Override
  public void injectMembers(DeviceBindSuccessActivity instance) {
    injectFlutterApi(instance, flutterApiProvider.get());
  }

  public static MembersInjector<DeviceBindSuccessActivity> create(
      Provider<FlutterApi> flutterApiProvider) {
    return new DeviceBindSuccessActivity_MembersInjector(flutterApiProvider);
  }

  public static MembersInjector<DeviceBindSuccessActivity> create(
      javax.inject.Provider<FlutterApi> flutterApiProvider) {
    // A javax.inject provider is wrapped into a Dagger provider, so both create overloads yield
    // the same injector type.
    return new DeviceBindSuccessActivity_MembersInjector(Providers.asDaggerProvider(flutterApiProvider));
  }

  @InjectedFieldSignature(
      "com.ixrirel.model.device.add.DeviceBindSuccessActivity.flutterApi"
  )
  public static void injectFlutterApi(DeviceBindSuccessActivity instance, FlutterApi flutterApi) {
    // Direct field assignment, so the flutterApi field must be visible from this package.
    instance.flutterApi = flutterApi;
  }
}
