package com.ixrirel.model.model.course;

import androidx.fragment.app.Fragment;

import com.therouter.inject.f_2;

import org.jetbrains.annotations.NotNull;

import tab.TabProvider;

/**
 * Returns a new ModelCourseFragment on each call, so callers never share a fragment.
 */
@f_2
public final class ModelCourseTabProvider implements TabProvider {
    @NotNull
    @Override
    public Fragment getTabFragment() {
        Fragment fragment = new ModelCourseFragment();
        return fragment;
    }
}
