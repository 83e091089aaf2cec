/*
 * Assigns the share field of a ShareResVm from a provider of ShareApi. injectMembers asks the
 * provider for a value on each call and passes it to the static injectShare. ShareResVmFactory
 * also calls injectShare directly after constructing an instance. createFromProvider wraps a
 * javax.inject Provider before building the same injector.
 */
package com.pelmebex.bridge.dialog.share;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ShareResVmMembersInjector implements MembersInjector<ShareResVm> {
  public final dagger.internal.Provider<com.pelmebex.base.init.ShareApi> shareProvider;

  public ShareResVmMembersInjector(dagger.internal.Provider<com.pelmebex.base.init.ShareApi> shareProvider) {
    this.shareProvider = shareProvider;
  }

  @Override
  public void injectMembers(ShareResVm instance) {
    injectShare(instance, shareProvider.get());
  }

  public static MembersInjector<ShareResVm> create(
      dagger.internal.Provider<com.pelmebex.base.init.ShareApi> shareProvider) {
    return new ShareResVmMembersInjector(shareProvider);
  }

  public static MembersInjector<ShareResVm> createFromProvider(
      Provider<com.pelmebex.base.init.ShareApi> shareProvider) {
    return new ShareResVmMembersInjector(Providers.asDaggerProvider(shareProvider));
  }

  @InjectedFieldSignature("com.pelmebex.bridge.dialog.share.ShareResVm.share")
  public static void injectShare(ShareResVm instance, com.pelmebex.base.init.ShareApi share) {
    instance.share = share;
  }
}
