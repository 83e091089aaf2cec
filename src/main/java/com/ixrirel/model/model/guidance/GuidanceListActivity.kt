/*
 * Shows guidance items grouped under category headers in a pull-to-refresh list, and plays a
 * tapped item's video, marking that item finished when the player reports completion. loadData
 * attaches the observer before the first load, so every result, whether initial or from a refresh,
 * passes through observeGuidanceList into updateGuidanceList. A tap fetches the item's detail and
 * launches the player through resultLauncher. The returned serial number and completion flag then
 * patch just that one row. The guidanceLoading and guidanceEmpty binding flags are set only
 * through updateLoadingState.
 */
package com.ixrirel.model.model.guidance

import com.ixrirel.model.model.R
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.databinding.ModelActGuidanceListBinding
import app.util.isNotEmptyCollection
import com.pelmebex.base.base.BaseActivity
import com.pelmebex.base.bean.GuidanceListResp
import com.pelmebex.bean.RouteArgsBean
import com.pelmebex.bridge.bridge.FlutterApi
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import di.FlutterApiQualifier
import log.Logger
import javax.inject.Inject

/**
 * 指导项列表页面
 * 展示分类标题和指导视频列表
 */
@AndroidEntryPoint
class GuidanceListActivity : Hilt_GuidanceListActivity<ModelActGuidanceListBinding>() {

    companion object {
        const val TAG = "--GuidanceListActivity--"
        /**
         * These are the keys resultLauncher reads from the result intent, so the player screen
         * must return its extras under the same keys for a completion to reach this list.
         */
        const val EXTRA_GUIDANCE_SN = "guidance_sn"
        const val EXTRA_IS_COMPLETED = "is_completed"

    }

    private val viewModel by viewModels<GuidanceViewModel>()

    private val adapter = GuidanceAdapter()

    // 视频播放结果接收器
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val guidanceSn = result.data?.getStringExtra(EXTRA_GUIDANCE_SN)
            // A missing result intent and a missing extra are both treated as not completed.
            val isCompleted = result.data?.getBooleanExtra(EXTRA_IS_COMPLETED, false) ?: false
            
            Logger.e("$TAG 视频播放完成回调: guidanceSn=$guidanceSn, isCompleted=$isCompleted")
            
