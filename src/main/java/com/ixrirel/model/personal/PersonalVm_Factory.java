/*
 * Builds PersonalVm from an Application and a PersonalRepository. get pulls one value from each
 * provider and passes both to newInstance, which calls the PersonalVm constructor, so each get
 * returns a new view model. Both create methods only store the providers; createFromProviders
 * first adapts javax.inject providers to Dagger's Provider.
 */
package com.ixrirel.model.personal;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PersonalVm_Factory implements Factory<PersonalVm> {
  public final Provider<Application> applicationProvider;

  public final Provider<PersonalRepository> repositoryProvider;

  public PersonalVm_Factory(Provider<Application> applicationProvider,
      Provider<PersonalRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PersonalVm get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static PersonalVm_Factory create(Provider<Application> applicationProvider,
      Provider<PersonalRepository> repositoryProvider) {
    return new PersonalVm_Factory(applicationProvider, repositoryProvider);
  }

  public static PersonalVm_Factory createFromProviders(
      javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<PersonalRepository> repositoryProvider) {
    return new PersonalVm_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(repositoryProvider));
  }

  /**
   * Static path for callers that already hold both dependencies; no provider is consulted.
   */
  public static PersonalVm newInstance(Application application, PersonalRepository repository) {
    return new PersonalVm(application, repository);
  }
}
