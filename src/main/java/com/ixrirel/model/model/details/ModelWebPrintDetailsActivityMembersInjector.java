/*
 * Assigns ModelWebPrintDetailsActivity's flutterApi field from a provider. injectMembers() calls
 * the provider once per activity and passes the result to the static injectFlutterApi(), which
 * writes the field. create() accepts a Dagger provider, while createFromProvider() adapts a
 * javax.inject provider with Providers.asDaggerProvider.
 */
package com.ixrirel.model.model.details;

import com.pelmebex.bridge.bridge.FlutterApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class ModelWebPrintDetailsActivityMembersInjector implements MembersInjector<ModelWebPrintDetailsActivity> {
  public final dagger.internal.Provider<FlutterApi> flutterApi;

  public ModelWebPrintDetailsActivityMembersInjector(dagger.internal.Provider<FlutterApi> flutterApi) {
    this.flutterApi = flutterApi;
  }

  public static MembersInjector<ModelWebPrintDetailsActivity> create(
      dagger.internal.Provider<FlutterApi> flutterApi) {
    return new ModelWebPrintDetailsActivityMembersInjector(flutterApi);
  }

  public static MembersInjector<ModelWebPrintDetailsActivity> createFromProvider(
      Provider<FlutterApi> flutterApi) {
    return new ModelWebPrintDetailsActivityMembersInjector(Providers.asDaggerProvider(flutterApi));
  }

  @Override
  public void injectMembers(ModelWebPrintDetailsActivity instance) {
    // A fresh provider call per injected activity; instances are shared only if the provider
    // caches them.
    injectFlutterApi(instance, flutterApi.get());
  }

  @InjectedFieldSignature("com.ixrirel.model.model.details.ModelWebPrintDetailsActivity.flutterApi")
  public static void injectFlutterApi(ModelWebPrintDetailsActivity instance,
      FlutterApi flutterApi) {
    // Direct field write from another class, so the field must be visible within this package.
    instance.flutterApi = flutterApi;
  }
}
