/*
 * Dagger factory that builds PhotoUploadVm from the Application and a PhotoUploadRepository,
 * resolving both providers on every get, so each call yields a new view model. The static
 * newInstance lets callers that already hold both objects build one directly.
 */
package com.pelmebex.bridge.photo;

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
public final class PhotoUploadVmFactory implements Factory<PhotoUploadVm> {
  public final Provider<Application> application;

  public final Provider<PhotoUploadRepository> repositoryProvider;

  public PhotoUploadVmFactory(Provider<Application> application,
      Provider<PhotoUploadRepository> repositoryProvider) {
    this.application = application;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PhotoUploadVm get() {
    // If the repository provider is unscoped, each view model built here receives its own
    // repository.
    return newInstance(application.get(), repositoryProvider.get());
  }

  public static PhotoUploadVmFactory create(Provider<Application> application,
      Provider<PhotoUploadRepository> repositoryProvider) {
    return new PhotoUploadVmFactory(application, repositoryProvider);
  }

  /**
   * Turns javax.inject providers into Dagger's Provider type; the resulting factory behaves the
   * same as one made by create.
   */
  public static PhotoUploadVmFactory createFromProviders(
      javax.inject.Provider<Application> application,
      javax.inject.Provider<PhotoUploadRepository> repositoryProvider) {
    return new PhotoUploadVmFactory(Providers.asDaggerProvider(application),
        Providers.asDaggerProvider(repositoryProvider));
  }

  public static PhotoUploadVm newInstance(Application application,
      PhotoUploadRepository repository) {
    return new PhotoUploadVm(application, repository);
  }
}
