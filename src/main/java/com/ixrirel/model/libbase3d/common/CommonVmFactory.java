package com.ixrirel.model.libbase3d.common;

import android.app.Application;

import com.pelmebex.bridge.net.BridgeRepository;

import dagger.internal.h_2;
import dagger.internal.s_2;
import dagger.internal.u_2;
import dagger.internal.v_2;
import dagger.internal.w_2;

import javax.inject.Provider;

@dagger.internal.e_2
@v_2
@w_2
public final class CommonVmFactory implements h_2<CommonVm> {
  /**
   * Providers are resolved only inside get, so each call yields a new CommonVm from the current
   * dependency values.
   */
  public final s_2<Application> applicationProvider;

  public final s_2<CommonRepository> repositoryProvider;

  public final s_2<BridgeRepository> bridgeRepositoryProvider;

  public CommonVmFactory(s_2<Application> applicationProvider,
      s_2<CommonRepository> repositoryProvider,
      s_2<BridgeRepository> bridgeRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.bridgeRepositoryProvider = bridgeRepositoryProvider;
  }

  @Override
  public CommonVm get() {
    // Argument order must match the CommonVm constructor: application, repository, bridge
    // repository.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), bridgeRepositoryProvider.get());
  }

  public static CommonVmFactory create(s_2<Application> applicationProvider,
      s_2<CommonRepository> repositoryProvider,
      s_2<BridgeRepository> bridgeRepositoryProvider) {
    return new CommonVmFactory(applicationProvider, repositoryProvider, bridgeRepositoryProvider);
  }

  public static CommonVmFactory createFromProviders(Provider<Application> applicationProvider,
      Provider<CommonRepository> repositoryProvider,
      Provider<BridgeRepository> bridgeRepositoryProvider) {
    // Wraps javax.inject providers in the internal provider type; otherwise the same as create.
    return new CommonVmFactory(u_2.a(applicationProvider), u_2.a(repositoryProvider), u_2.a(bridgeRepositoryProvider));
  }

  /**
   * Builds CommonVm from ready values without going through any provider.
   */
  public static CommonVm newInstance(Application application, CommonRepository repository,
      BridgeRepository bridgeRepository) {
    return new CommonVm(application, repository, bridgeRepository);
  }
}
