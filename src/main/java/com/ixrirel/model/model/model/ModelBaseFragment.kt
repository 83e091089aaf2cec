/*
 * Drives a screen with two top tabs, a model library and a course sync view, each with a row of
 * category tabs linked to a ViewPager of category pages. Model library categories are first read
 * from a JSON cache in SpHelper and then fetched with mModelStoreVm.queryModelCategory, and each
 * fresh non-empty result is written back to that cache. Course sync starts from querySubjects; the
 * first subject's grades are then queried, turned into child categories and merged into gradeList,
 * and only then are the course sync tabs built. The shared fields currentTopTabType,
 * allCategories, gradeList, gradePosition and gradesInitialized decide whether a result rebuilds
 * the UI, updates one page or only sets the empty state. Setup runs from onLazyLoad in a fixed
 * order, and onDestroyView detaches the tab and pager listeners.
 */
package com.ixrirel.model.model.model

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.postDelayed
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import bus.EventBus as LiveDataBus
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.tabs.TabLayout
import com.ixrirel.model.model.R
import com.pelmebex.base.bean.ChildrenCategoryResponse
import com.pelmebex.base.bean.CodeBookBean
import com.pelmebex.base.bean.CommonEvent
import com.pelmebex.base.bean.ParentCategoryResponse
import com.pelmebex.base.config.AppConfigKeys
import com.pelmebex.bridge.bridge.FlutterApi
import com.pelmebex.bridge.config.AppData2Set
import com.pelmebex.bridge.config.WebLinkConfig
import com.pelmebex.bridge.extension.setGone
import com.pelmebex.bridge.extension.setVisible
import com.pelmebex.bridge.platform.FlutterRoute
import com.pelmebex.event.data.RTEvtAecName
import com.pelmebex.event.data.RTEvtTypArea
import com.pelmebex.event.data.RTEvtTypeFirstPage
import com.pelmebex.event.data.reportClickEvent
import com.pelmebex.event.data.reportClickEventEx
import com.pelmebex.event.data.reportLeaveEvent
import com.pelmebex.event.data.reportViewEvent
import dagger.hilt.android.AndroidEntryPoint
import app.model.databinding.BaseFragmentBinding
import log.Logger
import prefs.SpHelper
import app.util.getColorRes
import app.util.getDimensionPixel
import app.util.isNotEmptyCollection
import app.util.isNotNullOrEmpty
import javax.inject.Inject

/**
 * @功能：模型库首页 Fragment，包含：
 * - 顶部标签切换：
 *    1. 模型库
 *    2. 课程同步（按科目 + 年级）
 * - 每个标签下的「分类横向 TabLayout + ViewPager」
 *
 */
@AndroidEntryPoint
class ModelBaseFragment : Hilt_ModelBaseFragment<BaseFragmentBinding>() {

    // region ==================== 常量 ====================

    companion object {
        /**
         * Prefix for this fragment's log lines. The two tab indices below are compared directly
         * with TabLayout positions, so they must match the order in which setupTopTabs adds the
         * top tabs.
         */
        const val LOG_TAG = "--ModelBaseFragment--"

        /** 模型库视图（主视图）的标签索引 */
        const val TAB_MODEL_LIBRARY = 0

        /** 课程同步的标签索引 */
        const val TAB_COURSE_SYNC = 1
    }

    // endregion

    // region ==================== 顶部标签状态 ====================

    /** 当前顶部标签类型（0=模型库, 1=课程同步） */
    private var currentTopTabType: Int = TAB_MODEL_LIBRARY
    // endregion

    // region ==================== 科目 相关变量 ====================

    /** 当前选中的科目索引 */
    private var subjectPosition: Int = 0

    /** 缓存的所有分类数据 */
    private var allCategories: List<ParentCategoryResponse>? = null

    /** 科目页面 Adapter */
    private var subjectPagerAdapter: ModelMainPagerAdapter? = null
    // endregion

    // region ==================== 年级 相关变量 ====================

    /** 课程同步当前选中的科目索引 */
    private var gradePosition: Int = 0

    /** 课程同步科目列表（含年级） */
    private var gradeList: List<ParentCategoryResponse>? = null

    /** 课程同步页面 Adapter */
    private var gradePagerAdapter: ModelMainPagerAdapter? = null

    /** 课程同步 UI 是否已创建 */
    private var gradesInitialized = false
    // endregion

    // region ==================== ViewModel ====================

