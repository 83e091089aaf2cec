/*
 * Shows one parent category as a row of sub-category tabs over a ViewPager, with one
 * ModelListFragment page per tab. onLazyLoad reads the parent category and flags from the
 * arguments, then calls setupSubCategories. setupSubCategories builds an "all" tab at position 0
 * plus one tab per child, each paired with a list page. It then restores the selected position and
 * links tab clicks and page swipes both ways. currentSubIndex is the shared selection state:
 * listeners update it, onSaveInstanceState stores it, onCreate restores it, and updateCategory
 * rebuilds everything around it.
 */
package com.ixrirel.model.model.model

import android.os.Build
import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.ixrirel.model.model.R
import com.pelmebex.base.base.BaseFragWithCutOut
import com.pelmebex.base.bean.ChildrenCategoryResponse
import com.pelmebex.base.bean.ParentCategoryResponse
import com.ruffian.library.widget.RTextView
import app.model.databinding.ModelCategoryBinding
import log.Logger
import app.util.getStringRes

class ModelCategoryFragment : BaseFragWithCutOut<ModelCategoryBinding>() {

    private lateinit var categoryPagerAdapter: FragmentListPagerAdapter
    /**
     * Set from the arguments in onLazyLoad and replaced by updateCategory; when null, only the
     * "all" tab and page are built.
     */
    private var parentCategory: ParentCategoryResponse? = null
    /**
     * Entry i is the page for tab position i, so position 0 is always the "all" list.
     */
    private val fragments = mutableListOf<ModelListFragment>()

    // 是否从 CourseSync 打开（需要添加"全年级"选项）
    private var isFromCourseSync = false

    // 是否为第一个主分类
    private var isFirstCategory = false

    // 当前选中的子分类索引（使用savedInstanceState保存）
    private var currentSubIndex = 0

