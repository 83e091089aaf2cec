/*
 * Entry point installed in the activity component; Hilt_DeviceAddActivity casts its generated
 * component to this type and calls inject.
 */
package com.ixrirel.model.device.add;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = DeviceAddActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DeviceAddActivityComponent {
    void inject(DeviceAddActivity deviceAddActivity);
}