            // Only a completed playback with a non-empty serial number changes the list; any other
            // result leaves the rows untouched.
            if (isCompleted && !guidanceSn.isNullOrEmpty()) {
                // 如果视频播放完成，更新对应指导项的状态
                updateGuidanceCompleted(guidanceSn, true)
            }
        }
    }

    /**
     * The field stays null until Hilt injects it.
     */
    @Inject
    @FlutterApiQualifier
    @JvmField
    var flutterApi: FlutterApi? = null

    override fun setLayoutId(): Int = R.layout.model_act_guidance_list

    override fun setTopView(): View? = null

    /**
     * The observer is attached and the loading state set before loadGuidances, so the first result
     * is rendered and replaces the loading indicator.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        setupRecyclerView()
        initRefreshLayout()
        observeGuidanceList()
        updateLoadingState(loading = true)
        loadGuidances()
    }

    /**
     * 初始化 RecyclerView
     */
    private fun setupRecyclerView() {
        mDataBind.recyclerView.run {
            // 设置布局管理器
            layoutManager = LinearLayoutManager(this@GuidanceListActivity)
            // 设置适配器
            adapter = this@GuidanceListActivity.adapter
        }

        // 设置指导项点击监听器
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Header rows and rows without a guidance bean cannot be played, so taps on them are
            // ignored.
            if(item.isHeader || item.guidanceBean == null ) return@setOnItemClickListener
            Logger.e("$TAG 点击指导项: ${item.guidanceBean?.name}")
            fetchGuidanceDetail(item.guidanceBean?.sn)
        }
    }

    /**
     * 初始化下拉刷新布局
     */
    fun initRefreshLayout() {
        with(mDataBind.refreshLayout) {
            setEnableLoadMore(false)
            setEnableRefresh(true)
            // A refresh reloads without setting the loading state, so the current rows stay
            // visible until the observer replaces them.
            setOnRefreshListener {
                Logger.e("$TAG 下拉刷新")
                loadGuidances()
            }
        }
    }

    /**
     * 加载指导项列表
     * 使用 LiveData 处理数据
     */
    private fun loadGuidances() {
        viewModel.loadGuidanceList()
    }

    /**
     * 监听指导项列表数据变化
     */
    private fun observeGuidanceList() {
        viewModel.guidanceList.observe(this) { list: List<GuidanceListResp>? ->
            Logger.e("$TAG guidanceList: ${list?.size} categories")
            // The refresh spinner is stopped on every emission, including null or empty lists.
            finishRefresh()
            updateGuidanceList(list)
        }
    }

    /**
     * 更新指导项列表数据
     */
    fun updateGuidanceList(list: List<GuidanceListResp>?) {
        // For two categories with 2 and 0 guidances, the adapter gets 4 rows: header, item, item,
        // header. Only the first category has children registered, because an empty group or a
        // null id skips setCategoryChildren.
        if (list.isNotEmptyCollection()) {
            // 将分类和指导项数据转换为扁平化列表
            val items = mutableListOf<GuidanceItem>()

            list?.forEach { category ->
                // 添加分类头部
                items.add(GuidanceItem(
                    categoryId = category.id,
                    categoryName = category.categoryName,
                    level = category.categoryLevel,
                    sort = category.sort,
                    isExpanded = true
                ))

                // 添加该分类下的所有指导项
                val guidanceItems = mutableListOf<GuidanceItem>()
                category.guidances?.forEach { guidance ->
                    val guidanceItem = GuidanceItem(guidance)
                    items.add(guidanceItem)
                    guidanceItems.add(guidanceItem)
                }
                
                // 为分类设置子项数据
                if (category.id != null && guidanceItems.isNotEmpty()) {
                    // The ?: fallback is never taken, because the id was checked for null just
                    // above.
                    adapter.setCategoryChildren(category.id ?: "", guidanceItems)
                }
            }

            adapter.setNewInstance(items.toMutableList())
            updateLoadingState(finished = true)

            Logger.e("$TAG 更新列表完成，共 ${items.size} 项")
        } else {
            // 数据为 null 时仅在当前列表为空时显示空态
            if (list == null && adapter.data.isEmpty()) {
                // This branch is reached for a null list only when no rows are shown yet; a null
                // that arrives after a successful load keeps the old rows and the current flags.
                adapter.setNewInstance(mutableListOf())
                updateLoadingState()
            } else if (list != null) {
                // An empty non-null list always clears the existing rows and shows the empty
                // state.
                adapter.setNewInstance(mutableListOf())
                updateLoadingState()
            }

            Logger.e("$TAG 列表为空")
        }
    }

    /**
     * 完成刷新
     */
    fun finishRefresh() {
        mDataBind.refreshLayout.finishRefresh()
    }

    fun fetchGuidanceDetail(sn: String?) {
        showLoading()
        // The loader is hidden whatever the outcome, and only a non-null guidance opens the
        // player.
        viewModel.getGuidanceDetail(sn) { guidance, isOK ->
            hideLoading()
            guidance?.let {
                val videoUrl = guidance.videoUrl
                // 跳转到视频播放器
                val video = RouteArgsBean()
                video.videoUrl = videoUrl
                video.videoSn = guidance.sn
                video.guidanceVideo = true
                // The player is started through resultLauncher, so its completion result comes
                // back to this screen.
                TheRouter.build("/common/common_video_player_act")
                    .withParcelable("key_args_bean", video)
                    .createIntent(this)
                    .let { intent ->
                        // 启动播放页并接收结果
                        resultLauncher.launch(intent)
                    }
            }
        }
    }

    /**
     * Only the first row with a matching serial number is replaced, with a new GuidanceItem that
     * wraps a copied bean; notifyItemChanged then redraws just that position. If no row matches,
     * for example after a refresh removed the item, only a debug log is written.
     */
    fun updateGuidanceCompleted(sn: String, finished: Boolean) {
        Logger.e("$TAG 更新指导项状态: sn=$sn, isFinished=$finished")

        // 查找对应的指导项并更新其状态
        val index = adapter.data.indexOfFirst { 
            !it.isHeader && it.guidanceBean?.sn == sn 
        }

        if (index != -1) {
            val item = adapter.getItem(index)
            item.guidanceBean?.let { guidance ->
                // 更新完成状态
                val updatedGuidance = guidance.copy(isFinish = finished)
                adapter.data[index] = GuidanceItem(updatedGuidance)
                adapter.notifyItemChanged(index)
                
                Logger.e("$TAG 刷新指导项: position=$index, name=${updatedGuidance.name}")
            }
        } else {
            Logger.d("$TAG 未找到对应的指导项: sn=$sn")
        }
    }

    /**
     * The result is one of three view states. finished hides both the loader and the empty view,
     * loading shows only the loader, and no arguments shows the empty state. finished wins if both
     * flags are passed.
     */
    fun updateLoadingState(
            loading: Boolean = false,
            finished: Boolean = false) {
        if (finished) {
            mDataBind.guidanceLoading = false
            mDataBind.guidanceEmpty = false
            return
        }
        if (loading) {
            mDataBind.guidanceLoading = true
            mDataBind.guidanceEmpty = false
            return
        }
        mDataBind.guidanceLoading = false
        mDataBind.guidanceEmpty = true
    }
}
