/*
 * Fills the flutterApi field of a ModelWebPrintActivity: injectMembers pulls a FlutterApi from the
 * held provider and passes it to the static injectFlutterApi, which assigns the field directly.
 */
package com.ixrirel.model.model.details;

import com.pelmebex.bridge.bridge.FlutterApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class ModelWebPrintActivityMembersInjector implements MembersInjector<ModelWebPrintActivity> {
  public final dagger.internal.Provider<FlutterApi> flutterApiProvider;

  public ModelWebPrintActivityMembersInjector(dagger.internal.Provider<FlutterApi> flutterApiProvider) {
    this.flutterApiProvider = flutterApiProvider;
  }

  public static MembersInjector<ModelWebPrintActivity> create(
      dagger.internal.Provider<FlutterApi> flutterApiProvider) {
    return new ModelWebPrintActivityMembersInjector(flutterApiProvider);
  }

  public static MembersInjector<ModelWebPrintActivity> createFromProvider(
      Provider<FlutterApi> flutterApiProvider) {
    // Wraps a javax.inject provider as a Dagger provider so both static factories end in the same
    // constructor.
    return new ModelWebPrintActivityMembersInjector(Providers.asDaggerProvider(flutterApiProvider));
  }

  @Override
  public void injectMembers(ModelWebPrintActivity instance) {
    // The provider is queried on every call, so whether activities share one FlutterApi depends on
    // how that binding is scoped.
    injectFlutterApi(instance, flutterApiProvider.get());
  }

  @InjectedFieldSignature("com.ixrirel.model.model.details.ModelWebPrintActivity.flutterApi")
  public static void injectFlutterApi(ModelWebPrintActivity instance, FlutterApi flutterApi) {
    instance.flutterApi = flutterApi;
  }
}
