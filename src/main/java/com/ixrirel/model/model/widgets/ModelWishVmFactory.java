/*
 * Builds ModelWishVm instances from an Application and a ModelRepository. Both providers are
 * stored at construction. Each get() call asks both providers for a value and passes the results
 * to newInstance, so every call yields a new view model. createFromProviders adapts javax.inject
 * providers, and newInstance builds one directly from ready objects.
 */
package com.ixrirel.model.model.widgets;

import android.app.Application;

import com.ixrirel.model.model.model.ModelRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ModelWishVmFactory implements Factory<ModelWishVm> {
  public final dagger.internal.Provider<Application> applicationProvider;

  public final dagger.internal.Provider<ModelRepository> modelRepositoryProvider;

  public ModelWishVmFactory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<ModelRepository> modelRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.modelRepositoryProvider = modelRepositoryProvider;
  }

  public static ModelWishVmFactory create(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<ModelRepository> modelRepositoryProvider) {
    return new ModelWishVmFactory(applicationProvider, modelRepositoryProvider);
  }

  public static ModelWishVmFactory createFromProviders(
      Provider<Application> applicationProvider,
      Provider<ModelRepository> modelRepositoryProvider) {
    return new ModelWishVmFactory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(modelRepositoryProvider));
  }

  public static ModelWishVm newInstance(Application application, ModelRepository modelRepository) {
    return new ModelWishVm(application, modelRepository);
  }

  @Override
  public ModelWishVm get() {
    // Arguments are passed in constructor order: application first, then repository.
    return newInstance(applicationProvider.get(), modelRepositoryProvider.get());
  }
}
