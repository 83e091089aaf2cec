/*
 * Dagger factory for the initializer: get() and the static provideService both call the module's
 * provideService. checkNotNullFromProvides throws when that returns null. create() only wraps the
 * module it is given, and nothing is cached between calls.
 */
package providers;

import app.init.AppInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for ServiceModule.provideService; unscoped, so every get() makes a new initializer.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory implements Factory<AppInitializer> {
  public final ServiceModule module;

  public ServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public AppInitializer get() {
    return provideService(module);
  }

  public static ServiceFactory create(ServiceModule module) {
    return new ServiceFactory(module);
  }

  public static AppInitializer provideService(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideService());
  }
}
