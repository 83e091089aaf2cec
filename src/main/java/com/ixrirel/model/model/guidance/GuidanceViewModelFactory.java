/*
 * Builds GuidanceViewModel objects from an Application and a GuidanceRepository. get takes one
 * value from each provider and hands them to newInstance, which calls the constructor, so every
 * call yields a new view model. create keeps Dagger providers as they are, while
 * createFromProvider wraps javax.inject providers first. The factory keeps no state besides the
 * two providers.
 */
package com.ixrirel.model.model.guidance;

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
public final class GuidanceViewModelFactory implements Factory<GuidanceViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<GuidanceRepository> repositoryProvider;

  public GuidanceViewModelFactory(Provider<Application> applicationProvider,
      Provider<GuidanceRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GuidanceViewModel get() {
    // The application provider is queried first, then the repository provider, and both are
    // queried anew on each call.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static GuidanceViewModelFactory create(Provider<Application> applicationProvider,
      Provider<GuidanceRepository> repositoryProvider) {
    return new GuidanceViewModelFactory(applicationProvider, repositoryProvider);
  }

  public static GuidanceViewModelFactory createFromProvider(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<GuidanceRepository> repositoryProvider) {
    return new GuidanceViewModelFactory(Providers.asDaggerProvider(applicationProvider),
        Providers.asDaggerProvider(repositoryProvider));
  }

  /**
   * Static, so code that already holds both arguments can build the view model without a factory
   * instance.
   */
  public static GuidanceViewModel newInstance(Application application,
      GuidanceRepository repository) {
    return new GuidanceViewModel(application, repository);
  }
}
