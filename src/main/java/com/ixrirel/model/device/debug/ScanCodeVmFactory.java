/*
 * Makes ScanCodeVm instances for Dagger from an Application and a ScanCodeRepository. The
 * providers are stored at construction and resolved on every get() call. The results go to
 * newInstance, which calls the constructor, so each call produces a new view model. If the
 * repository provider comes from ScanCodeRepositoryFactory, each view model also gets a new
 * repository.
 */
package com.ixrirel.model.device.debug;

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
public final class ScanCodeVmFactory implements Factory<ScanCodeVm> {
  public final Provider<Application> applicationProvider;

  public final Provider<ScanCodeRepository> scanCodeRepositoryProvider;

  public ScanCodeVmFactory(Provider<Application> applicationProvider,
      Provider<ScanCodeRepository> scanCodeRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.scanCodeRepositoryProvider = scanCodeRepositoryProvider;
  }

  @Override
  public ScanCodeVm get() {
    // Asks for the application before the repository.
    return newInstance(applicationProvider.get(), scanCodeRepositoryProvider.get());
  }

  public static ScanCodeVmFactory create(Provider<Application> applicationProvider,
      Provider<ScanCodeRepository> scanCodeRepositoryProvider) {
    return new ScanCodeVmFactory(applicationProvider, scanCodeRepositoryProvider);
  }

  public static ScanCodeVmFactory createFromProviders(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ScanCodeRepository> scanCodeRepositoryProvider) {
    // Adapts javax.inject providers to Dagger's Provider type, then uses the same constructor as
    // create.
    return new ScanCodeVmFactory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(scanCodeRepositoryProvider));
  }

  public static ScanCodeVm newInstance(Application application,
      ScanCodeRepository scanCodeRepository) {
    return new ScanCodeVm(application, scanCodeRepository);
  }
}
