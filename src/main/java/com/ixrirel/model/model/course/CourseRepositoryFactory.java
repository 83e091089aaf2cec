/*
 * Dagger factory that builds a CourseRepository from an Application and a PrintApiService, both
 * taken from providers when get() is called. The two static create methods differ only in whether
 * they take Dagger's or javax.inject's provider type. newInstance builds a repository directly
 * from values that have already been resolved.
 */
package com.ixrirel.model.model.course;

import android.app.Application;

import app.print3d.api.PrintApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CourseRepositoryFactory implements Factory<CourseRepository> {
  public final dagger.internal.Provider<Application> applicationProvider;

  /**
   * Supplies the PrintApiService that becomes the repository's second constructor argument.
   */
  public final dagger.internal.Provider<PrintApiService> dependencyProvider;

  public CourseRepositoryFactory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<PrintApiService> dependencyProvider) {
    this.applicationProvider = applicationProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public CourseRepository get() {
    // The application is resolved first and the service second, matching the constructor order. A
    // new repository is built on every call, so any single-instance behavior has to come from
    // outside this factory.
    return newInstance(applicationProvider.get(), dependencyProvider.get());
  }

  public static CourseRepositoryFactory create(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<PrintApiService> dependencyProvider) {
    return new CourseRepositoryFactory(applicationProvider, dependencyProvider);
  }

  public static CourseRepositoryFactory createFromProvider(
      Provider<Application> applicationProvider, Provider<PrintApiService> dependencyProvider) {
    // Both javax.inject providers are wrapped as Dagger providers, so get() behaves the same
    // whichever create method was used.
    return new CourseRepositoryFactory(Providers.asDaggerProvider(applicationProvider),
        Providers.asDaggerProvider(dependencyProvider));
  }

  public static CourseRepository newInstance(Application application,
      PrintApiService dependency) {
    // Argument order must match the CourseRepository constructor: application, then dependency.
    return new CourseRepository(application, dependency);
  }
}
