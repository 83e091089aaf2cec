/*
 * Dagger factory that builds a new PhotoListVm from the Application its provider supplies. The
 * static create methods accept either Dagger's or javax.inject's provider type.
 */
package com.ixrirel.model.libbase3d.photo;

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
public final class PhotoListVmFactory implements Factory<PhotoListVm> {
  public final dagger.internal.Provider<Application> applicationProvider;

  public PhotoListVmFactory(dagger.internal.Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PhotoListVm get() {
    // Nothing is cached: each call resolves the application and constructs a fresh view model.
    return newInstance(applicationProvider.get());
  }

  public static PhotoListVmFactory create(dagger.internal.Provider<Application> applicationProvider) {
    return new PhotoListVmFactory(applicationProvider);
  }

  public static PhotoListVmFactory createFromProvider(Provider<Application> applicationProvider) {
    // Adapts the javax.inject Provider to Dagger's provider interface before storing it.
    return new PhotoListVmFactory(Providers.asDaggerProvider(applicationProvider));
  }

  public static PhotoListVm newInstance(Application application) {
    return new PhotoListVm(application);
  }
}
