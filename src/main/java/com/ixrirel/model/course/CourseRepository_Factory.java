/*
 * Builds a CourseRepository from an Application and a PrintApiService, both pulled from providers.
 * get() asks each provider for a value on every call and keeps no result. The two create overloads
 * accept either Dagger or javax providers and adapt the latter.
 */
package com.ixrirel.model.course;

import android.app.Application;

import app.print3d.api.PrintApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CourseRepository_Factory implements Factory<CourseRepository> {
  public final Provider<Application> applicationProvider;

  public final Provider<PrintApiService> dependencyProvider;

  public CourseRepository_Factory(Provider<Application> applicationProvider,
      Provider<PrintApiService> dependencyProvider) {
    this.applicationProvider = applicationProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public CourseRepository get() {
    // Providers are read in constructor-argument order, application first. Any caching depends on
    // the providers passed in, not on this factory.
    return newInstance(applicationProvider.get(), dependencyProvider.get());
  }

  public static CourseRepository_Factory create(
      Provider<Application> applicationProvider,
      Provider<PrintApiService> dependencyProvider) {
    return new CourseRepository_Factory(applicationProvider, dependencyProvider);
  }

  /**
   * Wraps each javax provider with Providers.asDaggerProvider so both overloads store the same
   * field type.
   */
  public static CourseRepository_Factory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<PrintApiService> dependencyProvider) {
    return new CourseRepository_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(dependencyProvider));
  }

  /**
   * Lets callers that already hold both arguments skip the providers entirely.
   */
  public static CourseRepository newInstance(Application application, PrintApiService dependency) {
    return new CourseRepository(application, dependency);
  }
}
