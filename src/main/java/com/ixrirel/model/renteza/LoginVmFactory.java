/*
 * Dagger factory for LoginVm: get() reads an Application and a LoginRepository from its providers
 * and hands both to the LoginVm constructor through newInstance.
 */
package com.ixrirel.model.renteza;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginVmFactory implements Factory<LoginVm> {
  public final Provider<Application> applicationProvider;

  public final Provider<LoginRepository> repositoryProvider;

  public LoginVmFactory(Provider<Application> applicationProvider,
      Provider<LoginRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginVm get() {
    // No caching: each call makes a new LoginVm and asks the repository provider again, and with
    // LoginRepositoryFactory behind it that also means a new repository.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static LoginVmFactory create(Provider<Application> applicationProvider,
      Provider<LoginRepository> repositoryProvider) {
    return new LoginVmFactory(applicationProvider, repositoryProvider);
  }

  public static LoginVmFactory createFromProviders(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<LoginRepository> repositoryProvider) {
    // Each javax.inject provider is adapted to Dagger's type before the factory is built.
    return new LoginVmFactory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(repositoryProvider));
  }

  public static LoginVm newInstance(Application application, LoginRepository repository) {
    return new LoginVm(application, repository);
  }
}
