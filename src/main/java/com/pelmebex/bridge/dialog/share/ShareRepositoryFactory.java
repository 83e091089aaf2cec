/*
 * Builds ShareRepository instances from an Application and a PrintApiService. Both dependencies
 * are held as providers and resolved only when get() is called. get() then passes them to
 * newInstance, which calls the ShareRepository constructor directly. create and createFromProvider
 * yield equivalent factories; the latter first adapts javax.inject providers.
 */
package com.pelmebex.bridge.dialog.share;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.print3d.api.PrintApiService;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShareRepositoryFactory implements Factory<ShareRepository> {
  public final dagger.internal.Provider<Application> applicationProvider;

  public final dagger.internal.Provider<PrintApiService> dataSourceProvider;

  public ShareRepositoryFactory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<PrintApiService> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ShareRepository get() {
    // Each call queries both providers and constructs a new ShareRepository; this class does no
    // caching.
    return newInstance(applicationProvider.get(), dataSourceProvider.get());
  }

  public static ShareRepositoryFactory create(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<PrintApiService> dataSourceProvider) {
    return new ShareRepositoryFactory(applicationProvider, dataSourceProvider);
  }

  public static ShareRepositoryFactory createFromProvider(Provider<Application> applicationProvider,
      Provider<PrintApiService> dataSourceProvider) {
    return new ShareRepositoryFactory(Providers.asDaggerProvider(applicationProvider),
        Providers.asDaggerProvider(dataSourceProvider));
  }

  /**
   * Can be used without a factory instance when both dependencies are already at hand.
   */
  public static ShareRepository newInstance(Application application,
      PrintApiService dataSource) {
    return new ShareRepository(application, dataSource);
  }
}
