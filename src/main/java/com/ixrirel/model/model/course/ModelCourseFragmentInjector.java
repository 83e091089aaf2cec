/*
 * Entry point in the fragment component that Hilt_ModelCourseFragment casts its generated
 * component to, in order to inject the fragment's members.
 */
package com.ixrirel.model.model.course;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ModelCourseFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ModelCourseFragmentInjector {
	void inject(ModelCourseFragment fragment);
}
