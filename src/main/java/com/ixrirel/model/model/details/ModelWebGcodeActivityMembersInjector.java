/*
 * Sets ModelWebGcodeActivity's flutterApi field from a provider. injectMembers() resolves the
 * provider on each call and passes the value to the static injectFlutterApi(), which assigns the
 * field directly. create() takes a Dagger provider, while createFromProvider() first wraps a
 * javax.inject one.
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
public final class ModelWebGcodeActivityMembersInjector implements MembersInjector<ModelWebGcodeActivity> {
  public final dagger.internal.Provider<FlutterApi> flutterApi;

  public ModelWebGcodeActivityMembersInjector(dagger.internal.Provider<FlutterApi> flutterApi) {
    this.flutterApi = flutterApi;
  }

  public static MembersInjector<ModelWebGcodeActivity> create(dagger.internal.Provider<FlutterApi> flutterApi) {
    return new ModelWebGcodeActivityMembersInjector(flutterApi);
  }

  public static MembersInjector<ModelWebGcodeActivity> createFromProvider(
      Provider<FlutterApi> flutterApi) {
    return new ModelWebGcodeActivityMembersInjector(Providers.asDaggerProvider(flutterApi));
  }

  @Override
  public void injectMembers(ModelWebGcodeActivity instance) {
    // Resolved per call, so activities share one FlutterApi only if the provider itself returns
    // the same instance.
    injectFlutterApi(instance, flutterApi.get());
  }

  @InjectedFieldSignature("com.ixrirel.model.model.details.ModelWebGcodeActivity.flutterApi")
  public static void injectFlutterApi(ModelWebGcodeActivity instance, FlutterApi flutterApi) {
    // Assigned from outside the class, so the field cannot be private in ModelWebGcodeActivity.
    instance.flutterApi = flutterApi;
  }
}
