/*
 * Sets the flutterApi field on a HomeModelListFragment from the provider the injector holds. Each
 * injectMembers call takes a value from the provider and passes it to the static injectFlutterApi,
 * which performs the field write. The two static factories differ only in the provider they
 * accept: a Dagger provider as is, or a javax.inject provider after wrapping.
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
public final class HomeModelListFragmentMembersInjector implements MembersInjector<HomeModelListFragment> {
  /**
   * Asked for a value on every injectMembers call rather than once at construction.
   */
  public final Provider<FlutterApi> flutterApiProvider;

  public HomeModelListFragmentMembersInjector(Provider<FlutterApi> flutterApiProvider) {
    this.flutterApiProvider = flutterApiProvider;
  }

  public static MembersInjector<HomeModelListFragment> create(Provider<FlutterApi> flutterApiProvider) {
    return new HomeModelListFragmentMembersInjector(flutterApiProvider);
  }

  public static MembersInjector<HomeModelListFragment> createFromProvider(
      javax.inject.Provider<FlutterApi> flutterApiProvider) {
    // Wrapping lets callers that hold only a javax.inject.Provider use the same constructor.
    return new HomeModelListFragmentMembersInjector(Providers.asDaggerProvider(flutterApiProvider));
  }

  @Override
  public void injectMembers(HomeModelListFragment instance) {
    injectFlutterApi(instance, flutterApiProvider.get());
  }

  @InjectedFieldSignature(
      value = "com.ixrirel.model.model.home.HomeModelListFragment.flutterApi"
  )
  public static void injectFlutterApi(HomeModelListFragment instance, FlutterApi flutterApi) {
    // A direct field write, so the field must not be private; a null argument is stored without
    // any check.
    instance.flutterApi = flutterApi;
  }
}
