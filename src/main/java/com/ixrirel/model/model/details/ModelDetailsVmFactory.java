/*
 * Builds ModelDetailsVm instances for Dagger. get() resolves an Application and a
 * ModelDetailsRepository from the stored providers on each call and hands them to newInstance(),
 * so every call constructs a new view model. create() takes Dagger providers directly, whereas
 * createFromProvider() wraps javax.inject providers with Providers.asDaggerProvider first.
 */
package com.ixrirel.model.model.details;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ModelDetailsVmFactory implements Factory<ModelDetailsVm> {
  public final dagger.internal.Provider<Application> applicationProvider;

  public final dagger.internal.Provider<ModelDetailsRepository> repositoryProvider;

  public ModelDetailsVmFactory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<ModelDetailsRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ModelDetailsVm get() {
    // Resolving the repository provider per call means each view model gets whatever that provider
    // returns at that moment, which is a new repository when ModelDetailsRepositoryFactory is
    // unscoped.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static ModelDetailsVmFactory create(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<ModelDetailsRepository> repositoryProvider) {
    return new ModelDetailsVmFactory(applicationProvider, repositoryProvider);
  }

  public static ModelDetailsVmFactory createFromProvider(
      Provider<Application> applicationProvider, Provider<ModelDetailsRepository> repositoryProvider) {
    // Both arguments are converted before reaching the same constructor.
    return new ModelDetailsVmFactory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(repositoryProvider));
  }

  public static ModelDetailsVm newInstance(Application application,
      ModelDetailsRepository repository) {
    // Direct construction with explicit arguments.
    return new ModelDetailsVm(application, repository);
  }
}
