/*
 * Dagger members injector that fills the flutterApi field of a DataPageDebugAct. A component
 * builds it with create, or with createFromProvider when it holds a javax.inject Provider. Then
 * each injectMembers call pulls a FlutterApi and writes it through injectFlutterApi. The field is
 * set after the activity is constructed, so it is filled only once injection has run.
 */
package datapage;

import com.pelmebex.bridge.bridge.FlutterApi;
import com.pelmebex.bridge.ui.DataPageDebugAct;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DataPageDebugAct_MembersInjector implements MembersInjector<DataPageDebugAct> {
  /**
   * Whether get() returns a new or a shared FlutterApi depends on the scope of the binding behind
   * this provider.
   */
  public final dagger.internal.Provider<FlutterApi> flutterApiProvider;

  public DataPageDebugAct_MembersInjector(
      dagger.internal.Provider<FlutterApi> flutterApiProvider) {
    this.flutterApiProvider = flutterApiProvider;
  }

  public static MembersInjector<DataPageDebugAct> create(
      dagger.internal.Provider<FlutterApi> flutterApiProvider) {
    return new DataPageDebugAct_MembersInjector(flutterApiProvider);
  }

  public static MembersInjector<DataPageDebugAct> createFromProvider(
      Provider<FlutterApi> flutterApiProvider) {
    // Adapts a javax.inject Provider to a Dagger provider so both provider kinds build the same
    // injector.
    return new DataPageDebugAct_MembersInjector(Providers.asDaggerProvider(flutterApiProvider));
  }

  @Override
  public void injectMembers(DataPageDebugAct instance) {
    // Fetches a FlutterApi from the provider on each injection and assigns it.
    injectFlutterApi(instance, flutterApiProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.bridge.ui.DataPageDebugAct.flutterApi")
  public static void injectFlutterApi(DataPageDebugAct instance, FlutterApi flutterApi) {
    instance.flutterApi = flutterApi;
  }
}
