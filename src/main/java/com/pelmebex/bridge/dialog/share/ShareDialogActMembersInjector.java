/*
 * Fills the shareDialog field of a ShareDialogAct from a provider of ShowShareDialog. Both static
 * factories build the same injector, but createFromProvider first adapts a javax.inject Provider
 * to Dagger's Provider type. injectMembers delegates to the static injectShareDialog, which simply
 * assigns the field.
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
public final class ShareDialogActMembersInjector implements MembersInjector<ShareDialogAct> {
  public final dagger.internal.Provider<ShowShareDialog> showShareDialogProvider;

  public ShareDialogActMembersInjector(dagger.internal.Provider<ShowShareDialog> showShareDialogProvider) {
    this.showShareDialogProvider = showShareDialogProvider;
  }

  public static MembersInjector<ShareDialogAct> create(
      dagger.internal.Provider<ShowShareDialog> showShareDialogProvider) {
    return new ShareDialogActMembersInjector(showShareDialogProvider);
  }

  public static MembersInjector<ShareDialogAct> createFromProvider(
      Provider<ShowShareDialog> showShareDialogProvider) {
    return new ShareDialogActMembersInjector(Providers.asDaggerProvider(showShareDialogProvider));
  }

  @Override
  public void injectMembers(ShareDialogAct instance) {
    // The provider is queried on every call. If it is backed by ShowShareDialogFactory, each
    // injection receives a new ShowShareDialog.
    injectShareDialog(instance, showShareDialogProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.bridge.dialog.share.ShareDialogAct.shareDialog")
  public static void injectShareDialog(ShareDialogAct instance, ShowShareDialog shareDialog) {
    instance.shareDialog = shareDialog;
  }
}