    /** 懒加载 ViewModel */
    private val mModelStoreVm: ModelStoreVm by viewModels()
    // endregion

    // region ==================== 依赖注入/对象 ====================

    @Inject
    @JvmField
    var flutterApi: FlutterApi? = null

    // endregion

    // region ==================== 资源释放 ====================

    override fun onDestroyView() {
        // Every tab and pager listener this fragment attaches is an anonymous object that uses the
        // fragment and its binding. Clearing them here leaves none of them attached to the views
        // once the view is gone.
        super.onDestroyView()
        mDatabind.tabTop.clearOnTabSelectedListeners()
        mDatabind.tabModelLibrary.clearOnTabSelectedListeners()
        mDatabind.vpModelLibrary.clearOnPageChangeListeners()
        mDatabind.tabCourseSync.clearOnTabSelectedListeners()
        mDatabind.vpCourseSync.clearOnPageChangeListeners()
    }

    // endregion

    // region ==================== BaseFragment 生命周期 ====================
    override fun onDetach() {
        // Reports leaving the home page each time the fragment detaches, before the base class
        // handles the detach.
        reportLeaveEvent(this, RTEvtTypeFirstPage.HomePage)
        super.onDetach()
    }

    /**
     * Order of setup: the top tabs and their listener are built first. loadPageData then shows any
     * cached categories and sends the first category query. The observers registered after that
     * handle every query result, including later refreshes.
     */
    override fun onLazyLoad() {
        setupTopTabs()
        loadPageData()
        observeViewModels()
        getPrinterInfo()
        // 监听课程同步事件，收到后自动切换到课程同步Tab
        observeCourseSyncEvent()
    }

    override fun pageResume() {
        // Reported on every resume with the model library page type, whichever top tab is showing.
        reportViewEvent(RTEvtTypeFirstPage.ModelLibrary)
    }

    override fun getCutOutView(): View? = null

    override fun setLayoutId(): Int {
        return R.layout.model_base_fragment
    }
    // endregion

    // region ==================== 搜索/消息功能 ====================

    /**
     * 设置未读消息数
     * @param messageCount 消息数量
     */
    fun setMessageCount(messageCount: Int) {
        // Badge rule: above 99 the badge shows the text 99, from 1 to 99 it shows the exact
        // number, and 0 or any negative count hides it. For example, 150 shows 99 and 7 shows 7.
        when {
            messageCount > 99 -> {
                mDatabind.tvMessageCount.setVisible()
                mDatabind.tvMessageCount.text = "99"
            }

            messageCount > 0 -> {
                mDatabind.tvMessageCount.setVisible()
                mDatabind.tvMessageCount.text = messageCount.toString()
            }

            else -> {
                mDatabind.tvMessageCount.setGone()
            }
        }
    }

    /**
     * Wires the search and message buttons and subscribes to message count updates. It is called
     * once from onLazyLoad.
     */
    private fun getPrinterInfo() {
        // 搜索按钮点击
        mDatabind.btnSearch.setOnClickListener {
            reportClickEvent(RTEvtTypeFirstPage.ModelLibrary, RTEvtAecName.Search)
            // If flutterApi was not injected, the click still reports the event but opens nothing,
            // because the call is null-checked.
            flutterApi?.goFlutterMain(
                context, FlutterRoute.search.path
            )
        }


        // 通知消息按钮点击，打开消息网页
        mDatabind.btnMessage.setOnClickListener {
            AppData2Set.openWebPage(WebLinkConfig.LINK_WEB_NEWS)
        }

        // 订阅全局「个人消息数变更事件」
        LiveDataBus.getDefault().with("personal_msg_count_event", CommonEvent::class.java)
            .observe(viewLifecycleOwner) {
                // The subscription is tied to viewLifecycleOwner, so the badge is updated only
                // while the view exists, and the subscription ends with the view.
                setMessageCount(it.messageCount)
            }
    }
    // endregion

    // region ==================== 课程同步 Tab/ViewPager 初始化 ====================

