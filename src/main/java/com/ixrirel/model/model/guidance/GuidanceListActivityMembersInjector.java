/*
 * Sets the flutterApi field on a GuidanceListActivity from a provider that the injector holds.
 * Each injectMembers call asks the provider for a value and passes it to the static
 * injectFlutterApi, which writes the field. The two static factories differ only in the provider
 * type they accept: one takes a Dagger provider as is, the other wraps a javax.inject provider
 * first.
 */
package com.ixrirel.model.model.guidance;

import com.pelmebex.bridge.bridge.FlutterApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class GuidanceListActivityMembersInjector implements MembersInjector<GuidanceListActivity> {
  /**
   * Queried on every injectMembers call rather than once at construction.
   */
  public final Provider<FlutterApi> flutterApiProvider;

  public GuidanceListActivityMembersInjector(Provider<FlutterApi> flutterApiProvider) {
    this.flutterApiProvider = flutterApiProvider;
  }

  public static MembersInjector<GuidanceListActivity> create(Provider<FlutterApi> flutterApiProvider) {
    return new GuidanceListActivityMembersInjector(flutterApiProvider);
  }

  public static MembersInjector<GuidanceListActivity> createFromProvider(
      javax.inject.Provider<FlutterApi> flutterApiProvider) {
    // Wrapping lets callers that hold only a javax.inject.Provider reach the same constructor.
    return new GuidanceListActivityMembersInjector(Providers.asDaggerProvider(flutterApiProvider));
  }

  @Override
  public void injectMembers(GuidanceListActivity instance) {
    injectFlutterApi(instance, flutterApiProvider.get());
  }

  @InjectedFieldSignature(
      value = "com.ixrirel.model.model.guidance.GuidanceListActivity.flutterApi"
  )
  public static void injectFlutterApi(GuidanceListActivity instance, FlutterApi flutterApi) {
    // A direct field write, so the field must not be private; a null argument is stored unchanged.
    instance.flutterApi = flutterApi;
  }
}
