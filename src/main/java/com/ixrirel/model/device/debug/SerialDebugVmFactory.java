/*
 * Constructs SerialDebugVm instances for Dagger from an Application and a DebugRepository, the
 * same repository type that DeviceWarehouseVmFactory takes. get() resolves both stored providers
 * on each call and passes the values to newInstance, which runs the constructor, so every call
 * returns a new view model. The create and createFromProviders methods only wrap providers.
 */
package com.ixrirel.model.device.debug;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SerialDebugVmFactory implements Factory<SerialDebugVm> {
  public final Provider<Application> applicationProvider;

  public final Provider<DebugRepository> debugRepositoryProvider;

  public SerialDebugVmFactory(Provider<Application> applicationProvider,
      Provider<DebugRepository> debugRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.debugRepositoryProvider = debugRepositoryProvider;
  }

  @Override
  public SerialDebugVm get() {
    // Resolves the application provider before the repository provider.
    return newInstance(applicationProvider.get(), debugRepositoryProvider.get());
  }

  public static SerialDebugVmFactory create(Provider<Application> applicationProvider,
      Provider<DebugRepository> debugRepositoryProvider) {
    return new SerialDebugVmFactory(applicationProvider, debugRepositoryProvider);
  }

  public static SerialDebugVmFactory createFromProviders(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DebugRepository> debugRepositoryProvider) {
    // Converts javax.inject providers into Dagger providers for the shared constructor.
    return new SerialDebugVmFactory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(debugRepositoryProvider));
  }

  /**
   * Builds the view model from ready values, with no provider lookup.
   */
  public static SerialDebugVm newInstance(Application application,
      DebugRepository debugRepository) {
    return new SerialDebugVm(application, debugRepository);
  }
}
