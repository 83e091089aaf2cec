/*
 * Dagger factory for ModelDownloadViewModel, holding providers for the Application, a
 * ModelDownloadManager and a ModelDetailsRepository. get draws one value from each and passes
 * them, in that order, to newInstance, which calls the view model constructor. create and
 * createFromProviders build the factory from Dagger or javax.inject providers respectively.
 */
package com.ixrirel.model.model.download;

import android.app.Application;

import com.ixrirel.model.model.details.ModelDetailsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModelDownloadViewModelFactory implements Factory<ModelDownloadViewModel> {
  public final dagger.internal.Provider<Application> applicationProvider;

  /**
   * Whether repeated reads yield the same manager depends on that binding's scope; the manager
   * factory's metadata records Singleton.
   */
  public final dagger.internal.Provider<ModelDownloadManager> downloadManagerProvider;

  public final dagger.internal.Provider<ModelDetailsRepository> repositoryProvider;

  public ModelDownloadViewModelFactory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<ModelDownloadManager> downloadManagerProvider,
      dagger.internal.Provider<ModelDetailsRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ModelDownloadViewModel get() {
    // Arguments are evaluated left to right, so the application is resolved before the manager and
    // the repository, and each call yields a separate view model.
    return newInstance(applicationProvider.get(), downloadManagerProvider.get(), repositoryProvider.get());
  }

  public static ModelDownloadViewModelFactory create(
      dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<ModelDownloadManager> downloadManagerProvider,
      dagger.internal.Provider<ModelDetailsRepository> repositoryProvider) {
    return new ModelDownloadViewModelFactory(applicationProvider, downloadManagerProvider, repositoryProvider);
  }

  public static ModelDownloadViewModelFactory createFromProviders(
      Provider<Application> applicationProvider,
      Provider<ModelDownloadManager> downloadManagerProvider,
      Provider<ModelDetailsRepository> repositoryProvider) {
    // Each javax.inject provider is wrapped as a Dagger provider before reaching the shared
    // constructor.
    return new ModelDownloadViewModelFactory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(downloadManagerProvider), Providers.asDaggerProvider(repositoryProvider));
  }

  public static ModelDownloadViewModel newInstance(Application application,
      ModelDownloadManager downloadManager, ModelDetailsRepository repository) {
    // The argument order must match the constructor's; all three values are passed through without
    // change.
    return new ModelDownloadViewModel(application, downloadManager, repository);
  }
}
