/*
 * Fills the flutterApi field of a ModelingSelectDialog. injectMembers takes one FlutterApi from
 * the stored provider on each call and passes it to the static injectFlutterApi, which assigns the
 * field directly. That static method can also be called on its own with a ready FlutterApi.
 */
package com.ixrirel.model.model.modeling.dialog;

import com.pelmebex.bridge.bridge.FlutterApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ModelingSelectDialogMembersInjector implements MembersInjector<ModelingSelectDialog> {
  public final dagger.internal.Provider<FlutterApi> flutterApiProvider;

  public ModelingSelectDialogMembersInjector(
      dagger.internal.Provider<FlutterApi> flutterApiProvider) {
    this.flutterApiProvider = flutterApiProvider;
  }

  public static MembersInjector<ModelingSelectDialog> create(
      dagger.internal.Provider<FlutterApi> flutterApiProvider) {
    return new ModelingSelectDialogMembersInjector(flutterApiProvider);
  }

  /**
   * Adapts a javax.inject Provider to Dagger's provider type, so both factory methods build the
   * same injector.
   */
  public static MembersInjector<ModelingSelectDialog> createFromProvider(
      Provider<FlutterApi> flutterApiProvider) {
    return new ModelingSelectDialogMembersInjector(Providers.asDaggerProvider(flutterApiProvider));
  }

  @Override
  public void injectMembers(ModelingSelectDialog instance) {
    // get() is called on every injection. Whether the same FlutterApi comes back depends on how
    // the provider is scoped.
    injectFlutterApi(instance, flutterApiProvider.get());
  }

  @InjectedFieldSignature("com.ixrirel.model.model.modeling.dialog.ModelingSelectDialog.flutterApi")
  public static void injectFlutterApi(ModelingSelectDialog instance, FlutterApi flutterApi) {
    instance.flutterApi = flutterApi;
  }
}
