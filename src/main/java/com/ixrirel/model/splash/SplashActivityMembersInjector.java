/*
 * Dagger members injector that sets SplashActivity's ShareApi field from its provider on each
 * injectMembers call. create and createFromProvider differ only in the provider type they accept.
 */
package com.ixrirel.model.splash;

import com.pelmebex.base.init.ShareApi;

import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  public final Provider<ShareApi> umengShareLinkToolProvider;

  public SplashActivityMembersInjector(Provider<ShareApi> umengShareLinkToolProvider) {
    this.umengShareLinkToolProvider = umengShareLinkToolProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<ShareApi> umengShareLinkToolProvider) {
    return new SplashActivityMembersInjector(umengShareLinkToolProvider);
  }

  public static MembersInjector<SplashActivity> createFromProvider(
      javax.inject.Provider<ShareApi> umengShareLinkToolProvider) {
    // A javax.inject provider is wrapped into a Dagger provider first.
    return new SplashActivityMembersInjector(Providers.asDaggerProvider(umengShareLinkToolProvider));
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Fetches a value on each injection, so sharing depends on how the provider is scoped.
    injectUmengShareLinkTool(instance, umengShareLinkToolProvider.get());
  }

  @InjectedFieldSignature("com.ixrirel.model.splash.SplashActivity.umengShareLinkTool")
  public static void injectUmengShareLinkTool(SplashActivity instance,
      ShareApi umengShareLinkTool) {
    // Static helper so that the field can be set from a value already in hand.
    instance.umengShareLinkTool = umengShareLinkTool;
  }
}
