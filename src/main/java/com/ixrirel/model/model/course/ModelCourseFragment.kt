/*
 * Builds the course screen: a web intro page, when the provider supplies one, and a course list
 * page, shown in a ViewPager and linked to a TabLayout. onLazyLoad must build the fragments and
 * adapter before initView, because initView reads the lateinit adapter and the fragment list. Tab
 * and page listeners keep the two widgets selecting the same index. A bus unlock event marks the
 * intro as seen, moves to the list page and refreshes the list fragment.
 */
package com.ixrirel.model.model.course

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import bus.EventBus
import com.google.android.material.tabs.TabLayout
import com.ixrirel.model.model.R
import com.pelmebex.base.bean.CommonEvent
import com.pelmebex.base.bean.ShareBean
import com.pelmebex.base.config.UserConfig
import com.pelmebex.beauty.Toast
import com.pelmebex.bridge.bridge.FlutterApi
import com.pelmebex.event.data.RTEvtAecName
import com.pelmebex.event.data.RTEvtTypeFirstPage
import com.pelmebex.event.data.reportClickEvent
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import app.model.databinding.CourseFragmentBinding
import di.FlutterApiQualifier
import log.Logger
import router.NavigationRouter
import app.util.setBoldStroke
import provider.WebFragmentProvider
import javax.inject.Inject

@AndroidEntryPoint
class ModelCourseFragment : Hilt_ModelCourseFragment<CourseFragmentBinding>() {

    companion object {
        private const val TAG = "--ModelCourseFragment--"
        private const val TAB_INTRO = 0
        private const val TAB_LIST = 1
    }

    override fun setLayoutId() = R.layout.model_course_fragment

    @JvmField
    @Inject
    @FlutterApiQualifier
    var flutterApi: FlutterApi? = null

    /**
     * Assigned only in initTabFragments; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCoursePagerAdapter: CoursePagerAdapter
    private val mCourseStoreVm: CourseStoreVm by viewModels()

    private var introduceUrl: String = ""

    /**
     * The adapter keeps this same list, so its order sets the page index: web page at 0 when it
     * exists, course list last.
     */
    private val fragments = mutableListOf<Fragment>()
    private val titles = listOf("课程介绍", "课程目录")

    override fun getCutOutView(): View? {
        return mDatabind.dividerView
    }

    /**
     * initTabFragments runs first as an argument, so the adapter exists before initView attaches
     * it.
     */
    override fun onLazyLoad() {
        Logger.e("$TAG onLazyLoad")
        initView(initTabFragments())
        observeUnlockEvent()
    }

    private fun initView(webProvider: WebFragmentProvider?) {
        Logger.e("$TAG initView")

        mDatabind.apply {
            // 左侧按钮 - 扫描课程码
            imageFirst.setOnClickListener { view -> onScanCourseClick(view) }
            // 右侧按钮 - 分享
            imageSecond.setOnClickListener { view -> onShareClick(view) }

            courseViewPager.apply {
                adapter = mCoursePagerAdapter
                // Keeping every page alive means switching tabs does not recreate the web page;
                // the pager adapter still resumes only the visible one.
                offscreenPageLimit = fragments.size
            }

            courseTabLayout.apply {
                // setupWithViewPager rebuilds the tabs from the adapter, so custom tab views must
                // be applied after this call.
                setupWithViewPager(courseViewPager)

                for (i in 0 until tabCount) {
                    getTabAt(i)?.setCustomView(R.layout.model_course_view_custom_tab_item)
                    val tvTitle = getTabAt(i)?.customView?.findViewById<TextView>(R.id.tv_title)
                    tvTitle?.text = titles[i]
                    // 使用描边加粗效果
                    tvTitle?.setBoldStroke()
                }

                // Tab selection sets the page, and page selection selects the tab; the loop stops
                // because reselecting the current tab only fires the empty onTabReselected.
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let {
                            Logger.e("$TAG Tab选中: ${it.position} - ${titles.getOrNull(it.position)}")
                            mDatabind.courseViewPager.currentItem = it.position
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                })
            }

            courseViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) = Unit

