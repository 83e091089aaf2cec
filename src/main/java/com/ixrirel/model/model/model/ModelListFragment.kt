/*
 * Shows one category's models as a paged, two-column staggered list that loads when the fragment
 * is first lazily shown and again after its view is recreated. onLazyLoad reads the Bundle that
 * newInstance writes, picks the empty-state art, wires the list and its refresh and load-more
 * handling, registers observers and then requests page one. Requests go to ModelStoreVm through
 * one of two queries, chosen by isFromCourseSync, and the matching LiveData hands each result to
 * handleModelData. handleModelData replaces or appends adapter data, advances pageNum, sets
 * hasMore and drives the loading and empty flags, so refresh must reset pageNum before it
 * requests.
 */
package com.ixrirel.model.model.model

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.ixrirel.model.model.R
import com.pelmebex.base.bean.AddCollectResp
import com.pelmebex.base.bean.CommonEvent
import com.pelmebex.base.bean.ModelStoreDetailBean
import com.pelmebex.base.bean.ModelStoreReq
import com.pelmebex.base.bean.SubjectModelReq
import com.pelmebex.bridge.banner.GioBannerV2
import com.pelmebex.bridge.bridge.FlutterApi
import com.pelmebex.bridge.platform.FlutterRoute
import com.pelmebex.event.data.RTEvtAecName
import com.pelmebex.event.data.RTEvtContBean
import com.pelmebex.event.data.RTEvtTypeFirstPage
import com.pelmebex.event.data.reportClickEvent
import com.pelmebex.event.data.reportContentClickEvent
import dagger.hilt.android.AndroidEntryPoint
import app.model.databinding.ModelListFragmentBinding
import app.model.decoration.GridSpaceDecoration
import bus.EventBus
import javax.inject.Inject
import log.Logger
import app.util.isNotEmptyCollection
import java.util.ArrayList

@AndroidEntryPoint
class ModelListFragment : Hilt_ModelListFragment<ModelListFragmentBinding>() {

