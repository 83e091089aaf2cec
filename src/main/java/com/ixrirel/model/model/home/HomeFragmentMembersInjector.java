/*
 * Sets the flutterApi field on a HomeFragment from a held provider. injectMembers takes a fresh
 * value from the provider on each call and passes it to the static injectFlutterApi, which writes
 * the field. create accepts a Dagger provider directly, while createFromProvider wraps a
 * javax.inject provider first.
 */
package com.ixrirel.model.model.home;

import com.pelmebex.bridge.bridge.FlutterApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Queried on every injectMembers call, not when the injector is constructed.
   */
  public final Provider<FlutterApi> flutterApiProvider;

  public HomeFragmentMembersInjector(Provider<FlutterApi> flutterApiProvider) {
    this.flutterApiProvider = flutterApiProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<FlutterApi> flutterApiProvider) {
    return new HomeFragmentMembersInjector(flutterApiProvider);
  }

  public static MembersInjector<HomeFragment> createFromProvider(
      javax.inject.Provider<FlutterApi> flutterApiProvider) {
    // Wrapping lets callers that hold only a javax.inject.Provider share the one constructor.
    return new HomeFragmentMembersInjector(Providers.asDaggerProvider(flutterApiProvider));
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectFlutterApi(instance, flutterApiProvider.get());
  }

  @InjectedFieldSignature(
      value = "com.ixrirel.model.model.home.HomeFragment.flutterApi"
  )
  public static void injectFlutterApi(HomeFragment instance, FlutterApi flutterApi) {
    // A direct field write, so the field cannot be private; a null value is stored as given.
    instance.flutterApi = flutterApi;
  }
}
