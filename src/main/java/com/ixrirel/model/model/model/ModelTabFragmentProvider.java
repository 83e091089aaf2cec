package com.ixrirel.model.model.model;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.therouter.inject.ServiceProvider;

import su.k_2;

import tab.TabProvider;

@StabilityInferred(parameters = 1)
@ServiceProvider
public final class ModelTabFragmentProvider implements TabProvider {
    public static final int $stable = 0;

    @Override
    @k_2
    public Fragment getTabFragment() {
        return new ModelBaseFragment();
    }
}
