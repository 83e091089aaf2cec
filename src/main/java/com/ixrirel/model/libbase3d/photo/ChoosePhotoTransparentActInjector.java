/*
 * Entry point that Hilt installs in the activity component, so that Hilt_ChoosePhotoTransparentAct
 * can cast its generated component to this interface and inject the activity's members.
 */
package com.ixrirel.model.libbase3d.photo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ChoosePhotoTransparentAct.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ChoosePhotoTransparentActInjector {
	void inject(ChoosePhotoTransparentAct activity);
}
