/*
 * Sets LoginActivity.loginInit to a value taken from the AppInitializer provider each time
 * injectMembers runs. The static factories differ only in the provider type they accept.
 */
package com.ixrirel.model.renteza;

import app.init.AppInitializer;

import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  public final Provider<AppInitializer> loginInitProvider;

  public LoginActivityMembersInjector(Provider<AppInitializer> loginInitProvider) {
    this.loginInitProvider = loginInitProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<AppInitializer> loginInitProvider) {
    return new LoginActivityMembersInjector(loginInitProvider);
  }

  public static MembersInjector<LoginActivity> createFromProvider(
      javax.inject.Provider<AppInitializer> loginInitProvider) {
    // Adapts a javax.inject provider to Dagger's provider type.
    return new LoginActivityMembersInjector(Providers.asDaggerProvider(loginInitProvider));
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The provider is called on every injection, so whether the instance is shared depends on the
    // provider's scope.
    injectLoginInit(instance, loginInitProvider.get());
  }

  @InjectedFieldSignature("com.ixrirel.model.renteza.LoginActivity.loginInit")
  public static void injectLoginInit(LoginActivity instance, AppInitializer loginInit) {
    // Static so that the field can be set without building an injector.
    instance.loginInit = loginInit;
  }
}
