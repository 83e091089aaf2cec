package com.ixrirel.model.model.details;

import android.app.Application;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.u_2;
import dagger.internal.v_2;
import dagger.internal.w_2;

import javax.inject.Provider;

/**
 * Builds ModelDetailsVm from an Application and a repository, with a fresh instance on every
 * get().
 */
@e_2
@v_2
@w_2
public final class ModelDetailsVmFactory implements h_2<ModelDetailsVm> {
  public final dagger.internal.s_2<Application> applicationProvider;

  public final dagger.internal.s_2<ModelDetailsRepository> repositoryProvider;

  public ModelDetailsVmFactory(dagger.internal.s_2<Application> applicationProvider,
      dagger.internal.s_2<ModelDetailsRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ModelDetailsVm get() {
    // A new view model per call; the view model machinery, not this factory, decides how long an
    // instance is reused.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static ModelDetailsVmFactory create(dagger.internal.s_2<Application> applicationProvider,
      dagger.internal.s_2<ModelDetailsRepository> repositoryProvider) {
    return new ModelDetailsVmFactory(applicationProvider, repositoryProvider);
  }

  public static ModelDetailsVmFactory createFromProvider(
      Provider<Application> applicationProvider, Provider<ModelDetailsRepository> repositoryProvider) {
    // Wraps the javax Providers into the internal provider type used by the constructor.
    return new ModelDetailsVmFactory(u_2.a(applicationProvider), u_2.a(repositoryProvider));
  }

  public static ModelDetailsVm newInstance(Application application,
      ModelDetailsRepository repository) {
    return new ModelDetailsVm(application, repository);
  }
}
