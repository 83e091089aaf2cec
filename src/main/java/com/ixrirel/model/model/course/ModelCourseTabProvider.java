/*
 * TheRouter service provider that supplies the model course tab, creating a new
 * ModelCourseFragment on every getTabFragment() call.
 */
package com.ixrirel.model.model.course;

import androidx.fragment.app.Fragment;

import com.therouter.inject.ServiceProvider;

import org.jetbrains.annotations.NotNull;

import tab.TabProvider;

@ServiceProvider
public final class ModelCourseTabProvider implements provider.ModelCourseTabService {
    @NotNull
    @Override
    public Fragment getTabFragment() {
        Fragment fragment = new ModelCourseFragment();
        return fragment;
    }
}
