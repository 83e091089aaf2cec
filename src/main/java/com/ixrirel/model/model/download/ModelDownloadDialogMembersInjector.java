/*
 * Fills the flutterApi field of a ModelDownloadDialog: injectMembers takes a FlutterApi from the
 * held provider and hands it to the static injectFlutterApi, which assigns the field directly.
 */
package com.ixrirel.model.model.download;

import com.pelmebex.bridge.bridge.FlutterApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class ModelDownloadDialogMembersInjector implements MembersInjector<ModelDownloadDialog> {
  public final dagger.internal.Provider<FlutterApi> flutterApiProvider;

  public ModelDownloadDialogMembersInjector(dagger.internal.Provider<FlutterApi> flutterApiProvider) {
    this.flutterApiProvider = flutterApiProvider;
  }

  public static MembersInjector<ModelDownloadDialog> create(
      dagger.internal.Provider<FlutterApi> flutterApiProvider) {
    return new ModelDownloadDialogMembersInjector(flutterApiProvider);
  }

  public static MembersInjector<ModelDownloadDialog> createFromProvider(
      Provider<FlutterApi> flutterApiProvider) {
    // Adapts a javax.inject provider to Dagger's provider type so both static factories share one
    // constructor.
    return new ModelDownloadDialogMembersInjector(Providers.asDaggerProvider(flutterApiProvider));
  }

  @Override
  public void injectMembers(ModelDownloadDialog instance) {
    // The provider is read on each call, so the scoping of the FlutterApi binding decides whether
    // dialogs share an instance.
    injectFlutterApi(instance, flutterApiProvider.get());
  }

  @InjectedFieldSignature("com.ixrirel.model.model.download.ModelDownloadDialog.flutterApi")
  public static void injectFlutterApi(ModelDownloadDialog instance, FlutterApi flutterApi) {
    instance.flutterApi = flutterApi;
  }
}
