/*
 * Dagger-generated injector that fills the activity's share tool field from a ShareApi provider.
 * The create factories accept either Dagger's or javax's Provider and adapt the latter.
 * injectMembers asks the provider for an instance on each call and hands it to the static field
 * setter.
 */
package app.device2;

import com.ixrirel.model.device.DeviceBindGuideActivity;
import com.pelmebex.base.init.ShareApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class DeviceBindGuideActivityMembersInjector implements MembersInjector<DeviceBindGuideActivity> {

  public final Provider<ShareApi> appProvider;

  public DeviceBindGuideActivityMembersInjector(Provider<ShareApi> appProvider) {
    this.appProvider = appProvider;
  }

  public static MembersInjector<DeviceBindGuideActivity> create(Provider<ShareApi> shareApiProvider) {
    return new DeviceBindGuideActivityMembersInjector(shareApiProvider);
  }

  public static MembersInjector<DeviceBindGuideActivity> create(javax.inject.Provider<ShareApi> provider) {
    return new DeviceBindGuideActivityMembersInjector(Providers.asDaggerProvider(provider));
  }

  @InjectedFieldSignature("com.ixrirel.model.device.DeviceBindGuideActivity.umengShareLinkTool")
  public static void injectUmengShareLinkTool(DeviceBindGuideActivity instance, ShareApi umengShareLinkTool) {
    instance.umengShareLinkTool = umengShareLinkTool;
  }

  @Override
  public void injectMembers(DeviceBindGuideActivity instances) {
    // get() is called once per injection; whether instances are shared depends on the provider's
    // binding scope.
    injectUmengShareLinkTool(instances,  appProvider.get());
  }
}
