/*
 * Sets the flutterApi field of a ModelingProgressDialog from a Provider. create takes a Dagger
 * Provider, while createFromProvider first adapts a javax.inject Provider with
 * Providers.asDaggerProvider; both then build the same injector around it. injectMembers asks the
 * provider for a value on every call and hands it to the static injectFlutterApi, which can also
 * be called directly to assign a given FlutterApi.
 */
package app.dialog2;

import com.ixrirel.model.dialog.ModelingProgressDialog;
import com.pelmebex.bridge.bridge.FlutterApi;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class ModelingProgressDialogMembersInjector implements MembersInjector<ModelingProgressDialog> {

    public final Provider<FlutterApi> flutterApiProvider;

    public ModelingProgressDialogMembersInjector(
            Provider<FlutterApi> flutterApiProvider
    ) {

        this.flutterApiProvider = flutterApiProvider;
    }

    public static MembersInjector<ModelingProgressDialog> create(
            Provider<FlutterApi> flutterApiProvider
    ) {
        return new ModelingProgressDialogMembersInjector(flutterApiProvider);
    }

    public static MembersInjector<ModelingProgressDialog> createFromProvider(
            javax.inject.Provider<FlutterApi> flutterApiProvider
    ) {
        return new ModelingProgressDialogMembersInjector(Providers.asDaggerProvider(flutterApiProvider));
    }

    @InjectedFieldSignature("com.ixrirel.model.dialog.ModelingProgressDialog.flutterApi")
    public static void injectFlutterApi(ModelingProgressDialog instance, FlutterApi flutterApi) {
        instance.flutterApi = flutterApi;
    }

    @Override
    public void injectMembers(ModelingProgressDialog instance) {

        // Calls get() once for each injected dialog; whether dialogs share one FlutterApi depends
        // on the provider.
        injectFlutterApi(instance, flutterApiProvider.get());

    }
}