                override fun onPageSelected(position: Int) {
                    Logger.e("$TAG ViewPager页面选中: $position - ${titles.getOrNull(position)}")

                    val tab = mDatabind.courseTabLayout.getTabAt(position)
                    tab?.let {
                        it.select()
                    }

                    // 首个 Tab 时通知 H5 页面
                    if (position == TAB_INTRO) {
                        // Runs each time page 0 becomes selected, by swipe or tab, and passes the
                        // same TAG key given to createFrag.
                        webProvider?.destroyFrag(TAG)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) = Unit
            })

            // Only an explicit false opens the list page; because the listeners are already
            // attached, the tab follows.
            if (UserConfig.showIntroduce == false) {
                courseViewPager.currentItem = TAB_LIST
            }

            Logger.e("$TAG 视图初始化完成")
        }
    }

    /**
     * Clearing first keeps a repeated call from adding duplicate pages; a null provider yields no
     * web page and a list-only pager.
     */
    private fun initTabFragments(): WebFragmentProvider? {
        Logger.e("$TAG initTabFragments")

        fragments.clear()

        // 创建 WebFragment
        val webProvider = NavigationRouter.getService(WebFragmentProvider::class.java)
        introduceUrl = UserConfig.introduceH5Url.orEmpty()

        val webFragment = webProvider?.createFrag(introduceUrl, TAG)

        // 添加到列表
        webFragment?.let {
            fragments.add(it)
            Logger.e("$TAG WebFragment创建成功")
        }

        // 创建CourseListFragment
        val courseListFragment = CourseListFragment.newInstance()

        fragments.add(courseListFragment)
        Logger.e("$TAG CourseListFragment创建成功")

        // 创建适配器
        mCoursePagerAdapter = CoursePagerAdapter(childFragmentManager, fragments, titles)

        // Returned so initView can call destroyFrag on the same provider.
        return webProvider
    }

    /**
     * 点击扫描课程码按钮
     * 打开权限申请弹窗，用于扫码解锁课程
     */
    private fun onScanCourseClick(view: View) {
        reportClickEvent(RTEvtTypeFirstPage.CourseIntroduction, RTEvtAecName.ScanCourseCode)
        // Both flags go to the permission dialog route; the result comes back as the unlock event
        // observed below.
        TheRouter.build("/common/common_permission_request_dialog")
            .withBoolean("key_course_scan_unlock", true)
            .withBoolean("key_course_refresh_tab", true)
            .navigation(this)
    }

    /**
     * 点击分享按钮
     * 跳转到 ShowResShareDialogAct 进行课程分享
     */
    private fun onShareClick(view: View) {
        reportClickEvent(RTEvtTypeFirstPage.CourseIntroduction, RTEvtAecName.ShareCourse)
        val shareBean = ShareBean().apply {
            shareCourse = true // 分享课程
            shareCourseList = true // 分享课程目录
        }

        val route = TheRouter.build("/base/ShowResShareDialogAct")
            .withParcelable("key_share_bean", shareBean)

        route.navigation()
    }

    /**
     * 观察课程解锁事件
     */
    private fun observeUnlockEvent() {
        // Posters must use the same key and the CommonEvent type to reach onUnlockEvent.
        EventBus.getDefault()
            .with("course_unlock_event", CommonEvent::class.java)
            .observe(this) { event ->
                onUnlockEvent(event)
            }
    }

    /**
     * 处理解锁事件通知
     */
    private fun onUnlockEvent(event: CommonEvent) {
        // The event's content is ignored; persisting false makes the next build open the list page
        // through the check in initView.
        UserConfig.showIntroduce = false
        mDatabind.courseViewPager.currentItem = 1

        // The course list is looked up by type, since the web page may be absent.
        val courseListFragment = fragments.firstOrNull { it is CourseListFragment }
        if (courseListFragment is CourseListFragment) {
            courseListFragment.refreshIfAttached()
        }
    }

    /**
     * 调用解锁接口
     * @param courseCode 课程码
     */
    private fun unlockCourse(courseCode: String) {
        showLoading()
        mCourseStoreVm.unlockCourse(courseCode) { success ->
            onUnlockResult(success)
        }
    }

    /**
     * 解锁结果回调
     */
    private fun onUnlockResult(success: Boolean) {
        hideLoading()
        if (success) {
            // 解锁成功
            Toast.ToastHelper.getHelper().showText("解锁成功")
            // 跳到课程目录Tab
            UserConfig.showIntroduce = false
            mDatabind.courseViewPager.currentItem = 1
            // 刷新课程列表
            val courseListFragment = fragments.firstOrNull { it is CourseListFragment }
            if (courseListFragment is CourseListFragment) {
                courseListFragment.refreshIfAttached()
            }
        }
    }
}
