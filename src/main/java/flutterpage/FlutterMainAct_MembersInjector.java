/*
 * Dagger members injector for FlutterMainAct that writes one FlutterApi into its flutterApi field.
 * The component makes it through create, or through createFromProvider for a javax.inject
 * Provider, and keeps the provider. On each injectMembers call the injector asks the provider for
 * an instance and hands it to the static injectFlutterApi. The activity must not read the field
 * before this runs.
 */
package flutterpage;

import com.pelmebex.bridge.bridge.FlutterApi;
import com.pelmebex.flutter.act.FlutterMainAct;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FlutterMainAct_MembersInjector implements MembersInjector<FlutterMainAct> {
  /**
   * The scope of the binding behind this provider decides whether every injection gets a fresh
   * FlutterApi or the same one.
   */
  public final dagger.internal.Provider<FlutterApi> flutterApiProvider;

  public FlutterMainAct_MembersInjector(
      dagger.internal.Provider<FlutterApi> flutterApiProvider) {
    this.flutterApiProvider = flutterApiProvider;
  }

  public static MembersInjector<FlutterMainAct> create(
      dagger.internal.Provider<FlutterApi> flutterApiProvider) {
    return new FlutterMainAct_MembersInjector(flutterApiProvider);
  }

  public static MembersInjector<FlutterMainAct> createFromProvider(
      Provider<FlutterApi> flutterApiProvider) {
    // Adapts a javax.inject Provider to a Dagger provider so both provider kinds build the same
    // injector.
    return new FlutterMainAct_MembersInjector(Providers.asDaggerProvider(flutterApiProvider));
  }

  @Override
  public void injectMembers(FlutterMainAct instance) {
    // Fetches a FlutterApi from the provider on each injection and assigns it.
    injectFlutterApi(instance, flutterApiProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.flutter.act.FlutterMainAct.flutterApi")
  public static void injectFlutterApi(FlutterMainAct instance, FlutterApi flutterApi) {
    instance.flutterApi = flutterApi;
  }
}
