/*
 * Shows a paginated course list. onLazyLoad sets up the RecyclerView and click listeners,
 * pull-to-refresh and the adapter's load-more module, then requests page 1 through CourseStoreVm
 * and starts observing mCourseBeans. Each emitted page reaches onPageDataChanged, which uses
 * pageNum to choose between replacing and appending, updates hasMore and pageNum, and switches the
 * loading and empty flags on the binding. Tapping a row or its study button opens the Flutter
 * course-detail route and reports a content click event.
 */
package com.ixrirel.model.model.course

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrirel.model.model.R
import com.pelmebex.base.bean.CourseRecord
import com.pelmebex.base.bean.ModelStoreReq
import com.pelmebex.bridge.bridge.FlutterApi
import com.pelmebex.bridge.platform.FlutterRoute
import com.pelmebex.event.data.RTEvtContBean
import com.pelmebex.event.data.reportContentClickEvent
import dagger.hilt.android.AndroidEntryPoint
import app.model.databinding.CourseListFragmentBinding
import log.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.util.isFragmentAlive
import app.util.isNotEmptyCollection
import javax.inject.Inject

@AndroidEntryPoint
class CourseListFragment : Hilt_CourseListFragment<CourseListFragmentBinding>() {

    @Inject
    @JvmField
    var flutterApi: FlutterApi? = null

    private val courseStoreVm: CourseStoreVm by viewModels()

