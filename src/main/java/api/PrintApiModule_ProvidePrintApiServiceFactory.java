/*
 * get delegates to the static providePrintApiService, which calls the module's method and passes
 * the result through checkNotNullFromProvides. A null from the module therefore fails at injection
 * rather than later where the service is used. create only wraps the module in a new factory.
 */
package api;

import app.print3d.api.PrintApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for PrintApiModule.providePrintApiService; the singleton scope is kept by the
 * component's DoubleCheck, this factory calls the module on every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PrintApiModule_ProvidePrintApiServiceFactory implements Factory<PrintApiService> {
  public final PrintApiModule module;

  public PrintApiModule_ProvidePrintApiServiceFactory(PrintApiModule module) {
    this.module = module;
  }

  @Override
  public PrintApiService get() {
    return providePrintApiService(module);
  }

  public static PrintApiModule_ProvidePrintApiServiceFactory create(PrintApiModule module) {
    return new PrintApiModule_ProvidePrintApiServiceFactory(module);
  }

  public static PrintApiService providePrintApiService(PrintApiModule instance) {
    // Static, so the component can call it with just a module instance; a null return makes
    // checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(instance.providePrintApiService());
  }
}
