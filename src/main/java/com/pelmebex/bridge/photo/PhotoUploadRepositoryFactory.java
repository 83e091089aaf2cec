/*
 * Dagger factory that builds a PhotoUploadRepository from the Application and a PrintApiService,
 * creating a new one on each get because no scope is set. PhotoUploadVmFactory takes a Provider of
 * the same repository type that this factory produces.
 */
package com.pelmebex.bridge.photo;

import android.app.Application;

import app.print3d.api.PrintApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PhotoUploadRepositoryFactory implements Factory<PhotoUploadRepository> {
  public final Provider<Application> application;

  public final Provider<PrintApiService> serviceProvider;

  public PhotoUploadRepositoryFactory(Provider<Application> application,
      Provider<PrintApiService> serviceProvider) {
    this.application = application;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PhotoUploadRepository get() {
    // The Application is fetched before the service, matching the constructor's parameter order.
    return newInstance(application.get(), serviceProvider.get());
  }

  public static PhotoUploadRepositoryFactory create(Provider<Application> application,
      Provider<PrintApiService> serviceProvider) {
    return new PhotoUploadRepositoryFactory(application, serviceProvider);
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider, so callers that hold the
   * older interface reach the same constructor as create.
   */
  public static PhotoUploadRepositoryFactory createFromProviders(
      javax.inject.Provider<Application> application,
      javax.inject.Provider<PrintApiService> serviceProvider) {
    return new PhotoUploadRepositoryFactory(Providers.asDaggerProvider(application),
        Providers.asDaggerProvider(serviceProvider));
  }

  public static PhotoUploadRepository newInstance(Application application,
      PrintApiService service) {
    return new PhotoUploadRepository(application, service);
  }
}
