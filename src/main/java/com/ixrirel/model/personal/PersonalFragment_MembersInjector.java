/*
 * Fills PersonalFragment's flutterApi and qiyu fields from two providers. On each call,
 * injectMembers asks each provider for a value, flutterApi first, and writes the values through
 * the static inject methods. Those methods can also be called directly with ready values.
 * createFromProviders adapts javax.inject providers to Dagger's own Provider type before building
 * the injector.
 */
package com.ixrirel.model.personal;

import com.pelmebex.base.init.QiyuInitializer;
import com.pelmebex.bridge.bridge.FlutterApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class PersonalFragment_MembersInjector implements MembersInjector<PersonalFragment> {
  public final Provider<FlutterApi> flutterApiProvider;

  public final Provider<QiyuInitializer> qiyuProvider;

  public PersonalFragment_MembersInjector(Provider<FlutterApi> flutterApiProvider,
      Provider<QiyuInitializer> qiyuProvider) {
    this.flutterApiProvider = flutterApiProvider;
    this.qiyuProvider = qiyuProvider;
  }

  public static MembersInjector<PersonalFragment> create(
      Provider<FlutterApi> flutterApiProvider, Provider<QiyuInitializer> qiyuProvider) {
    return new PersonalFragment_MembersInjector(flutterApiProvider, qiyuProvider);
  }

  public static MembersInjector<PersonalFragment> createFromProviders(
      javax.inject.Provider<FlutterApi> flutterApiProvider, javax.inject.Provider<QiyuInitializer> qiyuProvider) {
    return new PersonalFragment_MembersInjector(Providers.asDaggerProvider(flutterApiProvider), Providers.asDaggerProvider(qiyuProvider));
  }

  @Override
  public void injectMembers(PersonalFragment instance) {
    // The fields are assigned directly, so they cannot be private in PersonalFragment, and they
    // stay unset until this runs.
    injectFlutterApi(instance, flutterApiProvider.get());
    injectQiyu(instance, qiyuProvider.get());
  }

  @InjectedFieldSignature("com.ixrirel.model.personal.PersonalFragment.flutterApi")
  public static void injectFlutterApi(PersonalFragment instance, FlutterApi flutterApi) {
    instance.flutterApi = flutterApi;
  }

  @InjectedFieldSignature("com.ixrirel.model.personal.PersonalFragment.qiyu")
  public static void injectQiyu(PersonalFragment instance, QiyuInitializer qiyu) {
    instance.qiyu = qiyu;
  }
}
