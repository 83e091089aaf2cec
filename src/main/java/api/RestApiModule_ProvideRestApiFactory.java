/*
 * get delegates to the static provideRestApi, which calls the module and passes the result through
 * checkNotNullFromProvides, so a null from the module fails at injection. create only wraps the
 * module in a new factory.
 */
package api;

import app.print3d.api.RestApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for RestApiModule.provideRestApi; the singleton scope is kept by the component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RestApiModule_ProvideRestApiFactory implements Factory<RestApi> {
  public final RestApiModule module;

  public RestApiModule_ProvideRestApiFactory(RestApiModule module) {
    this.module = module;
  }

  @Override
  public RestApi get() {
    return provideRestApi(module);
  }

  public static RestApiModule_ProvideRestApiFactory create(RestApiModule module) {
    return new RestApiModule_ProvideRestApiFactory(module);
  }

  public static RestApi provideRestApi(RestApiModule instance) {
    // Static so the component can call it without a factory; a null from the module makes the
    // check throw.
    return Preconditions.checkNotNullFromProvides(instance.provideRestApi());
  }
}
