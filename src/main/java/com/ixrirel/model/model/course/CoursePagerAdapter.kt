/*
 * Pages a fixed list of fragments with matching tab titles; only the visible page is resumed, and
 * offscreen pages are held at started.
 */
package com.ixrirel.model.model.course

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CoursePagerAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: List<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * A title list shorter than the fragment list leaves the extra pages untitled instead of
     * throwing.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return if (position < titles.size) {
            titles[position]
        } else {
            null
        }
    }
}
