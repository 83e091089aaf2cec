/*
 * Hilt-generated entry point, installed in the activity component, through which field injection
 * into the activity is requested via inject.
 */
package app.device2;

import com.ixrirel.model.device.DeviceBindGuideActivity;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@OriginatingElement(topLevelClass = DeviceBindGuideActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DeviceBindGuideInjector {

    public void inject(DeviceBindGuideActivity v);
}
