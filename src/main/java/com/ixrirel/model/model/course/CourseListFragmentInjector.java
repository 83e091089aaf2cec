/*
 * Entry point in the fragment component that Hilt_CourseListFragment casts its generated component
 * to, in order to inject the fragment.
 */
package com.ixrirel.model.model.course;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CourseListFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CourseListFragmentInjector {
	void inject(CourseListFragment fragment);
}
