/*
 * Builds AliyAuthVm objects for Dagger. Each get() calls get() on the stored Application and
 * LoginRepository providers and passes both results to newInstance, which invokes the constructor.
 * The two create overloads differ only in provider type: javax.inject providers are wrapped with
 * Providers.asDaggerProvider, so the fields always hold Dagger providers.
 */
package com.ixrirel.model.renteza.aliy;

import android.app.Application;

import com.ixrirel.model.renteza.LoginRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AliyAuthVmFactory implements Factory<AliyAuthVm> {
  public final Provider<Application> applicationProvider;

  public final Provider<LoginRepository> loginRepositoryProvider;

  public AliyAuthVmFactory(Provider<Application> applicationProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public AliyAuthVm get() {
    // Nothing is cached here, so each call constructs a new AliyAuthVm from whatever the providers
    // return at that moment.
    return newInstance(applicationProvider.get(), loginRepositoryProvider.get());
  }

  public static AliyAuthVmFactory create(Provider<Application> applicationProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new AliyAuthVmFactory(applicationProvider, loginRepositoryProvider);
  }

  public static AliyAuthVmFactory create(javax.inject.Provider<Application> applicationProvider,
        javax.inject.Provider<LoginRepository> loginRepositoryProvider) {
    return new AliyAuthVmFactory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(loginRepositoryProvider));
  }

  /**
   * Static path that skips the providers, for callers that already hold both dependencies.
   */
  public static AliyAuthVm newInstance(Application application,
      LoginRepository loginRepository) {
    return new AliyAuthVm(application, loginRepository);
  }
}
