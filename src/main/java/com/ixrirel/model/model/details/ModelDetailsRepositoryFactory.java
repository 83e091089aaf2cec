package com.ixrirel.model.model.details;

import android.app.Application;

import app.print3d.api.PrintApiService;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.u_2;
import dagger.internal.v_2;
import dagger.internal.w_2;

import javax.inject.Provider;

/**
 * Builds ModelDetailsRepository from an Application and a PrintApiService, fetching both from
 * providers on each get().
 */
@e_2
@v_2
@w_2
public final class ModelDetailsRepositoryFactory implements h_2<ModelDetailsRepository> {
  public final dagger.internal.s_2<Application> applicationProvider;

  public final dagger.internal.s_2<PrintApiService> dataSourceProvider;

  public ModelDetailsRepositoryFactory(dagger.internal.s_2<Application> applicationProvider,
      dagger.internal.s_2<PrintApiService> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ModelDetailsRepository get() {
    // Each get() makes a new repository, so any sharing comes from scoping outside this class.
    return newInstance(applicationProvider.get(), dataSourceProvider.get());
  }

  public static ModelDetailsRepositoryFactory create(dagger.internal.s_2<Application> applicationProvider,
      dagger.internal.s_2<PrintApiService> dataSourceProvider) {
    return new ModelDetailsRepositoryFactory(applicationProvider, dataSourceProvider);
  }

  public static ModelDetailsRepositoryFactory createFromProvider(
      Provider<Application> applicationProvider, Provider<PrintApiService> dataSourceProvider) {
    // Both javax Providers are wrapped so this path matches the create() path.
    return new ModelDetailsRepositoryFactory(u_2.a(applicationProvider), u_2.a(dataSourceProvider));
  }

  /**
   * The constructor argument order is application then data source; keep this call in that order.
   */
  public static ModelDetailsRepository newInstance(Application application,
      PrintApiService dataSource) {
    return new ModelDetailsRepository(application, dataSource);
  }
}
