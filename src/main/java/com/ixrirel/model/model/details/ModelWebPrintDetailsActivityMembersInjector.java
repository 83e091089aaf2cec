package com.ixrirel.model.model.details;

import com.pelmebex.bridge.bridge.FlutterApi;

import dagger.internal.e_2;
import dagger.internal.k_2;
import dagger.internal.u_2;
import dagger.internal.v_2;

import javax.inject.Provider;

import rm.g_2;

/**
 * Fills the activity's flutterApi field; each injection asks the provider again rather than
 * caching a value.
 */
@e_2
@v_2
public final class ModelWebPrintDetailsActivityMembersInjector implements g_2<ModelWebPrintDetailsActivity> {
  public final dagger.internal.s_2<FlutterApi> flutterApi;

  public ModelWebPrintDetailsActivityMembersInjector(dagger.internal.s_2<FlutterApi> flutterApi) {
    this.flutterApi = flutterApi;
  }

  public static g_2<ModelWebPrintDetailsActivity> create(
      dagger.internal.s_2<FlutterApi> flutterApi) {
    return new ModelWebPrintDetailsActivityMembersInjector(flutterApi);
  }

  public static g_2<ModelWebPrintDetailsActivity> createFromProvider(
      Provider<FlutterApi> flutterApi) {
    // Adapts a plain javax Provider to the internal provider type so both constructors end in the
    // same form.
    return new ModelWebPrintDetailsActivityMembersInjector(u_2.a(flutterApi));
  }

  @Override
  public void injectMembers(ModelWebPrintDetailsActivity instance) {
    // The provider is queried per injectMembers call, so scope decides whether instances are
    // shared.
    injectFlutterApi(instance, flutterApi.get());
  }

  /**
   * Writes the field directly, so it must stay non-private and keep this exact name.
   */
  @k_2("com.ixrirel.model.model.details.ModelWebPrintDetailsActivity.flutterApi")
  public static void injectFlutterApi(ModelWebPrintDetailsActivity instance,
      FlutterApi flutterApi) {
    instance.flutterApi = flutterApi;
  }
}
