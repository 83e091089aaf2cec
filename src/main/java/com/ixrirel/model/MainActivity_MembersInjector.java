/*
 * Sets MainActivity's tabHelper, qiyu and flutterApi fields from three providers. create takes
 * dagger providers directly, while createFromProviders first adapts javax.inject providers with
 * Providers.asDaggerProvider. Both return the same kind of injector. injectMembers takes one value
 * from each provider, in the order tab helper, qiyu, flutter API, and assigns each through a
 * static per-field setter. Each setter can also be called on its own.
 */
package com.ixrirel.model;

import com.pelmebex.base.init.QiyuInitializer;
import com.pelmebex.bridge.bridge.FlutterApi;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  public final dagger.internal.Provider<TabFragHelper> tabHelperProvider;

  public final dagger.internal.Provider<QiyuInitializer> qiyuProvider;

  public final dagger.internal.Provider<FlutterApi> flutterApiProvider;

  public MainActivity_MembersInjector(dagger.internal.Provider<TabFragHelper> tabHelperProvider,
      dagger.internal.Provider<QiyuInitializer> qiyuProvider,
      dagger.internal.Provider<FlutterApi> flutterApiProvider) {
    this.tabHelperProvider = tabHelperProvider;
    this.qiyuProvider = qiyuProvider;
    this.flutterApiProvider = flutterApiProvider;
  }

  public static MembersInjector<MainActivity> create(dagger.internal.Provider<TabFragHelper> tabHelperProvider,
      dagger.internal.Provider<QiyuInitializer> qiyuProvider,
      dagger.internal.Provider<FlutterApi> flutterApiProvider) {
    return new MainActivity_MembersInjector(tabHelperProvider, qiyuProvider, flutterApiProvider);
  }

  public static MembersInjector<MainActivity> createFromProviders(
      Provider<TabFragHelper> tabHelperProvider, Provider<QiyuInitializer> qiyuProvider,
      Provider<FlutterApi> flutterApiProvider) {
    return new MainActivity_MembersInjector(Providers.asDaggerProvider(tabHelperProvider),
        Providers.asDaggerProvider(qiyuProvider), Providers.asDaggerProvider(flutterApiProvider));
  }

    @Override
  public void injectMembers(MainActivity instance) {
    // Each get() is called per injection and its result is not kept here, so whether instances are
    // shared depends on the provider.
    injectTabHelper(instance, tabHelperProvider.get());
    injectQiyu(instance, qiyuProvider.get());
    injectFlutterApi(instance, flutterApiProvider.get());
  }

  /**
   * The annotation names the target field as a string, which must match the field name declared in
   * MainActivity.
   */
  @InjectedFieldSignature("com.ixrirel.model.MainActivity.tabHelper")
  public static void injectTabHelper(MainActivity instance, TabFragHelper tabHelper) {
    instance.tabHelper = tabHelper;
  }

  @InjectedFieldSignature("com.ixrirel.model.MainActivity.qiyu")
  public static void injectQiyu(MainActivity instance, QiyuInitializer qiyu) {
    instance.qiyu = qiyu;
  }

  @InjectedFieldSignature("com.ixrirel.model.MainActivity.flutterApi")
  public static void injectFlutterApi(MainActivity instance, FlutterApi flutterApi) {
    instance.flutterApi = flutterApi;
  }
}
