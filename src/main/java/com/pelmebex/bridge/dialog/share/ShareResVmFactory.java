/*
 * Creates ShareResVm view models in two steps. The constructor receives the Application and a
 * ShareRepository, and then the share field is assigned through
 * ShareResVmMembersInjector.injectShare. All three dependencies are held as providers and resolved
 * on each get(), so every call returns a new, fully injected instance. create and
 * createFromProvider build the same factory; the latter adapts javax.inject providers.
 */
package com.pelmebex.bridge.dialog.share;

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
public final class ShareResVmFactory implements Factory<ShareResVm> {
  public final dagger.internal.Provider<Application> applicationProvider;

  public final dagger.internal.Provider<ShareRepository> shareRepositoryProvider;

  public final dagger.internal.Provider<com.pelmebex.base.init.ShareApi> baseInitProvider;

  public ShareResVmFactory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<ShareRepository> shareRepositoryProvider,
      dagger.internal.Provider<com.pelmebex.base.init.ShareApi> baseInitProvider) {
    this.applicationProvider = applicationProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.baseInitProvider = baseInitProvider;
  }

  @Override
  public ShareResVm get() {
    ShareResVm instance = newInstance(applicationProvider.get(), shareRepositoryProvider.get());
    // Field injection follows construction, so the share field is still unset while the ShareResVm
    // constructor runs. Code in that constructor must not rely on it.
    ShareResVmMembersInjector.injectShare(instance, baseInitProvider.get());
    return instance;
  }

  public static ShareResVmFactory create(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<ShareRepository> shareRepositoryProvider,
      dagger.internal.Provider<com.pelmebex.base.init.ShareApi> baseInitProvider) {
    return new ShareResVmFactory(applicationProvider, shareRepositoryProvider, baseInitProvider);
  }

  public static ShareResVmFactory createFromProvider(Provider<Application> applicationProvider,
      Provider<ShareRepository> shareRepositoryProvider,
      Provider<com.pelmebex.base.init.ShareApi> baseInitProvider) {
    return new ShareResVmFactory(Providers.asDaggerProvider(applicationProvider),
        Providers.asDaggerProvider(shareRepositoryProvider),
        Providers.asDaggerProvider(baseInitProvider));
  }

  /**
   * Returns an instance whose share field is not yet set. Callers using this method directly must
   * inject that field themselves, as get() does.
   */
  public static ShareResVm newInstance(Application application,
      ShareRepository shareRepository) {
    return new ShareResVm(application, shareRepository);
  }
}
