/*
 * Builds CustomerConfig objects for Dagger in two steps: it creates the object with the
 * no-argument constructor, then sets its restApi field through CustomerConfig_MembersInjector. The
 * PrintApiService for that field comes from the stored provider. The two create overloads differ
 * only in the provider type they accept, and a javax.inject provider is wrapped into a Dagger
 * provider first.
 */
package com.pelmebex.customer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.print3d.api.PrintApiService;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CustomerConfig_Factory implements Factory<CustomerConfig> {
  private final Provider<PrintApiService> restApiProvider;

  public CustomerConfig_Factory(Provider<PrintApiService> restApiProvider) {
    this.restApiProvider = restApiProvider;
  }

  @Override
  public CustomerConfig get() {
    CustomerConfig instance = newInstance();
    // restApi is assigned only after the constructor returns. The provider is queried again on
    // every get() call.
    CustomerConfig_MembersInjector.injectRestApi(instance, restApiProvider.get());
    return instance;
  }

  public static CustomerConfig_Factory create(javax.inject.Provider<PrintApiService> provider) {
    return new CustomerConfig_Factory(Providers.asDaggerProvider(provider));
  }

  public static CustomerConfig_Factory create(Provider<PrintApiService> restApiProvider) {
    return new CustomerConfig_Factory(restApiProvider);
  }

  public static CustomerConfig newInstance() {
    return new CustomerConfig();
  }
}
