/*
 * Builds a CourseViewModel from an Application and a CourseRepository. Each get() reads both
 * providers again, so whether instances are shared depends on how those providers cache. The
 * create overloads accept Dagger or javax providers, adapting the latter.
 */
package com.ixrirel.model.course;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CourseViewModel_Factory implements Factory<CourseViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<CourseRepository> repositoryProvider;

  public CourseViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CourseRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CourseViewModel get() {
    // A new CourseViewModel is built on every call; this factory holds no instance.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static CourseViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CourseRepository> repositoryProvider) {
    return new CourseViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Adapter overload: wraps the javax providers so the stored fields keep the Dagger provider
   * type.
   */
  public static CourseViewModel_Factory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<CourseRepository> repositoryProvider) {
    return new CourseViewModel_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(repositoryProvider));
  }

  /**
   * Direct construction path for callers that already hold both arguments.
   */
  public static CourseViewModel newInstance(Application application, CourseRepository repository) {
    return new CourseViewModel(application, repository);
  }
}
