/*
 * Each call to getTabFragment should give a fragment for one tab.
 */
package tab

import androidx.fragment.app.Fragment

/**
 * A bottom tab of the main screen as a TheRouter service: each call makes the tab's fragment.
 */
interface TabProvider {
    fun getTabFragment(): Fragment
}
