/*
 * Fills the flutterApi field of a DeviceCalibrationHomeAct after the activity object exists.
 * injectMembers takes a FlutterApi from the stored provider and hands it to injectFlutterApi,
 * which writes the field directly. The create and createFromProvider methods only wrap the
 * provider, so the FlutterApi is fetched when injection runs, not when the injector is built.
 */
package com.ixrirel.model.device.debug;

import com.pelmebex.bridge.bridge.FlutterApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DeviceCalibrationHomeActMembersInjector implements dagger.MembersInjector<DeviceCalibrationHomeAct> {
  public final Provider<FlutterApi> flutterApiProvider;

  public DeviceCalibrationHomeActMembersInjector(
      Provider<FlutterApi> flutterApiProvider) {
    this.flutterApiProvider = flutterApiProvider;
  }

  public static dagger.MembersInjector<DeviceCalibrationHomeAct> create(
      Provider<FlutterApi> flutterApiProvider) {
    return new DeviceCalibrationHomeActMembersInjector(flutterApiProvider);
  }

  public static dagger.MembersInjector<DeviceCalibrationHomeAct> createFromProvider(
      javax.inject.Provider<FlutterApi> flutterApiProvider) {
    return new DeviceCalibrationHomeActMembersInjector(Providers.asDaggerProvider(flutterApiProvider));
  }

  @Override
  public void injectMembers(DeviceCalibrationHomeAct instance) {
    injectFlutterApi(instance, flutterApiProvider.get());
  }

  /**
   * The field is assigned directly, so it must stay visible within this package for the write to
   * compile.
   */
  @InjectedFieldSignature("com.ixrirel.model.device.debug.DeviceCalibrationHomeAct.flutterApi")
  public static void injectFlutterApi(DeviceCalibrationHomeAct instance, FlutterApi flutterApi) {
    instance.flutterApi = flutterApi;
  }
}
