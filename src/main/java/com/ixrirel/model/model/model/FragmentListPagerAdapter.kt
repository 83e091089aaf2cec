/*
 * Serves a fixed list of fragments that the caller supplies to a view pager, one page per entry,
 * and only the page currently shown is resumed.
 */
package com.ixrirel.model.model.model

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 用于传入自定义Fragment列表的适配器
 */
class FragmentListPagerAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    
    override fun getCount(): Int = fragments.size
    
    /**
     * Returns the caller's own instance, so a position outside the list throws instead of creating
     * a page.
     */
    override fun getItem(position: Int): Fragment = fragments[position]
}
