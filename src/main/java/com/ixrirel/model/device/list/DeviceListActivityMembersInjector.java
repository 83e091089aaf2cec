/*
 * Injects the single Dagger-supplied field of DeviceListActivity, flutterApi. injectMembers asks
 * the stored provider for a FlutterApi and writes it through the static injectFlutterApi, which
 * assigns the field directly. create and createFromProvider only wrap the provider, the second
 * after adapting a javax.inject provider. Nothing is resolved until injectMembers runs.
 */
package com.ixrirel.model.device.list;

import com.pelmebex.bridge.bridge.FlutterApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class DeviceListActivityMembersInjector implements MembersInjector<DeviceListActivity> {
  public final Provider<FlutterApi> flutterApiProvider;

  public DeviceListActivityMembersInjector(Provider<FlutterApi> flutterApiProvider) {
    this.flutterApiProvider = flutterApiProvider;
  }

  public static MembersInjector<DeviceListActivity> create(
      Provider<FlutterApi> flutterApiProvider) {
    return new DeviceListActivityMembersInjector(flutterApiProvider);
  }

  public static MembersInjector<DeviceListActivity> createFromProvider(
      javax.inject.Provider<FlutterApi> flutterApiProvider) {
    return new DeviceListActivityMembersInjector(Providers.asDaggerProvider(flutterApiProvider));
  }

  @Override
  public void injectMembers(DeviceListActivity instance) {
    // The provider is queried on each call, so injecting the same activity again overwrites the
    // field with whatever instance the provider returns at that time.
    injectFlutterApi(instance, flutterApiProvider.get());
  }

  /**
   * The annotation names the exact field this method assigns, so the string and the assignment
   * below must change together.
   */
  @InjectedFieldSignature("com.ixrirel.model.device.list.DeviceListActivity.flutterApi")
  public static void injectFlutterApi(DeviceListActivity instance, FlutterApi flutterApi) {
    instance.flutterApi = flutterApi;
  }
}
