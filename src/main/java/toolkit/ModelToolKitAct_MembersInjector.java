/*
 * Fills one field of the model toolkit activity. The injector keeps a provider. injectMembers asks
 * it for a FlutterApi and passes the value to the static injectFlutterApi, which writes it
 * straight into the field. create and createFromProvider both build the same injector; the second
 * adapts a javax.inject Provider first.
 */
package toolkit;

import com.pelmebex.bridge.bridge.FlutterApi;
import com.ixrirel.model.model.modeling.ModelToolKitAct;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Injects the FlutterApi field of ModelToolKitAct.
 */
@DaggerGenerated
@QualifierMetadata
public final class ModelToolKitAct_MembersInjector implements MembersInjector<ModelToolKitAct> {
  /**
   * Kept for the injector's life and asked again on every injection, so any caching is up to the
   * provider.
   */
  public final dagger.internal.Provider<FlutterApi> flutterApiProvider;

  public ModelToolKitAct_MembersInjector(
      dagger.internal.Provider<FlutterApi> flutterApiProvider) {
    this.flutterApiProvider = flutterApiProvider;
  }

  public static MembersInjector<ModelToolKitAct> create(
      dagger.internal.Provider<FlutterApi> flutterApiProvider) {
    return new ModelToolKitAct_MembersInjector(flutterApiProvider);
  }

  public static MembersInjector<ModelToolKitAct> createFromProvider(
      Provider<FlutterApi> flutterApiProvider) {
    // Adapts a javax.inject Provider to a Dagger provider so both provider kinds build the same
    // injector.
    return new ModelToolKitAct_MembersInjector(Providers.asDaggerProvider(flutterApiProvider));
  }

  @Override
  public void injectMembers(ModelToolKitAct instance) {
    // Fetches a FlutterApi from the provider on each injection and assigns it.
    injectFlutterApi(instance, flutterApiProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private; the annotation names the field
   * this fills.
   */
  @InjectedFieldSignature("com.ixrirel.model.model.modeling.ModelToolKitAct.flutterApi")
  public static void injectFlutterApi(ModelToolKitAct instance, FlutterApi flutterApi) {
    instance.flutterApi = flutterApi;
  }
}