    private fun setupCourseSyncTabsAndViewPager(
        categories: List<ParentCategoryResponse>?
    ) {
        // Called from the grades observer the first time grades arrive after a subjects result, so
        // the list already holds the first subject's children. A null or empty list clears the
        // tabs and leaves the previous adapter on the pager.
        Logger.e("$LOG_TAG setupCourseSyncTabsAndViewPager categories size:" + "${categories?.size}")

        // Listeners are cleared before tabs are removed and added. As a result, neither
        // removeAllTabs nor the automatic selection of the first added tab calls the listeners
        // below, which is why the first tab is styled by hand in the loop.
        mDatabind.tabCourseSync.clearOnTabSelectedListeners()
        mDatabind.vpCourseSync.clearOnPageChangeListeners()
        mDatabind.tabCourseSync.removeAllTabs()

        if (!categories.isNullOrEmpty()) {
            // 创建课程同步科目 Tab（使用自定义样式）
            categories.forEach { category ->
                val name = category.categoryName.orEmpty()
                // Names longer than 8 characters are cut to their first 8 characters plus an
                // ellipsis. A 10-character name keeps 8 characters followed by ..., an 8-character
                // name is shown unchanged, and a null name becomes an empty title.
                val categoryName = if (name.length > 8)
                    name.substring(0, 8) + "..." else name
                val tab = mDatabind.tabCourseSync.newTab()
                // Each tab uses a custom layout. The listeners look up its tv_tab_title and
                // iv_tab_indicator again by id on every selection change.
                tab.setCustomView(R.layout.model_view_under_line_tab_item)

                val tvTitle =
                    tab.customView?.findViewById<AppCompatTextView>(R.id.tv_tab_title)
                val tvIndicator = tab.customView?.findViewById<View>(R.id.iv_tab_indicator)

                tvTitle?.text = categoryName
                // tabCount is read before addTab, so it is 0 only for the first tab. TabLayout
                // selects that tab automatically when it is added to an empty layout, so it gets
                // the selected colour and bold style to match.
                if (mDatabind.tabCourseSync.tabCount == 0) {
                    tvTitle?.setTextColor(getColorRes(R.color.bd_dark_2d))
                    styleTab(tvTitle, tvIndicator, Typeface.BOLD)
                } else {
                    tvTitle?.setTextColor(getColorRes(R.color.base_dark_66))
                    styleTab(tvTitle, tvIndicator, Typeface.NORMAL)
                }
                mDatabind.tabCourseSync.addTab(tab)
            }

            // 创建课程同步 Fragment Adapter
            gradePosition = 0
            // gradePosition is set to 0 just above to match the automatically selected first tab.
            // A new adapter is created on each rebuild and kept in gradePagerAdapter, so later
            // grade results can update single pages through it.
            gradePagerAdapter = ModelMainPagerAdapter(
                childFragmentManager, categories = categories, skipFirstTab = true
            )
            mDatabind.vpCourseSync.adapter = gradePagerAdapter

            // 科目 Tab 选中监听
            mDatabind.tabCourseSync.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        val tvTitle =
                            tab?.customView?.findViewById<AppCompatTextView>(R.id.tv_tab_title)
                        val tvIndicator = tab?.customView?.findViewById<View>(R.id.iv_tab_indicator)
                        tvTitle?.setTextColor(getColorRes(R.color.bd_dark_2d))
                        styleTab(tvTitle, tvIndicator, Typeface.BOLD)
                        tab?.let {
                            // gradePosition is updated before currentItem changes. The
                            // onPageSelected callback that follows therefore sees an equal
                            // position and does not select the tab again, which keeps tab and
                            // pager from calling each other in a loop.
                            gradePosition = it.position
                            mDatabind.vpCourseSync.currentItem = it.position

                            // 切换科目时，若该科目还没有年级数据则查询
                            val grade = categories.getOrNull(it.position)
                            // Reads the categories list passed to this setup call. A subject with
                            // an id but no children triggers queryGrades, and the result returns
                            // through the mGrades observer, which merges it into gradeList. An
                            // empty or missing id skips the query.
                            val gradeId = grade?.id ?: ""
                            if (gradeId.isNotEmpty()) {
                                // 检查是否已有年级数据，如果有则不重复加载
                                if (!grade?.children.isNullOrEmpty()) {
                                    Logger.e("$LOG_TAG 科目已有年级数据，无需重新加载")
                                } else {
                                    Logger.e("$LOG_TAG 切换科目，加载年级: $gradeId")
                                    mModelStoreVm.queryGrades(gradeId)
                                }
                            }
                        }
                    }

                    // Returns the previously selected tab to the base_dark_66 colour, normal
                    // weight and hidden indicator.
                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        val tvTitle =
                            tab?.customView?.findViewById<AppCompatTextView>(R.id.tv_tab_title)
                        tvTitle?.setTextColor(getColorRes(R.color.base_dark_66))
                        val tvIndicator =
                            tab?.customView?.findViewById<View>(R.id.iv_tab_indicator)
                        styleTab(tvTitle, tvIndicator, Typeface.NORMAL)
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                }
            )

            // 课程同步页面切换监听
            mDatabind.vpCourseSync.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // A tab click sets gradePosition before moving the pager, so this branch runs
                    // for page changes that did not come from the tab, such as a swipe. Selecting
                    // the tab then runs onTabSelected, which updates gradePosition and may load
                    // grades for the new subject.
                    if (position != gradePosition) {
                        mDatabind.tabCourseSync.getTabAt(position)?.select()
                    }
                }

                override fun onPageScrollStateChanged(getTabType: Int) {}
            })
        } else {
            Logger.w("$LOG_TAG setupCourseSyncTabsAndViewPager categories is empty!")
        }
    }

    // endregion

    // region ==================== 科目 Tab/ViewPager 初始化 ====================

    /**
     * 设置科目 TabLayout 和 ViewPager
     * @param categories 所有根分类（科目）
     */
    private fun setupTabsAndViewPager(categories: List<ParentCategoryResponse>?) {
        // Rebuilds the model library category tabs and pager. It is called for cached categories,
        // for fresh results while the model library is showing, and from switchTopTab when no tabs
        // exist. It follows the same steps as the course sync setup, except that selecting a tab
        // only moves the pager and the adapter is built without the skipFirstTab argument.
        Logger.e("$LOG_TAG setupTabsAndViewPager categories size:" + "${categories?.size}")

        // Cleared first for the same reason as in the course sync setup: removing and adding tabs
        // must not reach listeners left from a previous call.
        mDatabind.tabModelLibrary.clearOnTabSelectedListeners()
        mDatabind.vpModelLibrary.clearOnPageChangeListeners()
        mDatabind.tabModelLibrary.removeAllTabs()

        if (!categories.isNullOrEmpty()) {
            // 创建科目 Tab（使用自定义样式）
            categories.forEach { category ->
                val name = category.categoryName.orEmpty()
                // The same 8-character cut as for the course sync tabs.
                val categoryName = if (name.length > 8)
                    name.substring(0, 8) + "..." else name
                val tab = mDatabind.tabModelLibrary.newTab()
                tab.setCustomView(R.layout.model_view_under_line_tab_item)

                val tvTitle =
                    tab.customView?.findViewById<AppCompatTextView>(R.id.tv_tab_title)
                val tvIndicator = tab.customView?.findViewById<View>(R.id.iv_tab_indicator)

                tvTitle?.text = categoryName
                // Only the first added tab sees a tabCount of 0 and gets the selected style. This
                // matches TabLayout's automatic selection, which the cleared listeners do not
                // report.
                if (mDatabind.tabModelLibrary.tabCount == 0) {
                    tvTitle?.setTextColor(getColorRes(R.color.bd_dark_2d))
                    styleTab(tvTitle, tvIndicator, Typeface.BOLD)
                } else {
                    tvTitle?.setTextColor(getColorRes(R.color.base_dark_66))
                    styleTab(tvTitle, tvIndicator, Typeface.NORMAL)
                }
                mDatabind.tabModelLibrary.addTab(tab)
            }

            // 创建科目 Fragment Adapter
            subjectPosition = 0
            // subjectPosition is set to 0 just above, so every rebuild returns to the first
            // category, even when the refreshed list still contains the one shown before.
            subjectPagerAdapter = ModelMainPagerAdapter(
                childFragmentManager, categories = categories
            )
            mDatabind.vpModelLibrary.adapter = subjectPagerAdapter

            // 科目 Tab 选中监听
            mDatabind.tabModelLibrary.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        val tvIndicator = tab?.customView?.findViewById<View>(R.id.iv_tab_indicator)
                        val tvTitle =
                            tab?.customView?.findViewById<AppCompatTextView>(R.id.tv_tab_title)
                        tvTitle?.setTextColor(getColorRes(R.color.bd_dark_2d))
                        styleTab(tvTitle, tvIndicator, Typeface.BOLD)
                        tab?.let {
                            // subjectPosition is written before currentItem, so onPageSelected
                            // below sees the same value and does not reselect the tab.
                            subjectPosition = it.position
                            mDatabind.vpModelLibrary.currentItem = it.position
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        val tvTitle =
                            tab?.customView?.findViewById<AppCompatTextView>(R.id.tv_tab_title)
                        tvTitle?.setTextColor(getColorRes(R.color.base_dark_66))
                        val tvIndicator =
                            tab?.customView?.findViewById<View>(R.id.iv_tab_indicator)
                        styleTab(tvTitle, tvIndicator, Typeface.NORMAL)
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                }
            )

            // 科目页面切换监听
            mDatabind.vpModelLibrary.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Page changes not started by a tab click, such as swipes, select the matching
                    // tab so the tab row follows the pager.
                    if (position != subjectPosition) {
                        mDatabind.tabModelLibrary.getTabAt(position)?.select()
                    }
                }

                override fun onPageScrollStateChanged(getTabType: Int) {}
            })
        } else {
            Logger.w("$LOG_TAG setupTabsAndViewPager categories is empty!")
        }
    }

    // endregion

    // region ==================== 分类模型转换 ====================

    /**
     * 将 CodeBookBean 转换为  ChildrenCategoryResponse
     */
    fun convertToChildCategories(
        beans: List<CodeBookBean>, parentId: String
    ): MutableList<ChildrenCategoryResponse> {
        // Sorted by sort in ascending order, with a missing sort treated as Int.MAX_VALUE, so
        // sorts 3, null, 1 give the order 1, 3, null. sortedBy keeps the input order among equal
        // keys. Beans without a code are dropped, a missing title falls back to the code, and
        // every item gets level 2 and the given parentId.
        return beans.sortedBy { it.sort ?: Int.MAX_VALUE }
            .mapNotNull { bean ->
                bean.code?.let { code ->
                    ChildrenCategoryResponse(
                        id = code, // 使用 code 作为 id
                        parentId = parentId,
                        categoryLevel = 2,
                        categoryName = bean.title ?: code
                    )
                }
            }.toMutableList()
    }

    /**
     * 将 CodeBookBean 转换为  ParentCategoryResponse
     */
    fun convertToParentCategories(
        beans: List<CodeBookBean>
    ): List<ParentCategoryResponse> {
        // Uses the same ordering, dropping and title fallback as convertToChildCategories, but at
        // level 1, with no parent and an empty children list. The grades observer later fills that
        // list per subject, and an empty list is also what makes onTabSelected query grades.
        return beans.sortedBy { it.sort ?: Int.MAX_VALUE }
            .mapNotNull { bean ->
                bean.code?.let { code ->
                    ParentCategoryResponse(
                        id = code, // 使用 code 作为 id
                        parentId = null,
                        categoryLevel = 1,
                        categoryName = bean.title ?: code,
                        children = arrayListOf()
                    )
                }
            }
    }

    // endregion

    // region ==================== 刷新模型列表 ====================
    /**
     * 刷新模型列表
     */
    fun reloadModels() {
        // Re-queries the course sync subjects. When the result is not empty, the mSubjects
        // observer resets gradeList and gradesInitialized and loads the first subject's grades, so
        // the course sync tabs are rebuilt when those grades arrive.
        mModelStoreVm.querySubjects()
    }

    // endregion

    // region ==================== 数据加载 ====================

    /**
     * 加载页面数据
     * 先显示缓存的分类，再查询最新的模型分类，并设置下拉刷新
     */
    fun loadPageData() {
        Logger.e("$LOG_TAG loadPageData currentTopTabType:$currentTopTabType")

        // === 从缓存加载分类数据 === start
        val cached =
            SpHelper.get(AppConfigKeys.KEY_CACHE_MODEL_CATEGORIES)
        // The cached JSON is the list the mCategoryBeans observer last saved. The tabs appear at
        // once with those categories while the fresh query below runs, and a non-empty fresh
        // result replaces them.
        if (isNotNullOrEmpty(cached)) {// 直接显示缓存
            val categories =
                GsonUtils.fromJson<List<ParentCategoryResponse>>(
                    cached,
                    GsonUtils.getListType(ParentCategoryResponse::class.java)
                )
            Logger.e("$LOG_TAG loadPageData 从缓存加载分类: ${categories?.size}个")
            allCategories = categories
            setupTabsAndViewPager(categories)
        } else {
            Logger.e("$LOG_TAG loadPageData 缓存为空")
        }
        // === 从缓存加载分类数据 === end
        Logger.e("$LOG_TAG loadPageData 开始查询模型分类")

        // 查询模型分类（调用 vm 相关方法）
        mModelStoreVm.queryModelCategory()
        // 刷新/加载
        mDatabind.refreshModel.setOnRefreshListener {
            // The refresh action follows the visible top tab. The model library re-queries
            // categories, and course sync re-queries subjects through reloadModels.
            if (currentTopTabType == TAB_MODEL_LIBRARY) {
                mModelStoreVm.queryModelCategory()
            } else {
                reloadModels()
            }
            // 1秒后停止刷新动画
            mDatabind.refreshModel.postDelayed(1000) {
                // The spinner stops after a fixed 1000 ms whether or not the query has returned.
                // Results still update the UI through the observers when they arrive.
                mDatabind.refreshModel.finishRefresh()
            }
        }
    }

    // endregion

    // region ==================== 样式设置辅助方法 ====================


    fun styleTab(
        tvTitle: AppCompatTextView?, tvIndicator: View?, typeface: Int
    ) {
        // Applies the given typeface. When an indicator is present, it is hidden for
        // Typeface.NORMAL and shown for any other value, and both cases set the title to the dp_16
        // size. With a null indicator only the typeface changes, and the shown callers set the
        // colour themselves before calling.
        tvTitle?.typeface = Typeface.defaultFromStyle(typeface)
        if (tvIndicator != null) {
            if (typeface == Typeface.NORMAL) {
                tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionPixel(R.dimen.dp_16).toFloat())
                tvIndicator.visibility = View.INVISIBLE
            } else {
                tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionPixel(R.dimen.dp_16).toFloat())
                tvIndicator.visibility = View.VISIBLE
            }
        }
    }


    fun styleSelectedTab(
        tvTitle: AppCompatTextView?, tvIndicator: View?, typeface: Int
    ) {
        // Used for the top tabs. The title is always bold, whatever typeface is passed. The
        // argument only chooses between the base_dark_66 colour with a hidden indicator for NORMAL
        // and the bd_dark_2d colour with a shown indicator for any other value, both at the dp_17
        // size. With a null indicator only the bold weight is applied.
        tvTitle?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // 根据是否选中设置字号、颜色和指示器
        if (tvIndicator != null) {
            if (typeface == Typeface.NORMAL) {
                tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionPixel(R.dimen.dp_17).toFloat())
                tvTitle?.setTextColor(getColorRes(R.color.base_dark_66))
                tvIndicator.visibility = View.INVISIBLE
            } else {
                tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionPixel(R.dimen.dp_17).toFloat())
                tvTitle?.setTextColor(getColorRes(R.color.bd_dark_2d))
                tvIndicator.visibility = View.VISIBLE
            }
        }
    }

    // endregion

    // region ==================== 顶部标签设置 ====================

    /**
     * 设置顶部标签栏
     * - 标签1: 模型库
     * - 标签2: 课程同步
     */
    fun setupTopTabs() {
        // Called once from onLazyLoad. The model library tab is added first and course sync
        // second, because tab positions are used directly as top tab types.
        mDatabind.tabTop.removeAllTabs()

        // 标签类型: 模型库
        val roleTab1 = mDatabind.tabTop.newTab()
        roleTab1.setCustomView(R.layout.model_view_custom_top_tab_item)
        val roleTabTitle1 = roleTab1.customView?.findViewById<AppCompatTextView>(R.id.tv_tab_title)
        val roleTabIndicator1 = roleTab1.customView?.findViewById<View>(R.id.iv_tab_indicator)
        roleTabTitle1?.text = getString(R.string.model_tab_library)
        roleTabTitle1?.setTextColor(getColorRes(R.color.bd_dark_2d))
        styleSelectedTab(roleTabTitle1, roleTabIndicator1, Typeface.BOLD)
        mDatabind.tabTop.addTab(roleTab1)

        // 标签类型: 课程同步
        val roleTab2 = mDatabind.tabTop.newTab()
        roleTab2.setCustomView(R.layout.model_view_custom_top_tab_item)
        val roleTabTitle2 = roleTab2.customView?.findViewById<AppCompatTextView>(R.id.tv_tab_title)
        val roleTabIndicator2 = roleTab2.customView?.findViewById<View>(R.id.iv_tab_indicator)
        roleTabTitle2?.text = getString(R.string.model_tab_course_sync)
        roleTabTitle2?.setTextColor(getColorRes(R.color.base_dark_66))
        styleSelectedTab(roleTabTitle2, roleTabIndicator2, Typeface.NORMAL)
        mDatabind.tabTop.addTab(roleTab2)

        // 顶部标签切换监听
        mDatabind.tabTop.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                // The listener is attached after both tabs exist, so the automatic selection of
                // the first tab does not reach it, and the starting state comes from the default
                // TAB_MODEL_LIBRARY value of currentTopTabType. The new position is stored before
                // switchTopTab runs, so observers firing later compare against the tab now
                // showing.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val tvIndicator = tab?.customView?.findViewById<View>(R.id.iv_tab_indicator)
                    val tvTitle =
                        tab?.customView?.findViewById<AppCompatTextView>(R.id.tv_tab_title)
                    tvTitle?.setTextColor(getColorRes(R.color.bd_dark_2d))
                    styleSelectedTab(tvTitle, tvIndicator, Typeface.BOLD)
                    tab?.let {
                        currentTopTabType = it.position
                        switchTopTab(it.position)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val tvIndicator = tab?.customView?.findViewById<View>(R.id.iv_tab_indicator)
                    val tvTitle =
                        tab?.customView?.findViewById<AppCompatTextView>(R.id.tv_tab_title)
                    tvTitle?.setTextColor(getColorRes(R.color.base_dark_66))
                    styleSelectedTab(tvTitle, tvIndicator, Typeface.NORMAL)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            }
        )
    }

    /**
     * 切换顶部标签页
     * - 位置0: 切换到模型库
     * - 位置1: 切换到课程同步
     */
    fun switchTopTab(getTabType: Int) {
        // Any value other than the two tab constants changes nothing.
        if (getTabType == TAB_MODEL_LIBRARY) {
            mDatabind.layoutModelLibrary.visibility = View.VISIBLE
            mDatabind.layoutCourseSync.visibility = View.GONE
            // The mCategoryBeans observer skips the UI while course sync is showing. So when
            // switching back, the model tabs are built here if none exist yet and categories are
            // known; existing tabs are kept as they are.
            if (mDatabind.tabModelLibrary.tabCount == 0 && !allCategories.isNullOrEmpty()) {
                setupTabsAndViewPager(allCategories)
            }
            mDatabind.setModelEmpty(allCategories.isNullOrEmpty())

            reportClickEventEx(RTEvtTypeFirstPage.ModelLibrary, RTEvtAecName.ModelLibraryTab, RTEvtTypArea.tab)
        } else if (getTabType == TAB_COURSE_SYNC) {
            mDatabind.layoutModelLibrary.visibility = View.GONE
            mDatabind.layoutCourseSync.visibility = View.VISIBLE
            mDatabind.setModelEmpty(gradeList.isNullOrEmpty())

            // gradeList stays null until the subjects observer receives a non-empty list, and an
            // empty result leaves it null. Each switch into course sync therefore re-queries until
            // subjects arrive; once gradeList is set, switching back shows the existing tabs
            // without a query.
            if (gradeList == null) {
                gradesInitialized = false
                reloadModels()
            }

            // Reported on every switch into this tab, including one triggered by the
            // show_course_sync_tab event.
            reportClickEventEx(RTEvtTypeFirstPage.ModelLibrary, RTEvtAecName.TextbookSyncedModelLibraryTab, RTEvtTypArea.tab)
        }
    }

    // endregion

    // region ==================== ViewModel 观察 ====================

    /**
     * 观察 ViewModel 数据变化
     * - mCategoryBeans：模型库分类
     * - mSubjects：课程同步科目
     * - mGrades：年级
     */
    fun observeViewModels() {
        // 观察模型库分类
        mModelStoreVm.mCategoryBeans.observe(viewLifecycleOwner) { categories: List<ParentCategoryResponse>? ->
            Logger.e("$LOG_TAG mCategoryBeans 观察到数据: ${categories?.size}个分类, currentTopTabType:$currentTopTabType")
            // Only a non-empty result is cached and kept; an empty or null one leaves both the
            // cache and allCategories unchanged. The JSON is saved under the key that loadPageData
            // reads, so the next load starts from this list.
            if (isNotEmptyCollection(categories)) {
                val json = GsonUtils.toJson(categories)
                SpHelper.put(AppConfigKeys.KEY_CACHE_MODEL_CATEGORIES, json)
                allCategories = categories
                Logger.e("$LOG_TAG mCategoryBeans 保存到allCategories: ${categories?.size}个")
                if (currentTopTabType == TAB_MODEL_LIBRARY) {
                    Logger.e("$LOG_TAG mCategoryBeans 当前在模型库tab，更新UI")
                    setupTabsAndViewPager(categories)
                } else {
                    Logger.e("$LOG_TAG mCategoryBeans 当前不在模型库tab，不更新UI")
                }
            }
            if (currentTopTabType == TAB_MODEL_LIBRARY) {
                // The empty state follows this latest result only while the model library is
                // showing. switchTopTab recomputes it from allCategories when the user returns.
                mDatabind.setModelEmpty(categories.isNullOrEmpty())
            }
        }

        // 课程同步科目
        mModelStoreVm.mSubjects.observe(viewLifecycleOwner) { subjects: List<CodeBookBean>? ->
            if (isNotEmptyCollection(subjects)) {
                // Subjects become level-1 categories with empty children. gradePosition and
                // gradesInitialized are reset, so the grades result that follows rebuilds the
                // course sync tabs from the first subject instead of updating the old adapter.
                val parentCategories = convertToParentCategories(subjects!!)
                gradeList = parentCategories
                gradePosition = 0
                gradesInitialized = false
                parentCategories.firstOrNull()?.id?.let { subjectId ->
                    Logger.e("$LOG_TAG 加载第一个科目的年级: $subjectId")
                    // Only the first subject's grades are queried here. The other subjects load
                    // theirs when their tab is selected.
                    mModelStoreVm.queryGrades(subjectId)
                }
            }
            if (currentTopTabType == TAB_COURSE_SYNC) {
                // An empty subjects result shows the empty state but keeps any earlier gradeList.
                mDatabind.setModelEmpty(subjects.isNullOrEmpty())
            }
        }

        // 年级
        mModelStoreVm.mGrades.observe(viewLifecycleOwner) { grades: List<CodeBookBean>? ->
            if (isNotEmptyCollection(grades) && isNotEmptyCollection(gradeList)) {
                Logger.e("$LOG_TAG 年级数据返回: ${grades!!.size}个")
                // The result is matched to its subject through mModelStoreVm.gradesSubject. An id
                // that is not found gives -1, getOrNull then returns null, and the result is
                // dropped. For example, with gradeList [A, B] and gradesSubject equal to B's id,
                // the position is 1.
                val position = gradeList?.indexOfFirst { it.id == mModelStoreVm.gradesSubject } ?: -1
                val subject = gradeList?.getOrNull(position)
                if (subject != null) {
                    val subjectId = subject.id
                    if (subjectId != null) {
                        // The grade codes become children of this subject, with the subject id as
                        // their parentId.
                        val childCategories = convertToChildCategories(grades, subjectId)
                        Logger.e("$LOG_TAG 转换后的年级数据: ${childCategories.size}个")
                        val updatedList = gradeList?.toMutableList()
                        // Grades are stored under the subject the query was made for, which may
                        // no longer be the selected one when the result arrives.
                        updatedList?.set(position, subject.copy(children = childCategories))
                        gradeList = updatedList
                        // After a subjects result, gradesInitialized is false, so the first grades
                        // result builds all course sync tabs from updatedList. Later results only
                        // pass the new list and the changed position to the existing adapter, then
                        // move the pager back to gradePosition, the subject currently selected.
                        if (!gradesInitialized) {
                            Logger.e("$LOG_TAG 第一次加载，创建UI")
                            setupCourseSyncTabsAndViewPager(updatedList ?: emptyList())
                            gradesInitialized = true
                        } else {
                            Logger.e("$LOG_TAG 更新科目($position)的年级数据")
                            gradePagerAdapter?.updateCategories(updatedList ?: emptyList(), position)
                            mDatabind.vpCourseSync.currentItem = gradePosition
                        }
                        if (currentTopTabType == TAB_COURSE_SYNC) {
                            // Grades have arrived, so the empty state is cleared while course sync
                            // is showing.
                            mDatabind.setModelEmpty(false)
                        }
                    }
                }
            }
        }

    }

    // endregion

    // region ==================== 课程同步事件处理 ====================
    /**
     * 监听课程同步事件，收到后切换到课程同步Tab
     */
    fun observeCourseSyncEvent() {
        // Tied to viewLifecycleOwner, like the message count subscription. If course sync is
        // already showing, the event changes nothing.
        LiveDataBus.getDefault().with("show_course_sync_tab", CommonEvent::class.java)
            .observe(viewLifecycleOwner) {
                // 切换到课程同步Tab
                if (currentTopTabType != TAB_COURSE_SYNC) {
                    // Selecting the tab goes through the top tab listener, which sets
                    // currentTopTabType and calls switchTopTab, so no other step is needed here.
                    mDatabind.tabTop.getTabAt(TAB_COURSE_SYNC)?.select()
                }
            }
    }

    // endregion
}
