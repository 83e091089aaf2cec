/*
 * Hilt installs this module in each activity component; provideService builds an AppInitializer
 * with no dependencies, and ServiceFactory is the factory that calls it.
 */
package providers;

import androidx.annotation.NonNull;

import app.init.AppInitializer;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Activity-level module that supplies the SDK initializer the sign-in screen runs once the user
 * has accepted the privacy agreement (LoginActivity's loginInit).
 */
@Module
@InstallIn(ActivityComponent.class)
public final class ServiceModule {

  @Provides
  @NonNull
  public final AppInitializer provideService() {
    return new AppInitializer();
  }
}