    companion object {
        const val KEY_PARENT_CATEGORY = "parent_category"
        const val KEY_IS_FROM_COURSE_SYNC = "is_from_course_sync"
        const val KEY_IS_FIRST_CATEGORY = "is_first_category"
        /**
         * Unlike the other keys, this one is written to the saved-state bundle, not to the
         * arguments.
         */
        const val KEY_CURRENT_SUB_INDEX = "current_sub_index"

        /**
         * 日志标签
         */
        const val LOG_TAG = "--ModelCategoryFragment--"

        /**
         * The selected sub index is not part of the arguments; it starts at 0 unless onCreate
         * restores it.
         */
        fun newInstance(parentCategory: ParentCategoryResponse, isFromCourseSync: Boolean = false, isFirstCategory: Boolean = false): ModelCategoryFragment {
            val fragment = ModelCategoryFragment()
            val args = Bundle()
            args.putParcelable(KEY_PARENT_CATEGORY, parentCategory)
            args.putBoolean(KEY_IS_FROM_COURSE_SYNC, isFromCourseSync)
            args.putBoolean(KEY_IS_FIRST_CATEGORY, isFirstCategory)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getCutOutView(): View? = null

    override fun setLayoutId(): Int = R.layout.model_category_fragment

    /**
     * 创建时恢复保存的子分类索引
     * </p>
     * @param savedInstanceState Bundle?
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 从savedInstanceState恢复状态
        savedInstanceState?.let {
            // Restored before onLazyLoad runs setupSubCategories, which reads it as the tab to
            // reselect.
            currentSubIndex = it.getInt(KEY_CURRENT_SUB_INDEX, 0)
        }
    }

    /**
     * 懒加载处理
     * - 从arguments获取传入的主分类数据
     * - 初始化子分类Tab和Fragment
     */
    override fun onLazyLoad() {//读取字段（懒加载时才需要）

        // 获取传入的主分类数据
        parentCategory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above the typed getParcelable overload is used; older versions fall
            // back to the untyped call.
            arguments?.getParcelable(KEY_PARENT_CATEGORY, ParentCategoryResponse::class.java)
        } else {
            arguments?.getParcelable<ParentCategoryResponse>(KEY_PARENT_CATEGORY)
        }
        // 获取是否从 CourseSync 打开（需要添加"全年级"选项）
        isFromCourseSync = arguments?.getBoolean(KEY_IS_FROM_COURSE_SYNC, false) ?: false
        // 获取是否为第一个主分类
        isFirstCategory = arguments?.getBoolean(KEY_IS_FIRST_CATEGORY, false) ?: false

        // 输出调试日志
        Logger.e("$LOG_TAG onLazyLoad parentCategory:${parentCategory?.categoryName}, children:${parentCategory?.children?.size}, isFromCourseSync:$isFromCourseSync, isFirstCategory:$isFirstCategory")

        setupSubCategories()
    }

    /**
     * 设置子分类Tab
     * - 添加"全部"Tab
     * - 为每个children添加Tab
     * - 绑定ViewPager和TabLayout
     * </p>
     */
    fun setupSubCategories() {
        // 先记下当前选中的子分类索引
        val savedSubIndex = currentSubIndex
        // 清空之前的Tab
        mDatabind.subTabLayout.removeAllTabs()
        // Tabs and pages are rebuilt from scratch. The index was copied before removeAllTabs
        // because, on a rebuild, the earlier tab listener is still attached, and adding the first
        // tab selects it and would set currentSubIndex to 0.
        fragments.clear()

        // This parent id is passed to every page; it is null when no parent category is present.
        val categoryId = parentCategory?.id
        val children = parentCategory?.children

        // 添加"全部"Tab
        val allTabItem = mDatabind.subTabLayout.newTab()
        // The title view's selected state is set by hand from savedSubIndex because, on the first
        // build, no tab listener is attached yet to do it.
        allTabItem.setCustomView(R.layout.model_view_custom_tab_item_second)
        // TAB标题
        val tvTabTitle = allTabItem.customView?.findViewById<RTextView>(R.id.tv_tab_title)
        tvTabTitle?.text = if(isFromCourseSync) getStringRes(R.string.model_category_all_grades) else getStringRes(R.string.model_category_all)
        // 给"全部"项也加上选中判断逻辑
        tvTabTitle?.isSelected = (savedSubIndex == 0)

        // The "all" page gets an empty child id and is the only page given isFirstCategory.
        mDatabind.subTabLayout.addTab(allTabItem)
        // "全部"的categoryId为空
        fragments.add(ModelListFragment.newInstance("", categoryId, isFromCourseSync, isFirstCategory))

        // 为每个子分类添加Tab
        children?.forEachIndexed { index, childItem ->
            // 截取标签标题，最多显示8个字符
            var tabTitle = childItem.categoryName ?: ""
            // For example, a 10-character name keeps its first 8 characters plus "...", 11
            // characters in all.
            if (tabTitle.length > 8) {
                tabTitle = tabTitle.substring(0, 8) + "..."
            }

            val tab = mDatabind.subTabLayout.newTab()
            tab.setCustomView(R.layout.model_view_custom_tab_item_second)
            // TAB标题
            val tvTabTitle = tab.customView?.findViewById<RTextView>(R.id.tv_tab_title)
            tvTabTitle?.text = tabTitle
            // 根据保存的索引设置选中状态
            tvTabTitle?.isSelected = (savedSubIndex == index + 1)

            // Child at index i becomes tab i+1, so a savedSubIndex of 2 highlights the second
            // child.
            mDatabind.subTabLayout.addTab(tab)
            // 使用子分类ID
            fragments.add(ModelListFragment.newInstance(childItem.id, categoryId, isFromCourseSync))
        }

        // 创建或更新ViewPager适配器
        categoryPagerAdapter = FragmentListPagerAdapter(
            childFragmentManager,
            fragments
        )
        // A new adapter is built on each call over the refilled fragments list.
        mDatabind.viewPager.adapter = categoryPagerAdapter

        // 恢复之前的tab选择
        if (savedSubIndex < fragments.size) {
            // The pager is set directly here because the tab/pager link listeners are only
            // attached below.
            mDatabind.viewPager.currentItem = savedSubIndex
            mDatabind.subTabLayout.getTabAt(savedSubIndex)?.select()
            Logger.e("$LOG_TAG setupSubCategories 恢复选中位置: $savedSubIndex")
        } else {
            // 确保选中的索引在有效范围内
            currentSubIndex = 0
            // For example, a saved index of 5 after the parent shrinks to 3 children gives 4
            // pages, so the selection falls back to the "all" tab.
            mDatabind.viewPager.currentItem = 0
            mDatabind.subTabLayout.getTabAt(0)?.select()
            Logger.e("$LOG_TAG setupSubCategories 索引超出范围，重置为0")
        }

        // ViewPager和TabLayout联动
        mDatabind.viewPager.clearOnPageChangeListeners()
        // Clearing first keeps repeated calls from stacking up one more listener pair per rebuild.
        mDatabind.subTabLayout.clearOnTabSelectedListeners()
        // Swiping the pager moves the tab selection, which in turn runs onTabSelected below.
        mDatabind.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mDatabind.subTabLayout))
        mDatabind.subTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            /**
             * 子分类被选中
             * - 保存当前选中索引
             * - 同步ViewPager页面
             * </p>
             * @param tab Tab
             */
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Both clicks and swipes end here, so this is where the index later stored in
                // onSaveInstanceState is kept current.
                currentSubIndex = tab.position
                mDatabind.viewPager.currentItem = tab.position
                // 手动处理 Tab 选中状态的更新逻辑
                tab.customView?.findViewById<RTextView>(R.id.tv_tab_title)?.isSelected = true
                Logger.e("$LOG_TAG onTabSelected currentSubCategoryIndex:$currentSubIndex, categoryName:${parentCategory?.categoryName}")
            }

            // Pairs with onTabSelected so only one title view stays highlighted.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                // 手动处理 Tab 选中状态的更新逻辑
                tab.customView?.findViewById<RTextView>(R.id.tv_tab_title)?.isSelected = false
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }


    /**
     * 更新分类数据
     * - 更新parentCategory数据
     * - 重新设置子分类Tab
     * </p>
     * @param newCategory ParentCategoryResponse
     */
    fun updateCategory(newCategory: ParentCategoryResponse) {
        val newCategoryName = newCategory.categoryName
        val oldChildrenSize = parentCategory?.children?.size
        val newChildrenSize = newCategory.children?.size
        Logger.e("$LOG_TAG updateCategory:$newCategoryName, oldChildren:$oldChildrenSize, newChildren:$newChildrenSize")
        parentCategory = newCategory
        // The rebuild keeps the current sub-category selected if that position still exists in the
        // new children.
        setupSubCategories()
    }

    /**
     * 保存状态
     * @param outState Bundle
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate when the fragment is recreated.
        outState.putInt(KEY_CURRENT_SUB_INDEX, currentSubIndex)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
