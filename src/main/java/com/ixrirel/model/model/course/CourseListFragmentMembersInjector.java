/*
 * Dagger members injector that fills CourseListFragment's flutterApi field from a provider. create
 * and createFromProvider differ only in which provider type they accept. The static
 * injectFlutterApi sets the field from a value that has already been resolved, without using a
 * provider.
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
public final class CourseListFragmentMembersInjector implements MembersInjector<CourseListFragment> {
  /**
   * Queried each time injectMembers runs, so every fragment instance gets whatever the provider
   * returns at that moment.
   */
  public final dagger.internal.Provider<FlutterApi> flutterApiProvider;

  public CourseListFragmentMembersInjector(dagger.internal.Provider<FlutterApi> flutterApiProvider) {
    this.flutterApiProvider = flutterApiProvider;
  }

  public static MembersInjector<CourseListFragment> create(
      dagger.internal.Provider<FlutterApi> flutterApiProvider) {
    return new CourseListFragmentMembersInjector(flutterApiProvider);
  }

  public static MembersInjector<CourseListFragment> createFromProvider(
      Provider<FlutterApi> flutterApiProvider) {
    return new CourseListFragmentMembersInjector(Providers.asDaggerProvider(flutterApiProvider));
  }

  @Override
  public void injectMembers(CourseListFragment instance) {
    // The provider is resolved on every call, so any scoping of FlutterApi depends on the
    // provider, not on this injector.
    injectFlutterApi(instance, flutterApiProvider.get());
  }

  @InjectedFieldSignature("com.ixrirel.model.model.course.CourseListFragment.flutterApi")
  public static void injectFlutterApi(CourseListFragment instance, FlutterApi flutterApi) {
    // A direct field write, so flutterApi must stay non-private and visible from this package.
    instance.flutterApi = flutterApi;
  }
}
