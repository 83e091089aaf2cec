/*
 * Supplies the model tab fragment through the ModelTabService interface and is registered with the
 * ServiceProvider annotation. Every getTabFragment call returns a new ModelBaseFragment.
 */
package com.ixrirel.model.model.model;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.therouter.inject.ServiceProvider;

import org.jetbrains.annotations.NotNull;

import tab.TabProvider;

@StabilityInferred(parameters = 1)
@ServiceProvider
public final class ModelTabFragmentProvider implements provider.ModelTabService {
    public static final int $stable = 0;

    @Override
    @NotNull
    public Fragment getTabFragment() {
        return new ModelBaseFragment();
    }
}
