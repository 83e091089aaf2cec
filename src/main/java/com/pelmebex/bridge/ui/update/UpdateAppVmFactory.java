/*
 * Dagger factory for UpdateAppVm. It stores providers for the Application and the BridgeRepository
 * and resolves both on every get(), so each call builds a new view model from whatever those
 * providers return. createFromJavax wraps javax.inject providers as Dagger providers, so callers
 * with either provider kind end up with the same factory.
 */
package com.pelmebex.bridge.ui.update;

import android.app.Application;

import com.pelmebex.bridge.net.BridgeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateAppVmFactory implements Factory<UpdateAppVm> {
  public final Provider<Application> applicationProvider;

  public final Provider<BridgeRepository> bridgeRepositoryProvider;

  public UpdateAppVmFactory(Provider<Application> applicationProvider,
      Provider<BridgeRepository> bridgeRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.bridgeRepositoryProvider = bridgeRepositoryProvider;
  }

  @Override
  public UpdateAppVm get() {
    // Both providers are queried on each call, the application first and then the repository, and
    // the results are passed to newInstance.
    return newInstance(applicationProvider.get(), bridgeRepositoryProvider.get());
  }

  public static UpdateAppVmFactory create(Provider<Application> applicationProvider,
      Provider<BridgeRepository> bridgeRepositoryProvider) {
    return new UpdateAppVmFactory(applicationProvider, bridgeRepositoryProvider);
  }

  public static UpdateAppVmFactory createFromJavax(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<BridgeRepository> bridgeRepositoryProvider) {
    // Each javax provider is adapted separately, and the result is the same factory that create()
    // builds.
    return new UpdateAppVmFactory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(bridgeRepositoryProvider));
  }

  /**
   * Direct path for callers that already hold both dependencies. The arguments go straight to the
   * constructor with no checks at this point.
   */
  public static UpdateAppVm newInstance(Application application,
      BridgeRepository bridgeRepository) {
    return new UpdateAppVm(application, bridgeRepository);
  }
}
