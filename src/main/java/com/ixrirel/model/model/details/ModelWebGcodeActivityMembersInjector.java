package com.ixrirel.model.model.details;

import com.pelmebex.bridge.bridge.FlutterApi;

import dagger.internal.e_2;
import dagger.internal.k_2;
import dagger.internal.u_2;
import dagger.internal.v_2;

import javax.inject.Provider;

import rm.g_2;

/**
 * Fills the gcode activity's flutterApi field from the provider on every injection.
 */
@e_2
@v_2
public final class ModelWebGcodeActivityMembersInjector implements g_2<ModelWebGcodeActivity> {
  public final dagger.internal.s_2<FlutterApi> flutterApi;

  public ModelWebGcodeActivityMembersInjector(dagger.internal.s_2<FlutterApi> flutterApi) {
    this.flutterApi = flutterApi;
  }

  public static g_2<ModelWebGcodeActivity> create(dagger.internal.s_2<FlutterApi> flutterApi) {
    return new ModelWebGcodeActivityMembersInjector(flutterApi);
  }

  public static g_2<ModelWebGcodeActivity> createFromProvider(
      Provider<FlutterApi> flutterApi) {
    // Wraps a javax Provider so both factory methods store the same provider type.
    return new ModelWebGcodeActivityMembersInjector(u_2.a(flutterApi));
  }

  @Override
  public void injectMembers(ModelWebGcodeActivity instance) {
    // A fresh get() per call; sharing depends on the binding's scope.
    injectFlutterApi(instance, flutterApi.get());
  }

  /**
   * A direct field write, so the field must be reachable from this package under this name.
   */
  @k_2("com.ixrirel.model.model.details.ModelWebGcodeActivity.flutterApi")
  public static void injectFlutterApi(ModelWebGcodeActivity instance, FlutterApi flutterApi) {
    instance.flutterApi = flutterApi;
  }
}
