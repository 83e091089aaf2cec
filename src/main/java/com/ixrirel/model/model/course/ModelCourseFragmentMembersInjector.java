/*
 * Dagger members injector that sets ModelCourseFragment's flutterApi field from a provider. The
 * two create methods accept Dagger's or javax.inject's provider type. The static injectFlutterApi
 * assigns a value that has already been resolved, without going through a provider.
 */
package com.ixrirel.model.model.course;

import com.pelmebex.bridge.bridge.FlutterApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ModelCourseFragmentMembersInjector implements MembersInjector<ModelCourseFragment> {
  /**
   * Consulted on every injectMembers call, so each fragment gets whatever instance the provider
   * returns at that point.
   */
  public final dagger.internal.Provider<FlutterApi> flutterApiProvider;

  public ModelCourseFragmentMembersInjector(dagger.internal.Provider<FlutterApi> flutterApiProvider) {
    this.flutterApiProvider = flutterApiProvider;
  }

  public static MembersInjector<ModelCourseFragment> create(dagger.internal.Provider<FlutterApi> flutterApiProvider) {
    return new ModelCourseFragmentMembersInjector(flutterApiProvider);
  }

  public static MembersInjector<ModelCourseFragment> createFromProvider(
      Provider<FlutterApi> flutterApiProvider) {
    return new ModelCourseFragmentMembersInjector(Providers.asDaggerProvider(flutterApiProvider));
  }

  @Override
  public void injectMembers(ModelCourseFragment instance) {
    // Resolves a FlutterApi per call. Whether fragments share one instance is decided by the
    // provider's scoping.
    injectFlutterApi(instance, flutterApiProvider.get());
  }

  @InjectedFieldSignature("com.ixrirel.model.model.course.ModelCourseFragment.flutterApi")
  public static void injectFlutterApi(ModelCourseFragment instance, FlutterApi flutterApi) {
    // A plain field write, which requires flutterApi to be non-private and reachable from this
    // package.
    instance.flutterApi = flutterApi;
  }
}
