/*
 * Supplies the personal tab: each call to getTabFragment builds a fresh PersonalFragment.
 */
package com.ixrirel.model.personal;

import androidx.fragment.app.Fragment;

import com.therouter.inject.ServiceProvider;

import tab.TabProvider;

@ServiceProvider
public final class PersonalTabProvider implements provider.PersonalTabService {
    @Override
    public Fragment getTabFragment() {
        return new PersonalFragment();
    }
}
