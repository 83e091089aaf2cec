/*
 * Assigns the flutterApi field of a ModelListFragment. injectMembers resolves flutterApiProvider
 * on each call and hands the value to the static injectFlutterApi, which writes the field. The two
 * static builders accept either a Dagger provider directly, or a javax.inject Provider adapted
 * through Providers.asDaggerProvider.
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
public final class ModelListFragmentMembersInjector implements MembersInjector<ModelListFragment> {
  public final dagger.internal.Provider<FlutterApi> flutterApiProvider;

  public ModelListFragmentMembersInjector(dagger.internal.Provider<FlutterApi> flutterApiProvider) {
    this.flutterApiProvider = flutterApiProvider;
  }

  public static MembersInjector<ModelListFragment> create(
      dagger.internal.Provider<FlutterApi> flutterApiProvider) {
    return new ModelListFragmentMembersInjector(flutterApiProvider);
  }

  public static MembersInjector<ModelListFragment> createFromProvider(
      Provider<FlutterApi> flutterApiProvider) {
    return new ModelListFragmentMembersInjector(Providers.asDaggerProvider(flutterApiProvider));
  }

  @Override
  public void injectMembers(ModelListFragment instance) {
    // Each injection asks the provider again, so the binding behind it decides whether instances
    // are shared.
    injectFlutterApi(instance, flutterApiProvider.get());
  }

  /**
   * The annotation records the field this static method writes, and it must match the field's real
   * name.
   */
  @InjectedFieldSignature("com.ixrirel.model.model.model.ModelListFragment.flutterApi")
  public static void injectFlutterApi(ModelListFragment instance, FlutterApi flutterApi) {
    instance.flutterApi = flutterApi;
  }
}
