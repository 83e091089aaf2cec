/*
 * Dagger factory producing a fresh GioBannerRepository on each get call from the Application and
 * AppApi providers, with no scope to share instances. Its argument order puts Application first,
 * the reverse of BridgeRepositoryFactory, so the two newInstance methods do not take their
 * arguments in the same order.
 */
package com.pelmebex.bridge.net;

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
public final class GioBannerRepositoryFactory implements Factory<GioBannerRepository> {
  /**
   * Despite its name this is still a Provider, resolved only when get runs.
   */
  public final Provider<Application> application;

  public final Provider<AppApi> appApiProvider;

  public GioBannerRepositoryFactory(Provider<Application> application,
      Provider<AppApi> appApiProvider) {
    this.application = application;
    this.appApiProvider = appApiProvider;
  }

  @Override
  public GioBannerRepository get() {
    // Both providers are resolved before construction, so a failure in either one surfaces from
    // this call.
    return newInstance(application.get(), appApiProvider.get());
  }

  public static GioBannerRepositoryFactory create(Provider<Application> application,
      Provider<AppApi> appApiProvider) {
    return new GioBannerRepositoryFactory(application, appApiProvider);
  }

  public static GioBannerRepositoryFactory createFromProviders(
      javax.inject.Provider<Application> application,
      javax.inject.Provider<AppApi> appApiProvider) {
    return new GioBannerRepositoryFactory(Providers.asDaggerProvider(application),
        Providers.asDaggerProvider(appApiProvider));
  }

  public static GioBannerRepository newInstance(Application application, AppApi appApi) {
    return new GioBannerRepository(application, appApi);
  }
}