    companion object {
        /**
         * Prefix for every log line this fragment writes.
         */
        const val TAG = "--ModelListFragment--"
        /**
         * These keys are written by newInstance and read back in onLazyLoad, so the two sides must
         * use the same constants.
         */
        const val ARG_CATEGORY_ID = "category_id"
        const val ARG_CATEGORY_ID_PARENT = "category_id_parent"
        const val ARG_IS_FROM_COURSE_SYNC = "is_from_course_sync"
        const val ARG_IS_FIRST_CATEGORY = "is_first_category"

        /**
         * A null categoryId or categoryIdParent is stored as null and becomes "" when onLazyLoad
         * reads it. isFirstCategory only has an effect when categoryId is empty and the fragment
         * is not in course sync mode.
         */
        fun newInstance(
            categoryId: String?,
            categoryIdParent: String?,
            isFromCourseSync: Boolean = false,
            isFirstCategory: Boolean = false
        ): ModelListFragment {
            return ModelListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CATEGORY_ID, categoryId)
                    putString(ARG_CATEGORY_ID_PARENT, categoryIdParent)
                    putBoolean(ARG_IS_FROM_COURSE_SYNC, isFromCourseSync)
                    putBoolean(ARG_IS_FIRST_CATEGORY, isFirstCategory)
                }
            }
        }
    }

    /**
     * Nullable injected field: the safe call in the item click means detail navigation is skipped
     * while it is null.
     */
    @Inject
    @JvmField
    var flutterApi: FlutterApi? = null

    /**
     * Assigned in onViewCreated, so onLazyLoad and every request path must run after the view
     * exists or this lateinit access throws.
     */
    private lateinit var mModelStoreVm: ModelStoreVm
    /**
     * Set when the view is destroyed; onRefreshLoad checks it to rerun the full setup once on the
     * next show.
     */
    private var isDestroyed = false

    /**
     * Running sum of vertical scroll deltas in pixels since the list was last at the top; it
     * decides back-to-top visibility and is reset whenever the list returns to or is replaced at
     * the top.
     */
    private var mmRvScrollY = 0
    private var courseSyncBanner: GioBannerV2? = null
    private var isBannerAdded = false
    private var isFromCourseSync = false
    private var isFirstCategory = false

    override fun setLayoutId(): Int = R.layout.model_list_fragment

    override fun getCutOutView(): View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mModelStoreVm = ViewModelProvider(this)[ModelStoreVm::class.java]
    }

    /**
     * Created with the fragment rather than the view, so its data, listeners and any header banner
     * survive a destroyed and recreated view.
     */
    private val adapter = ModelAdapter()
    var scrollListener: RecyclerView.OnScrollListener? = null
    private var categoryId = ""
    private var categoryIdParent = ""
    /**
     * Next page to request: starts at 1, is reset to 1 by a refresh and is incremented only after
     * a full page arrives.
     */
    private var pageNum = 1
    /**
     * Page size sent with each request and also the threshold for deciding whether more pages
     * exist.
     */
    private val pageSize = 10
    private var hasMore = true

    override fun onLazyLoad() {
        categoryId = arguments?.getString(ARG_CATEGORY_ID) ?: ""
        categoryIdParent = arguments?.getString(ARG_CATEGORY_ID_PARENT) ?: ""
        isFromCourseSync = arguments?.getBoolean(ARG_IS_FROM_COURSE_SYNC, false) ?: false
        isFirstCategory = arguments?.getBoolean(ARG_IS_FIRST_CATEGORY, false) ?: false
        Logger.e("$TAG onLazyLoad categoryId:$categoryId, isFromCourseSync:$isFromCourseSync, isFirstCategory:$isFirstCategory")
        
        if (isFromCourseSync) {
            mDatabind.ivEmpty.setImageResource(R.mipmap.model_ic_subject_empty_data)
            mDatabind.tvEmptyText.text = getString(R.string.model_subject_empty_data)
        } else {
            mDatabind.ivEmpty.setImageResource(R.mipmap.model_ic_empty_data)
            mDatabind.tvEmptyText.text = getString(R.string.model_empty_data)
        }
        // Setup runs before requestModels(true), so the views, listeners and observers are in
        // place before the first page arrives.
        setupRecyclerView()
        setupRefreshAndLoadMore()
        observeModels()
        requestModels(true)
    }

    override fun onRefreshLoad() {
        super.onRefreshLoad()
        Logger.e("$TAG onRefreshLoad categoryId:$categoryId")
        // 视图销毁后再次显示时重新加载数据
        if (isDestroyed) {
            // onLazyLoad re-reads the arguments and rebinds the new view's listeners and
            // observers; the flag is cleared after the rerun so the next destroy sets it again.
            onLazyLoad()
            isDestroyed = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isDestroyed = true
        // Detaches the listener from the old RecyclerView and drops it, so a rerun of
        // setupRecyclerView starts with none.
        scrollListener?.let {
            mDatabind.rvModels.removeOnScrollListener(it)
        }
        scrollListener = null
        Logger.e("$TAG onDestroyView categoryId:$categoryId")
    }

    private fun setupRecyclerView() {
        mDatabind.rvModels.apply {
            adapter = this@ModelListFragment.adapter
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // The decoration count check keeps repeated setup calls from stacking spacing
            // decorations on the same RecyclerView.
            if (itemDecorationCount < 1) {
                val space = resources.getDimensionPixelSize(R.dimen.dp_8)
                addItemDecoration(
                    GridSpaceDecoration.Builder()
                        .space(space, space)
                        .edge(ConvertUtils.dp2px(0f), ConvertUtils.dp2px(6f))
                        .build()
                )
            }
        }

        // A guide card posts a bus event and reports a click instead of opening a detail page; any
        // other item is reported and opened in the Flutter detail route with its sn, or "" when sn
        // is null.
        adapter.setOnItemClickListener { _, _, position ->
            val model = adapter.getItem(position)

            // Compared with == true because isGuideCard is nullable; null counts as a normal
            // model.
            if (model.isGuideCard == true) {
                Logger.e("$TAG 点击教材同步引导卡片")
                EventBus.getDefault().with("show_course_sync_tab", CommonEvent::class.java).post(
                    CommonEvent()
                )

                reportClickEvent(
                    RTEvtTypeFirstPage.ModelLibrary,
                    RTEvtAecName.TextbookSyncedModelLibraryCard
                )
                return@setOnItemClickListener
            }

            reportModelClick(model)
            flutterApi?.goFlutterMain(
                mContext,
                FlutterRoute.modelDetail.path, model.sn ?: ""
            )
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ll_collect) {
                val model = adapter.getItem(position)
                
                if (model.isGuideCard == true) {
                    return@setOnItemChildClickListener
                }
                
                // The data position excludes header views, so the header count is added to get the
                // adapter position. For example, with the banner header, data position 3 becomes
                // adapter position 4.
                val isFavorite = model.isFavorite == true
                val headerCount = adapter.headerLayoutCount
                val actualPosition = position + headerCount
                
                Logger.e("$TAG 点击收藏按钮, dataPosition:$position, actualPosition:$actualPosition, headerCount:$headerCount, isFavorite:$isFavorite, sn:${model.sn}")
                
                if (isFavorite) {
                    // On a successful cancel the count is decremented. A null count is treated as
                    // 1 so it becomes 0, and coerceAtLeast keeps a count of 0 from going to -1.
                    mModelStoreVm.cancelCollection(AddCollectResp(model.sn)) {
                        model.isFavorite = false
                        val currentCount = model.totalFavoriteCount ?: 1L
                        val newCount = (currentCount - 1).coerceAtLeast(0)
                        model.totalFavoriteCount = newCount
                        Logger.e("$TAG 取消收藏成功, actualPosition:$actualPosition, newCount:$newCount, thread:${Thread.currentThread().name}")
                        adapter.updateCollectState(actualPosition, model.isFavorite == true, model.totalFavoriteCount ?: 0L)
                    }
                } else {
                    mModelStoreVm.addCollection(AddCollectResp(model.sn)) {
                        model.isFavorite = true
                        // A null count is treated as 0, so the first add shows 1.
                        val currentCount = model.totalFavoriteCount ?: 0L
                        model.totalFavoriteCount = currentCount + 1
                        Logger.e("$TAG 添加收藏成功, actualPosition:$actualPosition, newCount:${model.totalFavoriteCount}, thread:${Thread.currentThread().name}")
                        adapter.updateCollectState(actualPosition, model.isFavorite == true, model.totalFavoriteCount ?: 0L)
                    }
                }
            }
        }

        // Any earlier listener is removed before a new one is built, so scroll deltas are not
        // counted twice into mmRvScrollY.
        scrollListener?.let {
            mDatabind.rvModels.removeOnScrollListener(it)
        }
        // 重置滚动位置
        mmRvScrollY = 0
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Logger.e("$TAG onScrollStateChanged newState:$newState")
                // When scrolling stops and any span shows position 0, the list is at the top, so
                // the accumulated offset is zeroed to clear drift.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as? StaggeredGridLayoutManager
                    // The array is sized to the span count (2 by default) because the staggered
                    // manager reports one first-visible position per span.
                    val firstVisibleItemPositions = IntArray(layoutManager?.spanCount ?: 2)
                    layoutManager?.findFirstVisibleItemPositions(firstVisibleItemPositions)
                    if (0 in firstVisibleItemPositions) {
                        mmRvScrollY = 0
                        mDatabind.ivBackTop.setVisibility(View.GONE)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mmRvScrollY += dy
                Logger.e("$TAG onScrolled mmRvScrollY:$mmRvScrollY dx:$dx dy:$dy")
                val screenHeight = ScreenUtils.getAppScreenHeight()
                // The button shows once the offset passes a third of the app screen height; for a
                // 2400 px screen that is beyond 800 px.
                if (mmRvScrollY > screenHeight / 3) {
                    mDatabind.ivBackTop.setVisibility(View.VISIBLE)
                } else {
                    mDatabind.ivBackTop.setVisibility(View.GONE)
                }
            }
        }
        mDatabind.rvModels.addOnScrollListener(scrollListener!!)

        mDatabind.ivBackTop.setOnClickListener {
            // Jumps to the first item without animation, then clears the offset and hides the
            // button directly.
            mDatabind.rvModels.scrollToPosition(0)
            mmRvScrollY = 0
            mDatabind.ivBackTop.setVisibility(View.GONE)
        }
    }

    private fun setupRefreshAndLoadMore() {
        // The initial state is loading. Refresh-layout load-more is off because paging is done by
        // the adapter's loadMoreModule.
        updateViewState(isLoading = true)
        mDatabind.refreshLayout.setEnableLoadMore(false)
        mDatabind.refreshLayout.setEnableRefresh(true)
        // Pull-to-refresh requests page one and hides back-to-top at once, before the new data
        // arrives.
        mDatabind.refreshLayout.setOnRefreshListener { requestModels(true)
            mmRvScrollY = 0
            mDatabind.ivBackTop.setVisibility(View.GONE)
        }

        adapter.loadMoreModule.apply {
            // With hasMore false no request is made and the footer is set to ended.
            setOnLoadMoreListener {
                if (hasMore) {
                    requestModels(false)
                } else {
                    adapter.loadMoreModule.loadMoreEnd(true)
                }
            }
            isAutoLoadMore = true
        }
    }

    /**
     * A refresh resets pageNum to 1; a load-more uses the current pageNum, which handleModelData
     * already advanced after the previous full page. In course sync mode the parent id is sent as
     * subjectType and categoryId as grade; otherwise they are sent as the first and second
     * category ids.
     */
    private fun requestModels(isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        }
        if (isFromCourseSync) {
            val subjectModelReq = SubjectModelReq(
                subjectType = categoryIdParent,
                grade = categoryId,
                pageNum = pageNum,
                pageSize = pageSize
            )
            mModelStoreVm.querySubjectModels(subjectModelReq, isRefresh)
        } else {
            val req = ModelStoreReq().apply {
                this.categoryFirstId = categoryIdParent
                this.categorySecondId = categoryId
                this.pageNum = this@ModelListFragment.pageNum
                this.pageSize = this@ModelListFragment.pageSize
            }
            mModelStoreVm.queryModelPage(req, isRefresh)
        }
    }

    private fun observeModels() {
        if (isFromCourseSync) {
            // Existing observers are removed before observing again, so rerunning onLazyLoad on
            // the same view owner cannot deliver each result twice.
            mModelStoreVm.mSubjectModelBeans.removeObservers(viewLifecycleOwner)
            // toMutableList gives handleModelData its own list, so inserting the guide card does
            // not change the list held by the LiveData.
            mModelStoreVm.mSubjectModelBeans.observe(viewLifecycleOwner, androidx.lifecycle.Observer { models ->
                handleModelData(models?.toMutableList())
            })
        } else {
            mModelStoreVm.mModelBeans.removeObservers(viewLifecycleOwner)
            mModelStoreVm.mModelBeans.observe(viewLifecycleOwner, androidx.lifecycle.Observer { models ->
                handleModelData(models?.toMutableList())
            })
        }
    }

    /**
     * There are three outcomes: a non-empty list is shown or appended, null marks load-more as
     * failed, and an empty list means no data on page one or the end of data on later pages.
     */
    private fun handleModelData(models: MutableList<ModelStoreDetailBean>?) {
        Logger.e("$TAG handleModelData models size:${models?.size}")

        // The pull-to-refresh spinner is stopped for every outcome.
        finishRefresh()

        if (isNotEmptyCollection(models)) {
            adapter.loadMoreModule.isEnableLoadMore = true
            if (pageNum == 1) {
                addBannerOnce()
                // 第一个大类且分类id为空时，在列表第一个位置添加教材同步引导卡片
                // 教材同步tab中的模型库不需要此引导
                if (isFirstCategory && categoryId.isEmpty() && !isFromCourseSync) {
                    // Click handlers recognise this card through isGuideCard; it is inserted ahead
                    // of the first real item on the first page only.
                    val guideCard = ModelStoreDetailBean(
                        "guide_card_course_sync", -1,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null,
                        true
                    )
                    models?.add(0, guideCard)
                    Logger.e("$TAG 添加教材同步引导卡片到第一个位置")
                }
                if (isFromCourseSync) {
                    // In course sync mode the list is replaced 200 ms later through the
                    // RecyclerView's queue. pageNum and hasMore below are updated immediately,
                    // before the new data appears.
                    mDatabind.rvModels.postDelayed({
                        adapter.setNewInstance(models)
                        mmRvScrollY = 0
                        mDatabind.ivBackTop.setVisibility(View.GONE)
                    }, 200)
                } else {
                    adapter.setNewInstance(models)
                    mmRvScrollY = 0
                    mDatabind.ivBackTop.setVisibility(View.GONE)
                }
            } else {
                adapter.addData(models!!)
            }
            // A full page means more may follow: 10 items keep hasMore true and move pageNum from
            // 1 to 2, while 7 items end paging.
            hasMore = models!!.size >= pageSize
            if (hasMore) {
                adapter.loadMoreModule.loadMoreComplete()
                pageNum++
            } else {
                adapter.loadMoreModule.loadMoreEnd(true)
            }
            // Passing isEmpty = true selects the branch that clears both the loading and the empty
            // flags, so the list itself is shown.
            updateViewState(isEmpty = true)
        } else {
            if (models == null) {
                // The empty state is shown only when nothing is displayed yet; data already loaded
                // stays visible while the footer shows a failed load.
                if (adapter.data.isEmpty()) {
                    adapter.setNewInstance(ArrayList())
                    updateViewState(isLoading = false)
                }
                adapter.loadMoreModule.isEnableLoadMore = true
                adapter.loadMoreModule.loadMoreFail()
            } else {
                // An empty first page shows the empty state and clears the list; an empty later
                // page ends paging.
                if (pageNum == 1) {
                    updateViewState(isLoading = false)
                    adapter.setNewInstance(ArrayList())
                } else {
                    hasMore = false
                    adapter.loadMoreModule.loadMoreEnd(true)
                }
            }
        }
    }

    private fun finishRefresh() {
        mDatabind.refreshLayout.finishRefresh()
    }

    /**
     * Builds the analytics bean for a model click. A null sn is reported as the text "null" by
     * toString, and modelType "param_model" maps to "Editablemodel" while any other value maps to
     * "Model".
     */
    private fun reportModelClick(item: ModelStoreDetailBean) {
        RTEvtContBean().apply {
            resourceType = "model"
            modelID = item.sn.toString()
            modelName = item.modelName
            modelClassification =
                "${item.categoryFirstId}-${item.categorySecondId}"
            modelSourcepath = item.getModelSourcepath()
            modelType =
                if (item.modelType == "param_model") "Editablemodel" else "Model"
            exposurePage = "HomePage"
        }.let {
            reportContentClickEvent(it)
        }
    }

    /**
     * isEmpty is checked before isLoading; with both false, as handleModelData passes them for an
     * empty result, the empty view is shown.
     */
    private fun updateViewState(isLoading: Boolean = false, isEmpty: Boolean = false) {
        when {
            isEmpty -> {
                mDatabind.modelLoading = false
                mDatabind.modelEmpty = false
            }

            isLoading -> {
                mDatabind.modelLoading = true
                mDatabind.modelEmpty = false
            }

            else -> {
                mDatabind.modelLoading = false
                mDatabind.modelEmpty = true
            }
        }
    }

    private fun addBannerOnce() {
        // The banner is added only in course sync mode and only once per fragment instance,
        // because the flag is set after the first call.
        if (!isBannerAdded && isFromCourseSync) {
            addBanner()
            isBannerAdded = true
        }
    }

    private fun addBanner() {
        try {
            // The view is inflated against rvModels with attachToRoot false, so it gets list
            // layout params and is attached only as an adapter header. That header is what makes
            // headerLayoutCount non-zero for the collect click.
            val bannerView = LayoutInflater.from(context)
                .inflate(R.layout.model_list_header_banner, mDatabind.rvModels, false)

            courseSyncBanner = bannerView.findViewById<GioBannerV2>(R.id.banner_course_sync)
            courseSyncBanner?.setBannerKey("tbx_model")

            adapter.addHeaderView(bannerView)

            Logger.e("$TAG 添加教材同步模型库Banner")
        } catch (e: Exception) {
            Logger.error("$TAG 添加Banner失败: ${e.message}")
        }
    }
}
