/*
 * Fragment that shows one model list (hot, latest or editable, picked by the ARG_LIST_TYPE
 * argument) in a two-column staggered grid with paging. onLazyLoad reads the type, wires the
 * adapter, shows any cached hot list, requests page 1 from ModelStoreVm and observes the matching
 * LiveData. Each emission goes to onModelsLoaded, which replaces or appends rows, advances pageNum
 * and sets the loading and empty flags on the binding. Scrolling to the end calls
 * loadModels(false) for the next page. Taps open a Flutter detail route, or post a bus event for
 * the guide card, and collect taps toggle favourites through the view model before patching the
 * row.
 */
package com.ixrirel.model.model.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import bus.EventBus
import app.model.databinding.ModelHomeModelListFragmentBinding
import app.model.decoration.GridSpaceDecoration
import prefs.SpHelper
import app.util.isFragmentAlive
import app.util.isNotEmptyCollection
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ConvertUtils
import com.ixrirel.model.model.R
import com.ixrirel.model.model.model.ModelAdapter
import com.ixrirel.model.model.model.ModelStoreVm
import com.pelmebex.base.bean.AddCollectResp
import com.pelmebex.base.bean.CommonEvent
import com.pelmebex.base.bean.ModelStoreDetailBean
import com.pelmebex.base.bean.ModelStoreReq
import com.pelmebex.base.config.AppConfigKeys
import com.pelmebex.bridge.bridge.FlutterApi
import com.pelmebex.bridge.platform.FlutterRoute
import com.pelmebex.event.data.RTEvtAecName
import com.pelmebex.event.data.RTEvtContBean
import com.pelmebex.event.data.RTEvtTypeFirstPage
import com.pelmebex.event.data.reportClickEvent
import com.pelmebex.event.data.reportContentClickEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomeModelListFragment : Hilt_HomeModelListFragment<ModelHomeModelListFragmentBinding>() {
    @Inject
    @JvmField
    var flutterApi: FlutterApi? = null

    /**
     * Assigned in onViewCreated; loadModels, observeModels and the collect handlers all
     * dereference it, so they must run after that.
     */
    lateinit var mModelStoreVm: ModelStoreVm

    private val modelListAdapter = ModelAdapter()

    /**
     * Set only by reload and consumed once by getUpdateModelCount, so the parent's update counts
     * refresh only after an explicit reload.
     */
    private var needUpdateModelCount = false

    /**
     * Reset to false with each new view, and set to true as soon as loadModels sends a request.
     */
    var mDataHasInit = false
    private var listType = TYPE_HOT
    /**
     * Page the next request asks for. A refresh resets it to 1, and it grows only when a full page
     * arrives: page 1 returns 10 items, so load-more asks for page 2.
     */
    private var pageNum = 1
    private val pageSize = 10
    /**
     * Turns false after a short page or an empty later page; load-more then ends without sending a
     * request.
     */
    private var hasMoreData = true

    override fun getCutOutView(): View? = null

    override fun setLayoutId(): Int {
        return R.layout.model_home_model_list_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDataHasInit = false
        mModelStoreVm = ViewModelProvider(this)[ModelStoreVm::class.java]
    }

    override fun onLazyLoad() {
        // A missing argument falls back to hot; any value other than TYPE_HOT or TYPE_LATEST later
        // loads the editable list.
        listType = arguments?.getInt(ARG_LIST_TYPE, TYPE_HOT) ?: TYPE_HOT
        initRecyclerView()
        initLoadMore()
        // The request goes out before observing, but LiveData hands its latest value to a newly
        // active observer, so a result that arrives early is still delivered.
        loadModels(true)
        observeModels()
    }

    private fun initRecyclerView() {
        with(mDatabind.rvModels) {
            adapter = modelListAdapter
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            addItemDecoration(
                GridSpaceDecoration.Builder()
                    .space(
                        resources.getDimensionPixelSize(R.dimen.dp_8),
                        resources.getDimensionPixelSize(R.dimen.dp_8)
                    )
                    .edge(ConvertUtils.dp2px(0f), ConvertUtils.dp2px(6f))
                    .build()
            )
        }
        modelListAdapter.setOnItemClickListener { _, _, position ->
            val model = modelListAdapter.getItem(position)
            // The nullable flag is compared with true, so a null flag counts as a normal model.
            if (model.isGuideCard == true) {
                EventBus.getDefault().channel("switch_to_course_sync_library", CommonEvent::class.java)
                    .post(CommonEvent())
                reportClickEvent(RTEvtTypeFirstPage.HomePage, RTEvtAecName.TextbookSyncedModelLibraryCard)
                return@setOnItemClickListener
            }
            reportModelClick(model)
            // A null sn is passed as an empty string.
            flutterApi?.goFlutterMain(mContext, FlutterRoute.modelDetail.path, model.sn.orEmpty())
        }
        
        modelListAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ll_collect) {
                val model = modelListAdapter.getItem(position)
                // The guide card has no favourite action.
                if (model.isGuideCard == true) return@setOnItemChildClickListener
                if (model.isFavorite == true) {
                    // 已收藏，执行取消收藏
                    mModelStoreVm.cancelCollection(AddCollectResp(model.sn))  {
                        model.isFavorite = false
                        // Null is treated as 1 and the result floored at 0: null gives 0, 3 gives
                        // 2.
                        model.totalFavoriteCount = ((model.totalFavoriteCount ?: 1) - 1).coerceAtLeast(0)
                        modelListAdapter.updateCollectState(position, model.isFavorite == true, model.totalFavoriteCount ?: 0)
                    }
                } else {
                    // 未收藏，执行添加收藏
                    mModelStoreVm.addCollection(AddCollectResp(model.sn)) {
                        model.isFavorite = true
                        // Null is treated as 0, so null gives 1.
                        model.totalFavoriteCount = (model.totalFavoriteCount ?: 0) + 1
                        modelListAdapter.updateCollectState(position, model.isFavorite == true, model.totalFavoriteCount ?: 0)
                    }
                }
            }
        }
    }


    private fun initLoadMore() {
        // Only the hot list has a cache. onModelsLoaded writes it after inserting the guide card,
        // so a cached list already starts with that card.
        if (listType == TYPE_HOT) {
            val cacheModelJson = SpHelper.getString(AppConfigKeys.KEY_CACHE_MODEL_HOT)
            // This local listType is the Gson element Type and shadows the field only inside this
            // block.
            val listType = GsonUtils.getListType(ModelStoreDetailBean::class.java)
            val cachedModels = GsonUtils.fromJson<MutableList<ModelStoreDetailBean>>(cacheModelJson, listType)
            // A parsed cache is shown at once. The network's page 1 later replaces it through
            // setNewInstance.
            if (cachedModels != null) {
                // 载入缓存数据
                modelListAdapter.setNewInstance(cachedModels)
                modelListAdapter.loadMoreModule.loadMoreComplete()
                updateLoadingState(loaded = true)
            } else {
                // 没有缓存，显示加载中
                updateLoadingState(loading = true)
            }
        } else {
            updateLoadingState(loading = true)
        }

        modelListAdapter.loadMoreModule.setOnLoadMoreListener {
            if (hasMoreData) {
                loadModels(false)
            } else {
                modelListAdapter.loadMoreModule.loadMoreEnd(false)
            }
        }
        // With auto load-more on, the listener fires as the user nears the end of the list.
        modelListAdapter.loadMoreModule.isAutoLoadMore = true

    }

    private fun onDataLoaded() {
    }


    fun onModelsLoaded(models: MutableList<ModelStoreDetailBean>?) {
        onDataLoaded()
        // Three outcomes: a non-empty list is data, null is a failed request, and an empty list
        // means nothing more to show.
        if (models.isNotEmptyCollection()) {
            modelListAdapter.loadMoreModule.isEnableLoadMore = true
            if (pageNum == 1) {
                // 第一页
                if(listType == TYPE_HOT){
                    // 在热门列表顶部插入引导卡片
                    val bean = ModelStoreDetailBean(
                        "guide_card", -1,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null,
                        true
                    )
                    models?.add(0, bean)
                    SpHelper.putString(AppConfigKeys.KEY_CACHE_MODEL_HOT, GsonUtils.toJson(models))
                }
                // For the latest list, the view model is first told the list was opened, and the
                // counts refresh in its callback; other lists refresh the counts directly.
                if (listType == TYPE_LATEST) {
                    mModelStoreVm.clickLatestModel {
                        getUpdateModelCount()
                    }
                } else {
                    getUpdateModelCount()
                }
                modelListAdapter.setNewInstance(models)
            } else {
                // 追加新数据
                modelListAdapter.addData(models!!)
            }
            // Fewer than pageSize items marks the last page: 7 items end load-more and leave
            // pageNum as it is, while 10 items move pageNum from 1 to 2.
            hasMoreData = models!!.size >= pageSize
            if (hasMoreData) {
                modelListAdapter.loadMoreModule.loadMoreComplete()
                pageNum++
            } else {
                modelListAdapter.loadMoreModule.loadMoreEnd(true)
            }
            updateLoadingState(loaded = true)
        } else if (models == null) {
            if (modelListAdapter.data.isEmpty()) {
                // 首次加载就失败了
                modelListAdapter.setNewInstance(mutableListOf())
                updateLoadingState(loaded = false)

            }
            modelListAdapter.loadMoreModule.isEnableLoadMore = true
            modelListAdapter.loadMoreModule.loadMoreFail()
        } else {
            // An empty first page shows the empty state, and an empty later page ends paging.
            if (pageNum == 1) {
                updateLoadingState(loaded = false)
                modelListAdapter.setNewInstance(mutableListOf())
            } else {
                hasMoreData = false
                modelListAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }


    fun loadModels(refresh: Boolean) {
        mDataHasInit = true
        if (refresh) pageNum = 1
        val request = ModelStoreReq().apply {
            // ModelStoreReq has its own pageNum and pageSize, so the fragment's values need the
            // qualifier; inside apply an unqualified name would assign the request's value to
            // itself.
            pageNum = this@HomeModelListFragment.pageNum
            pageSize = this@HomeModelListFragment.pageSize
        }

        // The refresh flag goes on to the view model along with the page.
        when (listType) {
            TYPE_HOT -> {
                mModelStoreVm.queryModelHot(request, refresh)
            }

            TYPE_LATEST -> {
                mModelStoreVm.queryModelLatest(request, refresh)
            }

            else -> {
                mModelStoreVm.queryModelEditable(request, refresh)
            }
        }
    }

    /**
     * Observers are removed first so that repeated calls do not stack up duplicate callbacks. Each
     * emission is copied into a new mutable list because onModelsLoaded may insert the guide card;
     * null still passes through as a failure.
     */
    fun observeModels() {
        when (listType) {
            TYPE_HOT -> {
                mModelStoreVm.mHotModelBeans.apply {
                    removeObservers(viewLifecycleOwner)
                    observe(viewLifecycleOwner) { models ->
                        onModelsLoaded(models?.toMutableList())
                    }
                }
            }

            TYPE_LATEST -> {
                mModelStoreVm.mLatestModelBeans.apply {
                    removeObservers(viewLifecycleOwner)
                    observe(viewLifecycleOwner) { models ->
                        onModelsLoaded(models?.toMutableList())
                    }
                }
            }

            else -> {
                mModelStoreVm.mEditableModelBeans.apply {
                    removeObservers(viewLifecycleOwner)
                    observe(viewLifecycleOwner) { models ->
                        onModelsLoaded(models?.toMutableList())
                    }
                }
            }
        }
    }


    fun reload() {
        // pageNum is reset before the liveness check, so even when the view is gone the next load
        // starts at page 1.
        pageNum = 1
        if (!isFragmentAlive() || mDatabind == null || view == null) return
        // This flag makes the next first-page result refresh the parent's update counts.
        needUpdateModelCount = true
        loadModels(true)
    }

    fun reportModelClick(model: ModelStoreDetailBean) {
        RTEvtContBean().apply {
            resourceType = "model"
            modelID = model.sn.toString()
            modelName = model.modelName
            modelClassification = "${model.categoryFirstId}-${model.categorySecondId}"
            modelSourcepath = model.getModelSourcepath()
            // Only "param_model" maps to "Editablemodel"; any other value, null included, becomes
            // "Model".
            modelType = if (model.modelType == "param_model") "Editablemodel" else "Model"
            exposurePage = "HomePage"
        }.also { bean ->
            reportContentClickEvent(bean)
        }
    }

    fun scrollToTop() {
        if (!isFragmentAlive() || mDatabind == null || view == null) return
        mDatabind.rvModels.scrollToPosition(0)
    }

    /**
     * Runs at most once per reload, and only when the parent fragment is a HomeFragment.
     */
    private fun getUpdateModelCount() {
        if (needUpdateModelCount) {
            needUpdateModelCount = false
            if (parentFragment is HomeFragment) {
                (parentFragment as HomeFragment).loadModelUpdateCounts(true)
            }
        }
    }


    /**
     * loaded takes priority over loading, and both false shows the empty state. Calls with loaded
     * = false therefore mean an error or no data.
     */
    private fun updateLoadingState(loading: Boolean = false, loaded: Boolean = false) {
        if (!isFragmentAlive() || mDatabind == null || view == null) return
        when {
            loaded -> {
                // 数据加载完成
                mDatabind.modelLoading = false
                mDatabind.modelEmpty = false
            }

            loading -> {
                // 正在加载
                mDatabind.modelLoading = true
                mDatabind.modelEmpty = false
            }

            else -> {
                // 无数据或加载出错
                mDatabind.modelLoading = false
                mDatabind.modelEmpty = true
            }
        }
    }


    companion object {
        const val ARG_LIST_TYPE = "list_type"
        const val TYPE_HOT = 1
        const val TYPE_LATEST = 2
        const val TYPE_EDITABLE = 3

        /**
         * Stores the list type in the arguments, which onLazyLoad reads back.
         */
        fun newInstance(listType: Int) = HomeModelListFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_LIST_TYPE, listType)
            }
        }
    }
}
