/*
 * Creates CommonVm instances from an Application, a CommonRepository and a BridgeRepository
 * supplied through providers. get pulls one value from each provider, in that order, and hands
 * them to newInstance, so each call yields a new view model. Because CommonRepositoryFactory is
 * itself a Factory of CommonRepository, it can serve as the repository provider, chaining the two
 * factories.
 */
package com.ixrirel.model.libbase3d.common;

import android.app.Application;

import com.pelmebex.bridge.net.BridgeRepository;

import dagger.internal.Factory;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CommonVmFactory implements Factory<CommonVm> {
  /**
   * Providers are read only inside get, so constructing this factory triggers no dependency
   * creation.
   */
  public final dagger.internal.Provider<Application> applicationProvider;

  public final dagger.internal.Provider<CommonRepository> repositoryProvider;

  public final dagger.internal.Provider<BridgeRepository> bridgeRepositoryProvider;

  public CommonVmFactory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<CommonRepository> repositoryProvider,
      dagger.internal.Provider<BridgeRepository> bridgeRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.bridgeRepositoryProvider = bridgeRepositoryProvider;
  }

  @Override
  public CommonVm get() {
    // Argument order must match the CommonVm constructor: application, repository, then bridge
    // repository.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), bridgeRepositoryProvider.get());
  }

  public static CommonVmFactory create(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<CommonRepository> repositoryProvider,
      dagger.internal.Provider<BridgeRepository> bridgeRepositoryProvider) {
    return new CommonVmFactory(applicationProvider, repositoryProvider, bridgeRepositoryProvider);
  }

  public static CommonVmFactory createFromProviders(Provider<Application> applicationProvider,
      Provider<CommonRepository> repositoryProvider,
      Provider<BridgeRepository> bridgeRepositoryProvider) {
    // Adapts javax.inject providers so the factory's single constructor can take them.
    return new CommonVmFactory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(bridgeRepositoryProvider));
  }

  public static CommonVm newInstance(Application application, CommonRepository repository,
      BridgeRepository bridgeRepository) {
    return new CommonVm(application, repository, bridgeRepository);
  }
}
