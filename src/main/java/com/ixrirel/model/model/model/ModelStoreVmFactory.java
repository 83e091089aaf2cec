/*
 * Dagger factory for ModelStoreVm that takes an Application and a ModelRepository. Each get call
 * resolves both providers and constructs a new view model through newInstance. Of the static
 * builders, create takes Dagger providers as they are. createFromProviders adapts javax.inject
 * providers through Providers.asDaggerProvider.
 */
package com.ixrirel.model.model.model;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModelStoreVmFactory implements Factory<ModelStoreVm> {
  public final dagger.internal.Provider<Application> applicationProvider;

  public final dagger.internal.Provider<ModelRepository> repositoryProvider;

  public ModelStoreVmFactory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<ModelRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ModelStoreVm get() {
    // Because repositoryProvider is queried on every call, the repository is shared between view
    // models only if its own binding makes it so.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static ModelStoreVmFactory create(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<ModelRepository> repositoryProvider) {
    return new ModelStoreVmFactory(applicationProvider, repositoryProvider);
  }

  public static ModelStoreVmFactory createFromProviders(
      Provider<Application> applicationProvider,
      Provider<ModelRepository> repositoryProvider) {
    return new ModelStoreVmFactory(Providers.asDaggerProvider(applicationProvider),
        Providers.asDaggerProvider(repositoryProvider));
  }

  /**
   * Constructs the view model directly from resolved arguments, bypassing the providers.
   */
  public static ModelStoreVm newInstance(Application application,
      ModelRepository repository) {
    return new ModelStoreVm(application, repository);
  }
}
