package com.ixrirel.model.renteza;

import com.pelmebex.base.init.LoginInit;

import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

/**
 * Injects the loginInit field of LoginActivity from its provider.
 */
@DaggerGenerated
@QualifierMetadata
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  public final Provider<LoginInit> loginInitProvider;

  public LoginActivityMembersInjector(Provider<LoginInit> loginInitProvider) {
    this.loginInitProvider = loginInitProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginInit> loginInitProvider) {
    return new LoginActivityMembersInjector(loginInitProvider);
  }

  public static MembersInjector<LoginActivity> createFromProvider(
      javax.inject.Provider<LoginInit> loginInitProvider) {
    // Adapts a javax.inject provider to the Dagger provider type this injector holds.
    return new LoginActivityMembersInjector(Providers.asDaggerProvider(loginInitProvider));
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Calls get() on every injection; whether the instance is shared depends on the provider's
    // scope.
    injectLoginInit(instance, loginInitProvider.get());
  }

  @InjectedFieldSignature("com.ixrirel.model.renteza.LoginActivity.loginInit")
  public static void injectLoginInit(LoginActivity instance, LoginInit loginInit) {
    // Direct field write, so loginInit must be visible from this package.
    instance.loginInit = loginInit;
  }
}
