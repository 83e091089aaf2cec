/*
 * Dagger factory that creates CourseStoreVm from the Application and a CourseRepository. Each
 * get() resolves both providers and constructs a new view model. The static create methods accept
 * either Dagger's or javax.inject's provider type, and newInstance bypasses the providers
 * entirely.
 */
package com.ixrirel.model.model.course;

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
public final class CourseStoreVmFactory implements Factory<CourseStoreVm> {
  public final dagger.internal.Provider<Application> applicationProvider;

  /**
   * Supplies the repository handed to each new view model. Whether several view models share one
   * repository depends on this provider.
   */
  public final dagger.internal.Provider<CourseRepository> repositoryProvider;

  public CourseStoreVmFactory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<CourseRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CourseStoreVm get() {
    // The application is resolved before the repository. A fresh CourseStoreVm is returned on each
    // call, and nothing is cached here.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static CourseStoreVmFactory create(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<CourseRepository> repositoryProvider) {
    return new CourseStoreVmFactory(applicationProvider, repositoryProvider);
  }

  public static CourseStoreVmFactory createFromProvider(Provider<Application> applicationProvider,
      Provider<CourseRepository> repositoryProvider) {
    // Adapts both javax.inject providers to Dagger's provider interface before storing them.
    return new CourseStoreVmFactory(Providers.asDaggerProvider(applicationProvider),
        Providers.asDaggerProvider(repositoryProvider));
  }

  public static CourseStoreVm newInstance(Application application, CourseRepository repository) {
    return new CourseStoreVm(application, repository);
  }
}