    companion object {
        const val TAG = "--CourseListFragment--"

        fun newInstance(): CourseListFragment {
            return CourseListFragment()
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.model_course_list_fragment
    }

    override fun onLazyLoad() {
        Logger.e("$TAG onLazyLoad")
        initViews()
        setupRefreshAndLoadMore()
        // The page is requested before the observer is attached. Results arrive only through
        // mCourseBeans, because the callback passed in loadCourses is empty.
        loadCourses(true)
        observeCourseBeans()
    }

    private val adapter = CourseListAdapter()
    /**
     * This is the page the next request asks for. Only onPageDataChanged advances it, and only
     * after a full page. When it is 1, the next result replaces the list instead of appending to
     * it.
     */
    private var pageNum = 1
    private val pageSize = 10
    /**
     * This becomes false once a page returns fewer than pageSize items, or an empty page after the
     * first one. onLoadMore then stops asking for pages.
     */
    private var hasMore = true

    private fun setupRefreshAndLoadMore() {
        // The loading indicator shows until the first result arrives. Load-more on the refresh
        // layout is turned off because the adapter's load-more module handles paging.
        updateLoadingState(true, false)
        // 下拉刷新
        mDatabind.refreshLayout.setEnableLoadMore(false)
        mDatabind.refreshLayout.setEnableRefresh(true)
        mDatabind.refreshLayout.setOnRefreshListener(::onRefresh) // 设置刷新监听器

        // 上拉加载更多
        val loadMoreModule = adapter.loadMoreModule
        loadMoreModule.setOnLoadMoreListener { onLoadMore() } // 设置加载更多监听器
        loadMoreModule.isAutoLoadMore = true // 启用自动加载更多
    }

    private fun onRefresh(it: RefreshLayout) {
        Logger.e("$TAG 下拉刷新")
        loadCourses(true)
    }

    private fun onLoadMore() {
        if (hasMore) {
            loadCourses(false)
        } else {
            // 没有更多数据，停止加载
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, pos: Int) {
        val courseRecord = this.adapter.getItem(pos)
        Logger.e("$TAG 点击课程: ${courseRecord.title}")
        openCourse(courseRecord)
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        v: View,
        pos: Int
    ) {
        if (v.id == R.id.btn_study) {
            // 点击“开始学习”按钮
            val courseRecord = this.adapter.getItem(pos)
            Logger.e("$TAG 开始学习课程: ${courseRecord.title}")
            startStudy(courseRecord)
        }
    }

    /**
     * A reset only rewinds pageNum to 1. The adapter's rows stay until the result comes back. For
     * example, after two full pages pageNum is 3; a refresh sets it to 1, and the next result
     * replaces the list.
     */
    fun loadCourses(reset: Boolean = false) {
        if (reset) {
            pageNum = 1
        }
        val req = ModelStoreReq(pageNum = pageNum, pageSize = pageSize)
        courseStoreVm.queryCourseList(req) {

        }
    }

    fun observeCourseBeans() {
        courseStoreVm.mCourseBeans.observe(viewLifecycleOwner, this::onPageDataChanged)
    }

    /**
     * There are three cases: a non-empty page, null (treated as a failed load), and an empty list.
     */
    private fun onPageDataChanged(courseBeans: List<CourseRecord>?) {
        Logger.e("$TAG observePageData courseBeans:$courseBeans")
        finishRefresh()
        if (isNotEmptyCollection(courseBeans)) {
            // 有数据
            adapter.loadMoreModule.isEnableLoadMore = true
            // Example with pageSize 10: a first page of 10 replaces the list and sets pageNum to
            // 2. A second page of 4 is appended, sets hasMore to false and calls loadMoreEnd,
            // while pageNum stays 2.
            if (pageNum == 1) {
                // 重置页码时，直接替换列表
                adapter.setNewInstance(courseBeans?.toMutableList())
            } else {
                // 分页加载时，添加到现有列表
                adapter.addData(courseBeans!!)
            }

            // 更新是否还有更多数据
            hasMore = courseBeans!!.size >= pageSize

            // 加载完当前页后
            if (hasMore) {
                adapter.loadMoreModule.loadMoreComplete() // 显示加载完成状态
                pageNum++ // 页码+1，准备加载下一页
            } else {
                adapter.loadMoreModule.loadMoreEnd(true) // 显示没有更多数据
            }
            updateLoadingState(loading = false, hideAll = true)
        } else {
            // On failure, existing rows are kept. The empty state shows only when nothing has
            // loaded yet. Load-more is re-enabled so loadMoreFail can display its failed state.
            if (courseBeans == null) {
                if (adapter.data.isEmpty()) {
                    adapter.setNewInstance(ArrayList())
                    updateLoadingState(loading = false, hideAll = false)
                }
                adapter.loadMoreModule.isEnableLoadMore = true
                adapter.loadMoreModule.loadMoreFail() // 显示加载失败状态
            } else {
                // 返回了空数据
                if (pageNum == 1) {
                    // 第一页就没有数据，显示空状态
                    updateLoadingState(loading = false, hideAll = false)
                    adapter.setNewInstance(ArrayList())
                } else {
                    // 后续页没有数据
                    hasMore = false
                    adapter.loadMoreModule.loadMoreEnd(true) // 显示没有更多数据
                }
            }
        }
    }

    fun openCourse(record: CourseRecord) {
        Logger.e("$TAG 打开课程: ${record.title}")
        // A record without sn passes an empty string as the route argument.
        flutterApi?.goFlutterMain(context, FlutterRoute.courseDetail.path, record.sn ?: "")
        reportCourseClick(record)
    }

    fun reportCourseClick(record: CourseRecord) {
        val rtEvtContBean =
            RTEvtContBean()
        rtEvtContBean.courseID =
            record.id.toString() // 课程id
        rtEvtContBean.courseName = record.title // 课程名称
        // Only hasLock == true maps to "1". Both false and null map to "2".
        rtEvtContBean.unlockCourseStatus = if (record.hasLock == true) "1" else "2" // 是否已解锁
        rtEvtContBean.chargingModel =
            if (record.isFree == 1) "1" else "2" // 1-免费，2-付费
        rtEvtContBean.exposurePage = "CourseCatalogue"
        reportContentClickEvent(rtEvtContBean)
    }

    fun startStudy(record: CourseRecord) {
        Logger.e("$TAG 开始学习课程: ${record.title}")
        flutterApi?.goFlutterMain(context, FlutterRoute.courseDetail.path, record.sn ?: "")
        reportCourseClick(record)
    }

    // 切换加载中/空状态显示，hideAll 为 true 时两者都隐藏
    private fun updateLoadingState(loading: Boolean = false, hideAll: Boolean = false) {
        // hideAll takes precedence over loading. When both flags are false, the empty state is
        // shown.
        if (hideAll){
            mDatabind.courseLoading = false
            mDatabind.courseEmpty = false
            return
        }
        if (loading) {
            // 显示加载状态
            mDatabind.courseLoading = true
            mDatabind.courseEmpty = false
        } else {
            mDatabind.courseLoading = false
            mDatabind.courseEmpty = true
        }
    }

    private fun initViews() {
        Logger.e("$TAG initViews")
        // 设置 RecyclerView
        with(mDatabind.coursesView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CourseListFragment.adapter
        }

        // 设置点击事件
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    override fun getCutOutView(): View? {
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.e("$TAG onDestroyView")
    }

    fun refreshIfAttached() {
        // autoRefresh fires the onRefresh listener, which reloads page 1.
        if (isFragmentAlive() && mDatabind != null && view != null) {
            mDatabind.refreshLayout.autoRefresh()
        }
    }

    fun finishRefresh() {
        // This runs at the start of every onPageDataChanged, so the refresh spinner stops whether
        // the load succeeded, failed or came back empty.
        mDatabind.refreshLayout.finishRefresh()
    }
}
