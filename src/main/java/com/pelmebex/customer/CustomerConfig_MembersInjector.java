/*
 * Fills the restApi field of a CustomerConfig that already exists. There are two routes:
 * injectMembers pulls a PrintApiService from the stored provider on every call, while the static
 * injectRestApi takes the service directly, which is how CustomerConfig_Factory uses it. Both
 * create overloads build a new injector, and the javax.inject one wraps its provider into a Dagger
 * provider first.
 */
package com.pelmebex.customer;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import app.print3d.api.PrintApiService;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class CustomerConfig_MembersInjector implements MembersInjector<CustomerConfig> {
  private final Provider<PrintApiService> restApiProvider;

  public CustomerConfig_MembersInjector(Provider<PrintApiService> restApiProvider) {
    this.restApiProvider = restApiProvider;
  }

  @Override
  public void injectMembers(CustomerConfig instance) {
    injectRestApi(instance, restApiProvider.get());
  }

  public static MembersInjector<CustomerConfig> create(
      javax.inject.Provider<PrintApiService> restApiProvider) {
    return new CustomerConfig_MembersInjector(Providers.asDaggerProvider(restApiProvider));
  }

  public static MembersInjector<CustomerConfig> create(
      Provider<PrintApiService> restApiProvider) {
    return new CustomerConfig_MembersInjector(restApiProvider);
  }

  @InjectedFieldSignature("com.pelmebex.customer.CustomerConfig.restApi")
  public static void injectRestApi(CustomerConfig instance, PrintApiService restApi) {
    // Plain field write with no null check, so the value is stored exactly as given. The field
    // must be reachable from this package for this to compile.
    instance.restApi = restApi;
  }
}
