/*
 * Creates one category fragment per category for a view pager. Each created fragment is cached by
 * position, so a later category list can be pushed into pages that already exist. skipFirstTab is
 * passed to every page. The first page is flagged only when skipFirstTab is false.
 */
package com.ixrirel.model.model.model

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.pelmebex.base.bean.ParentCategoryResponse

/**
 * 按分类创建 ModelCategoryFragment 的适配器。
 */
class ModelMainPagerAdapter(
    fm: FragmentManager,
    private var categories: List<ParentCategoryResponse>,
    private val skipFirstTab: Boolean = false
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * 按 position 缓存创建过的 fragment。
     */
    private val fragmentsByPosition = mutableMapOf<Int, ModelCategoryFragment>()

    // openPageIndex 非空时只刷新该页，否则刷新所有已创建的页
    fun updateCategories(newCategories: List<ParentCategoryResponse>, openPageIndex: Int? = null) {
        categories = newCategories
        if (openPageIndex != null) {
            // Refreshes only the cached page at openPageIndex, and only if that index lies inside
            // the new list. A page that has not been created yet is skipped.
            fragmentsByPosition[openPageIndex]?.takeIf { openPageIndex < newCategories.size }?.updateCategory(newCategories[openPageIndex])
            return
        }
        // Cached pages past the end of a shorter list keep their old category. For example, with
        // five cached pages and three new categories, only pages 0 to 2 are updated.
        fragmentsByPosition.forEach { (pos, f) ->
            if (pos < newCategories.size) f.updateCategory(newCategories[pos])
        }
    }

    override fun getCount(): Int = categories.size

    override fun getItem(position: Int): Fragment =
        ModelCategoryFragment.newInstance(
            categories[position],
            skipFirstTab,
            position == 0 && !skipFirstTab
        ).also { fragmentsByPosition[position] = it }
}
