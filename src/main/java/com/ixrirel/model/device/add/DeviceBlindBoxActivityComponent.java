/*
 * Entry point in the activity component; Hilt_DeviceBlindBoxActivity casts its generated component
 * to this interface and calls inject with itself.
 */
package com.ixrirel.model.device.add;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = DeviceBlindBoxActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DeviceBlindBoxActivityComponent {
    void inject(DeviceBlindBoxActivity deviceBlindBoxActivity);
}
