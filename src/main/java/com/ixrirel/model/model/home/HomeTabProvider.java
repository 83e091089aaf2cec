/*
 * Supplies the home tab's fragment as a service found through TheRouter's ServiceProvider lookup;
 * each getTabFragment call builds a new HomeFragment, so two calls never share an instance.
 */
package com.ixrirel.model.model.home;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.therouter.inject.ServiceProvider;

import tab.TabProvider;

import org.jetbrains.annotations.NotNull;

@ServiceProvider
@StabilityInferred(parameters = 1)
public final class HomeTabProvider implements provider.HomeTabService {
    public static final  int STABLE = 0;

    @NotNull
    @Override
    public Fragment getTabFragment() {
        return new HomeFragment();
    }
}
