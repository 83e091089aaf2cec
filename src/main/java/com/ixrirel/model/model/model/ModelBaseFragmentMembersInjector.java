/*
 * Fills the flutterApi field of a ModelBaseFragment. injectMembers calls flutterApiProvider.get on
 * every invocation and passes the result to the static injectFlutterApi, which assigns the field
 * directly. create stores a Dagger provider as given. createFromProvider first adapts a
 * javax.inject Provider through Providers.asDaggerProvider.
 */
package com.ixrirel.model.model.model;

import com.pelmebex.bridge.bridge.FlutterApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class ModelBaseFragmentMembersInjector implements MembersInjector<ModelBaseFragment> {
  public final dagger.internal.Provider<FlutterApi> flutterApiProvider;

  public ModelBaseFragmentMembersInjector(dagger.internal.Provider<FlutterApi> flutterApiProvider) {
    this.flutterApiProvider = flutterApiProvider;
  }

  public static MembersInjector<ModelBaseFragment> create(
      dagger.internal.Provider<FlutterApi> flutterApiProvider) {
    return new ModelBaseFragmentMembersInjector(flutterApiProvider);
  }

  public static MembersInjector<ModelBaseFragment> createFromProvider(
      Provider<FlutterApi> flutterApiProvider) {
    return new ModelBaseFragmentMembersInjector(Providers.asDaggerProvider(flutterApiProvider));
  }

  @Override
  public void injectMembers(ModelBaseFragment instance) {
    // Whether each call receives a new or a shared FlutterApi is decided by the provider's
    // binding, not by this class.
    injectFlutterApi(instance, flutterApiProvider.get());
  }

  /**
   * The signature string names the exact field this method writes, so it must change if that field
   * is renamed.
   */
  @InjectedFieldSignature("com.ixrirel.model.model.model.ModelBaseFragment.flutterApi")
  public static void injectFlutterApi(ModelBaseFragment instance, FlutterApi flutterApi) {
    instance.flutterApi = flutterApi;
  }
}
