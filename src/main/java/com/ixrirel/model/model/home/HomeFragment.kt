/*
 * Builds the home screen: a collapsing header with printer status, a grid of shortcut buttons, a
 * horizontal strip of recommended model series and a three-tab pager of HomeModelListFragment
 * lists. Control starts in onLazyLoad, which wires listeners and the pager and then starts the
 * asynchronous loads; their callbacks write results into the bound views. The fragments list is
 * shared by the pager adapter, pull-to-refresh, back-to-top and tab selection, so it must be
 * filled by setupViewPager first. The newest-tab badge links bindUpdateCounts and the tab
 * listener: its text "0" means nothing new, and any other text makes a later selection of that tab
 * reload the list.
 */
package com.ixrirel.model.model.home

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import coil.load
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrirel.model.libbase3d.common.CommonVm
import com.ixrirel.model.libbase3d.util.orZero
import com.ixrirel.model.model.R
import com.ixrirel.model.model.model.ModelStoreVm
import com.ixrirel.model.model.widgets.ModelWishDialog
import com.pelmebex.base.base.BaseApplication
import com.pelmebex.base.bean.CommonEvent
import com.pelmebex.base.bean.LastFinishJobBean
import com.pelmebex.base.bean.ModelSeriesBean
import com.pelmebex.base.bean.PrinterDeviceResp
import com.pelmebex.base.bean.UpdateModelsResp
import com.pelmebex.base.config.AppConfigKeys as CacheKeys
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.dialog.CommonAskDialog
import com.pelmebex.beauty.Toast.ToastHelper
import com.pelmebex.bridge.bridge.FlutterApi
import com.pelmebex.bridge.config.AppData2Set
import com.pelmebex.bridge.config.WebLinkConfig
import com.pelmebex.bridge.extension.setThrottledClick as onClick
import com.pelmebex.bridge.extension.setGone
import com.pelmebex.bridge.extension.setVisible
import com.pelmebex.bridge.platform.FlutterRoute
import com.pelmebex.event.data.RTEvtAecName
import com.pelmebex.event.data.RTEvtTypeFirstPage
import com.pelmebex.event.data.reportClickEvent
import com.pelmebex.event.data.reportLeaveEvent
import com.pelmebex.event.data.reportViewEvent
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import stack.ActivityStack
import bus.EventBus
import app.model.databinding.HomeFragmentBinding
import app.model.databinding.ModelSeriesItemBinding
import log.Logger
import router.NavigationRouter
import prefs.SpHelper
import app.util.getColorRes
import app.util.getDimensionPixel
import app.util.getStringRes
import app.util.isFragmentAlive
import app.util.isNotNullOrEmpty
import javax.inject.Inject
import kotlin.math.abs

/**
 * Hilt injects flutterApi and the activity-scoped view models. Every view access goes through
 * mDatabind, so most methods here assume the view exists; only the background path of
 * loadModelUpdateCounts checks for that first.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<HomeFragmentBinding>() {

    /**
     * Nullable injected bridge. Every navigation call uses ?. on it, so while it is null, taps on
     * Flutter-backed entries do nothing.
     */
    @Inject
    @JvmField
    var flutterApi: FlutterApi? = null
    /**
     * Activity-scoped, so this state is shared with other fragments of the same activity rather
     * than owned by this screen.
     */
    private val commonVm: CommonVm by activityViewModels()
    private val modelStoreVm: ModelStoreVm by activityViewModels()

    /**
     * Filled only by setupViewPager, in tab order. Index 0 holds newInstance(1), index 1 holds
     * newInstance(2) and index 2 holds newInstance(3). TAB_NEWEST and TAB_EDITABLE index into this
     * list and into the pager.
     */
    private val fragments = mutableListOf<HomeModelListFragment>()
    /**
     * The order must match the pager pages: configureTab reads tabTitles[position], so a shorter
     * list would throw for the third tab.
     */
    private val tabTitles = listOf(
        getStringRes(R.string.model_hot),
        getStringRes(R.string.model_newest),
        getStringRes(R.string.model_editable)
    )
    /**
     * One lazily built dialog instance is reused by both new-learn handlers. They overwrite its
     * title, positive text and click listener before each show.
     */
    private val commonDialogDelegate: CommonAskDialog by lazy {
        CommonAskDialog().apply {
            setTitle(R.string.dlg_tip_title)
            setNegativeStringId(R.string.base_cancle)
            setPositiveStringId(R.string.base_ok)
        }
    }

    // Count badge of the "newest" tab
    private val newestTabCountWidget: AppCompatTextView?
        get() = mDatabind.tabLayout.getTabAt(1)?.customView?.findViewById<AppCompatTextView>(R.id.tv_add_count)

    override fun setLayoutId(): Int = R.layout.model_home_fragment

    /**
     * Order matters. setupViewPager creates the tab custom views that bindUpdateCounts later looks
     * up through newestTabCountWidget. The auth check in obtainVersionInfo can override the panel
     * chosen in bindClickListeners.
     */
    override fun onLazyLoad() {
        setupRefreshAndAppBar()
        bindClickListeners()
        setupViewPager()
        getPrinterInfo()
        obtainVersionInfo()
        loadModelUpdateCounts(false)
        loadModelSeries()
        observeModelStore()
    }


    /**
     * Runs on every return to the page, so the device views pick up changes to
     * UserConfig.printerDevice made elsewhere.
     */
    override fun pageResume() {
        refreshDeviceInfo()
        reportViewEvent(RTEvtTypeFirstPage.HomePage)
    }

    override fun onDetach() {
        reportLeaveEvent(this, RTEvtTypeFirstPage.HomePage)
        super.onDetach()
    }

    /**
     * Besides attaching click handlers, this picks which shortcut panel is shown. llCheck appears
     * only for a logged-in user whose aiAuth is not true; logged-out users get llNormal.
     */
    fun bindClickListeners() {
        mDatabind.apply {
            clHeader.searchView.setOnClickListener { onSearchClick() }
            clHeader.notificationView.setOnClickListener { onNotificationClick() }
            layoutNewLearn.onClick { onNewLearnClick() }
            layoutNewLearnCheck.onClick { onNewLearnCheckClick() }
            tvTextModelingNormal.setOnClickListener { onTextModelingClick() }
            tvImageModelingNormal.setOnClickListener { onImageModelingClick() }
            tvDoodleEditNormal.setOnClickListener { onDoodleEditClick() }
            tvFunStamp.setOnClickListener { onFunStampClick() }
            tvFunStampSecond.setOnClickListener { onFunStampSecondClick() }
            tvModelImport.setOnClickListener { onModelImportClick() }
            tvModelImportSecond.setOnClickListener { onModelImportSecondClick() }
            tvModelRecord.setOnClickListener { onModelRecordClick() }
            tvSignBoard.setOnClickListener { onSignBoardClick() }
            tvSignBoardSecond.setOnClickListener { onSignBoardSecondClick() }
            llModelWishNormal.setOnClickListener { onModelWishClick() }
            // This first guess uses the cached UserConfig values. applyAiAuthLayout, run from the
            // auth check callback, reapplies the choice from aiAuth alone.
            if (UserConfig.isLoggedIn() && UserConfig.aiAuth != true) {
                llCheck.setVisible()
                llNormal.setGone()
            } else {
                llCheck.setGone()
                llNormal.setVisible()
            }
        }
    }

    /**
     * Builds the three list pages and connects them to the tab strip. Tab styling is handled by
     * configureTab for the initial state and by tabSelectedListener for later changes.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupViewPager() {
        mDatabind.apply {
            // Cleared first, so a repeated call rebuilds the list instead of appending three more
            // pages.
            fragments.clear()
            fragments.add(HomeModelListFragment.newInstance(1))
            fragments.add(HomeModelListFragment.newInstance(2))
            fragments.add(HomeModelListFragment.newInstance(3))

            // The adapter returns the instances held in fragments, so calls like reload() and
            // scrollToTop() reach the pages it creates.
            vpContainer.adapter = object : FragmentStateAdapter(this@HomeFragment) {
                override fun getItemCount(): Int = fragments.size
                override fun createFragment(position: Int): HomeModelListFragment = fragments[position]
            }
            // Swiping is disabled; pages change only through tab taps, which keeps the tab
            // listener as the single path for page changes.
            vpContainer.isUserInputEnabled = false
            // A limit equal to the page count (3) keeps every list page alive once created, so
            // switching tabs does not rebuild them.
            vpContainer.offscreenPageLimit = fragments.size

            // Added before the mediator is attached, so configureTab styles the initial tabs and
            // this listener styles later selections.
            tabLayout.addOnTabSelectedListener(tabSelectedListener)
            TabLayoutMediator(tabLayout, vpContainer) { tab, position ->
                configureTab(tab, position)
            }.attach()
        }
    }

    /**
     * Wires pull-to-refresh and two scroll-driven effects on the app bar: the back-to-top button
     * and the suspended printer control view.
     */
    private fun setupRefreshAndAppBar() {
        mDatabind.apply {
            val layout = refreshLayout
            layout.setOnRefreshListener {
                onRefresh(layout)
            }
            // Single-element arrays act as mutable boxes captured by the offset listener. Their
            // values are only known after layout, inside the post below.
            val totalScrollRange = IntArray(1)
            val minimumHeight = IntArray(1)
            // Posting defers the work until after layout, so vpContainer.top has a measured value.
            // Offset events before this point are not observed at all.
            vpContainer.post {
                totalScrollRange[0] = vpContainer.top
                minimumHeight[0] = getDimensionPixel(R.dimen.dp_31)
                cvPrinterControlState.setSuspend(false)

                // verticalOffset is zero or negative. With top = 600 px and offset = -520, 600 -
                // 520 = 80 < 100 shows ivBackTop. Once the offset passes the top, the difference
                // turns negative and still shows it.
                appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                    if (totalScrollRange[0] - abs(verticalOffset) < 100) {
                        ivBackTop.setVisible()
                    } else {
                        ivBackTop.setGone()
                    }
                    // Same test against dp_31 in pixels. At density 3 that is 93 px, so an offset
                    // of -90 gives 3 < 10 and the printer control switches to its suspended form.
                    if (minimumHeight[0] - abs(verticalOffset) < 10) {
                        cvPrinterControlState.setSuspend(true)
                    } else {
                        cvPrinterControlState.setSuspend(false)
                    }
                })
            }
            ivBackTop.setOnClickListener {
                scrollToTop()
            }
        }
    }

    /**
     * Asks the store view model for the last finished print job. Only a successful reply is bound.
     */
    fun observeModelStore() {
        modelStoreVm.queryLastFinishJob { isSuccess, data ->
            bindLastFinishJob(isSuccess, data)
        }
    }

    /**
     * The satisfaction callback is attached only after a successful query, so the card's
     * satisfaction buttons reach handleSatisfaction only once data is bound.
     */
    private fun bindLastFinishJob(isSuccess: Boolean, data: LastFinishJobBean?) {
        if (isSuccess) {
            mDatabind.cvPrintTask.setLastFinishJob(data)
            mDatabind.cvPrintTask.onSatisfactionCallback = { printSn, satisfied ->
                handleSatisfaction(printSn, satisfied)
            }
        }
    }

    /**
     * Two independent asynchronous checks. An update result is rebroadcast on the event bus with
     * homePage = true, and the auth result switches the shortcut panel.
     */
    private fun obtainVersionInfo() {
        processMain {
            // The current version name is sent to the check. The callback only posts the event;
            // showing any update prompt is left to whoever observes "app_version_update_event".
            commonVm.realCheckUpdate(BaseApplication.getVersionName()) {
                val event = CommonEvent()
                event.homePage = true
                EventBus.getDefault().with("app_version_update_event", CommonEvent::class.java).postValue(event)
            }
        }
        // Re-run on every pull-to-refresh as well, so the panel follows changes in AI
        // authorization.
        commonVm.checkAIAuth { isAuth ->
            applyAiAuthLayout(isAuth)
        }
    }

     /**
      * isBg marks a call from outside the normal load, which adds two things: a liveness guard
      * before the request and a toast for refreshed models when the reply arrives.
      */
     fun loadModelUpdateCounts(isBg: Boolean = false) {
        if (isBg){
            // Only background calls are guarded, because they can arrive after the view is gone.
            // The onLazyLoad call runs while the view is known to exist.
            if (!isFragmentAlive()  || mDatabind == null || view == null) return
        }
        modelStoreVm.getUpdateModelCount { data: UpdateModelsResp? ->
            bindUpdateCounts(isBg, data)
        }
    }

    /**
     * Null data or null counts become 0 through orZero. Both counts then drive the badge and the
     * toast independently.
     */
    private fun bindUpdateCounts(isBg: Boolean, data: UpdateModelsResp?) {
            val latestCount = data?.latestModelCount.orZero()
            val refreshCount = data?.refreshModelCount.orZero()
            val currentTab = mDatabind.vpContainer.currentItem
            // The badge view is looked up from the newest tab's custom view. If the tabs are not
            // configured yet, the lookup gives null and the badge update is skipped.
            newestTabCountWidget?.also { widget ->
                if (latestCount == 0 || currentTab == TAB_NEWEST) {
                    widget.setGone()
                    widget.text = "0"
                } else {
                    widget.setVisible()
                    // Two-digit counts show as-is; only values above 99 are capped. For example, 5
                    // shows "5", 42 shows "42" and 150 shows "99+". The first and last branches
                    // produce the same text.
                    when {
                        latestCount < 10 -> widget.text = latestCount.toString()
                        latestCount > 99 -> widget.text = "99+"
                        else -> widget.text = latestCount.toString()
                    }
                }
            }
            // The toast appears only for background checks with a non-zero refresh count. Its y
            // offset is dp_194 minus the status bar height, measured from the top.
            if (refreshCount != 0 && isBg) {
                ToastHelper.getHelper().showAt(
                    getString(R.string.model_update_count, refreshCount),
                    Gravity.TOP or Gravity.CENTER_HORIZONTAL,
                    getDimensionPixel(R.dimen.dp_194) - BarUtils.getStatusBarHeight()
                )
            }
    }

    /**
     * The panel is chosen from UserConfig.aiAuth as read when this runs. True shows llNormal;
     * false or null shows llCheck.
     */
    private fun applyAiAuthLayout(isAuth: Boolean?) {
        if (UserConfig.aiAuth == true) {
            mDatabind.llNormal.setVisible()
            mDatabind.llCheck.setGone()
        } else {
            mDatabind.llNormal.setGone()
            mDatabind.llCheck.setVisible()
        }
    }

    /**
     * Cache first, then network. A cached list is drawn at once, and a successful response redraws
     * it. Because reloadData calls this on each refresh, the "more" click listener is replaced
     * each time rather than stacked.
     */
    fun loadModelSeries() {
        // A missing or empty cache skips the first draw, leaving the strip in its layout state
        // until the request answers.
        val cacheJson = SpHelper.get(CacheKeys.KEY_CACHE_MODEL_SERIES)
        if (isNotNullOrEmpty(cacheJson)) {
            val cacheData: List<ModelSeriesBean>? =
                GsonUtils.fromJson(cacheJson, GsonUtils.getListType(ModelSeriesBean::class.java))
            bindModelSeriesList(cacheData)
        }
        // The network reply arrives asynchronously. Failures are ignored, so a cached list stays
        // on screen.
        modelStoreVm.queryModelSeriesRecommend { isSuccess, series ->
            bindModelSeries(isSuccess, series)
        }
        mDatabind.ivMoreModelSeries.onClick {
            flutterApi?.goFlutterMain(
                context,
                FlutterRoute.modelSeries.path
            )
        }
    }

    /**
     * On success the series list is cached before drawing. A null list is stored as an empty JSON
     * array, so the next cached draw hides the strip.
     */
    private fun bindModelSeries(isSuccess: Boolean, series: List<ModelSeriesBean>?) {
        if (isSuccess) {
            SpHelper.put(CacheKeys.KEY_CACHE_MODEL_SERIES, GsonUtils.toJson(series ?: emptyList<ModelSeriesBean>()))
            Logger.e("--HomeFragment-- otainModelSeries 从接口获取并保存模型系列: ${series?.size}个")
            bindModelSeriesList(series)
        }
    }

    /**
     * Rebuilds the series strip from scratch. A null or empty list hides the whole section.
     * Otherwise it makes one item per series, loading the image with a grey placeholder and error
     * color.
     */
    fun bindModelSeriesList(series: List<ModelSeriesBean>?) {
        // Cleared before the empty check, so an empty result also removes items from an earlier
        // cached draw. Without it, the cache and network draws would stack duplicates.
        mDatabind.llBgSeries.removeAllViews()
        if (series.isNullOrEmpty()) {
            mDatabind.listModelSeries.setGone()
            return
        }
        mDatabind.listModelSeries.setVisible()
        series.forEach { item ->
            val bind = ModelSeriesItemBinding.inflate(layoutInflater, mDatabind.llBgSeries, false)
            bind.ivModelSerirs.load(item.img) {
                crossfade(true)
                placeholder(R.color.base_gray_e4e)
                error(R.color.base_gray_e4e)
            }
            bind.root.onClick {
                flutterApi?.goFlutterMain(
                    context,
                    FlutterRoute.modelSeriesDetail.path,
                    item.sn?: ""
                )
            }
            mDatabind.llBgSeries.addView(bind.root)
        }
    }


    /**
     * Both answers are recorded on the server. Only a satisfied answer also shows a thank-you
     * toast, when the app-store config key is present, or routes to the rating dialog when it is
     * absent.
     */
    fun handleSatisfaction(printSn: String, satisfied: Boolean) {
        if (satisfied) {
            // 满意 -> 提示或弹出应用商店评分 -> 记录
            if (SpHelper.contains("key_app_store_config")) {
                ToastHelper.getHelper().show(getStringRes(R.string.model_feedback_satisfied_toast))
            } else {
                TheRouter.build("/common/common_app_store_score_dialog").navigation(ActivityStack.getCurrActivity())
            }
            submitSatisfaction(printSn, true)
        } else {
            // 不满意 -> 仅记录
            submitSatisfaction(printSn, false)
        }
    }

    /**
     * Only success is logged; a failed recording is silent and is not retried.
     */
    fun submitSatisfaction(printSn: String, satisfied: Boolean) {
        modelStoreVm.recordPrintQualitySatisfied(printSn, satisfied) { isSuccess ->
            if (isSuccess) Logger.e("--HomeFragment-- 满意度记录成功: printSn=$printSn, satisfied=$satisfied")
        }
    }

    /**
     * All three device views read the same UserConfig.printerDevice value, so they show one
     * consistent device at the time of the call.
     */
    fun refreshDeviceInfo() {
        mDatabind.clHeader.setDeviceInfo(UserConfig.printerDevice)
        mDatabind.cvDeviceState.setDeviceInfo(UserConfig.printerDevice)
        mDatabind.cvPrinterControlState.setDeviceInfo(UserConfig.printerDevice)
    }

    /**
     * Draws device info once, then keeps it current through the event bus. The three subscriptions
     * are tied to viewLifecycleOwner, so their callbacks stop when the view is destroyed.
     */
    private fun getPrinterInfo() {
        refreshDeviceInfo()
        EventBus.getDefault().with("device_info_event", CommonEvent::class.java)
            .observe(viewLifecycleOwner) { event -> onDeviceInfoEvent(event) }
        EventBus.getDefault().with("personal_msg_count_event", CommonEvent::class.java)
            .observe(viewLifecycleOwner) { event -> onPersonalMsgCountEvent(event) }
        loadNewLearnIcons()
        EventBus.getDefault().with("personal_guidance_status_event", CommonEvent::class.java)
            .observe(viewLifecycleOwner) { event -> onGuidanceStatusEvent(event) }
        mDatabind.cvPrinterControlState.setOnPrintItemClick { device -> onPrintItemClick(device) }
    }

    /**
     * Styles the selected tab bold with a visible indicator and the unselected one normal with a
     * hidden indicator. Both title views of a tab are styled each time.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val tvTitle = tab?.customView?.findViewById<AppCompatTextView>(R.id.tv_tab_title)
            val ivIndicator = tab?.customView?.findViewById<AppCompatImageView>(com.ixrirel.model.model.R.id.iv_tab_indicator)
            val tvCountTitle = tab?.customView?.findViewById<AppCompatTextView>(com.ixrirel.model.model.R.id.tv_tab_count_title)
            tvTitle?.setTextColor(getColorRes(com.ixrirel.model.model.R.color.bd_dark_2d))
            updateTabStyle(tvTitle, ivIndicator, Typeface.BOLD)
            tvCountTitle?.setTextColor(getColorRes(com.ixrirel.model.model.R.color.bd_dark_2d))
            updateTabStyle(tvCountTitle, ivIndicator, Typeface.BOLD)
            val vp = mDatabind.vpContainer
            // The branch is chosen from the pager's current item, not from the tab argument.
            if (vp.currentItem == TAB_NEWEST) {
                val countWidget = newestTabCountWidget
                // bindUpdateCounts writes "0" when there is nothing new, so any other badge text
                // means new models exist and the newest list is reloaded. The badge is then hidden
                // either way.
                if (countWidget?.text.toString() != "0") {
                    fragments.getOrNull(TAB_NEWEST)?.reload()
                }
                countWidget?.setGone()
            } else if (vp.currentItem == TAB_EDITABLE) {
                tvTitle?.setGone()
                tvCountTitle?.setVisible()
            }
        }

        // Mirrors onTabSelected for colors and styles but leaves view visibility as it is.
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val tvTitle = tab?.customView?.findViewById<AppCompatTextView>(R.id.tv_tab_title)
            val tvCountTitle = tab?.customView?.findViewById<AppCompatTextView>(com.ixrirel.model.model.R.id.tv_tab_count_title)
            tvTitle?.setTextColor(getColorRes(com.ixrirel.model.model.R.color.base_dark_66))
            tvCountTitle?.setTextColor(getColorRes(com.ixrirel.model.model.R.color.base_dark_66))
            val ivIndicator = tab?.customView?.findViewById<AppCompatImageView>(com.ixrirel.model.model.R.id.iv_tab_indicator)
            updateTabStyle(tvTitle, ivIndicator, Typeface.NORMAL)
            updateTabStyle(tvCountTitle, ivIndicator, Typeface.NORMAL)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

    }

    /**
     * Inflates the shared tab layout and puts the same title into both title views. Only
     * tv_tab_title gets the initial style, chosen by comparing the position with the pager's
     * current page.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.model_home_view_custom_tab_item)
        val tvTitle = tab.customView?.findViewById<AppCompatTextView>(R.id.tv_tab_title)
        val countTitle = tab.customView?.findViewById<TextView>(R.id.tv_tab_count_title)
        val ivIndicator =
            tab.customView?.findViewById<AppCompatImageView>(com.ixrirel.model.model.R.id.iv_tab_indicator)
        tvTitle?.text = tabTitles[position]
        countTitle?.text = tabTitles[position]
        // At attach time the current item is usually 0, so the first tab starts bold and the
        // others normal.
        if (position == mDatabind.vpContainer.currentItem) {
            updateTabStyle(tvTitle, ivIndicator, Typeface.BOLD)
        } else {
            updateTabStyle(tvTitle, ivIndicator, Typeface.NORMAL)
        }
    }

    /**
     * The typeface is always set. Text size and indicator change only when an indicator view
     * exists, and any style other than NORMAL counts as selected: 17 dp text with a visible
     * indicator. NORMAL gives 15 dp text.
     */
    fun updateTabStyle(
        tvTitle: AppCompatTextView?,
        ivIndicator: AppCompatImageView?,
        style: Int
    ) {
        tvTitle?.typeface = Typeface.defaultFromStyle(style)
        if (ivIndicator != null) {
            if (style != Typeface.NORMAL) {
                tvTitle?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getDimensionPixel(R.dimen.dp_17).toFloat()
                )
                ivIndicator.visibility = View.VISIBLE
            } else {
                tvTitle?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getDimensionPixel(R.dimen.dp_15).toFloat()
                )
                // INVISIBLE rather than GONE keeps the indicator's space, so the tab does not
                // shift when selection changes.
                ivIndicator.visibility = View.INVISIBLE
            }
        }
    }

    private fun onSearchClick() {
        reportClickEvent(RTEvtTypeFirstPage.HomePage, RTEvtAecName.Search)
        flutterApi?.goFlutterMain(
            context, FlutterRoute.search.path
        )
    }

    private fun onNotificationClick() {
        AppData2Set.openWebLink(WebLinkConfig.LINK_WEB_NEWS)
    }

    /**
     * Without a bound printer, the shared dialog is reconfigured to offer adding a device, and a
     * positive tap opens the add-device screen. With a printer, it opens the guidance list
     * directly.
     */
    private fun onNewLearnClick() {
        if (UserConfig.printerDevice == null) {
            commonDialogDelegate.setPositiveStringId(R.string.model_goto_add_device)
            commonDialogDelegate.showNegative()
            commonDialogDelegate.setTitle(com.ixrirel.model.libbase3d.R.string.base3d_printer_add_device)
            commonDialogDelegate.setOnBottomClickListener { buttonClick ->
                commonDialogDelegate.dismiss()
                if (buttonClick) {
                    NavigationRouter.build("/device/add_act").navigate()
                }
            }
            commonDialogDelegate.show(
                childFragmentManager,
                "deviceStatusDialog"
            )
        } else {
            TheRouter.build("/model/model_guidance_list_act").navigation()
        }
    }

    /**
     * Same behavior as onNewLearnClick, for the entry shown in the llCheck panel.
     */
    private fun onNewLearnCheckClick() {
        if (UserConfig.printerDevice == null) {
            commonDialogDelegate.setPositiveStringId(R.string.model_goto_add_device)
            commonDialogDelegate.showNegative()
            commonDialogDelegate.setTitle(com.ixrirel.model.libbase3d.R.string.base3d_printer_add_device)
            commonDialogDelegate.setOnBottomClickListener { buttonClick ->
                commonDialogDelegate.dismiss()
                if (buttonClick) {
                    NavigationRouter.build("/device/add_act").navigate()
                }
            }
            commonDialogDelegate.show(
                childFragmentManager,
                "deviceStatusDialog"
            )
        } else {
            TheRouter.build("/model/model_guidance_list_act").navigation()
        }
    }

    /**
     * Without aiAuth == true, only a "stay tuned" toast appears.
     */
    private fun onTextModelingClick() {
        reportClickEvent(RTEvtTypeFirstPage.HomePage, RTEvtAecName.TextModeling)
        if (UserConfig.aiAuth == true) {
            val status = commonVm.getModelTextStatus()
            val params = commonVm.getModelTextParams()
            // A true status opens the text modeling entry. Otherwise the progress route opens with
            // the stored params, which the view model supplies.
            if (status) {
                flutterApi?.goFlutterMain(
                    context, FlutterRoute.textModeling.path
                )
            } else {
                flutterApi?.goFlutterMain(
                    context, FlutterRoute.textModelingProgress.path, params
                )
            }
        } else {
            ToastHelper.getHelper().show(getStringRes(R.string.base_stay_tuned))
        }
    }

    /**
     * Same flow as text modeling, using the image status and params. A false status opens the
     * textModelingProgress route with the image params.
     */
    private fun onImageModelingClick() {
        reportClickEvent(RTEvtTypeFirstPage.HomePage, RTEvtAecName.ImageModeling)
        if (UserConfig.aiAuth == true) {
            val status = commonVm.getModelImgStatus()
            val params = commonVm.getModelImgParams()
            if (status) {
                flutterApi?.goFlutterMain(
                    context, FlutterRoute.imageModeling.path
                )
            } else {
                flutterApi?.goFlutterMain(
                    context, FlutterRoute.textModelingProgress.path, params
                )
            }
        } else {
            ToastHelper.getHelper().show(getStringRes(R.string.base_stay_tuned))
        }
    }

    private fun onDoodleEditClick() {
        NavigationRouter.build("/model/doodle_edit_act").navigate()
    }

    private fun onFunStampClick() {
        reportClickEvent(RTEvtTypeFirstPage.HomePage, RTEvtAecName.FunStamp)
        flutterApi?.goFlutterMain(
            context,
            FlutterRoute.textSealEntry.path
        )
    }

    private fun onFunStampSecondClick() {
        reportClickEvent(RTEvtTypeFirstPage.HomePage, RTEvtAecName.FunStamp)
        flutterApi?.goFlutterMain(
            context, FlutterRoute.textSealEntry.path
        )
    }

    private fun onModelImportClick() {
        reportClickEvent(RTEvtTypeFirstPage.HomePage, RTEvtAecName.ModelImport)
        NavigationRouter.build("/model/model_import_dialog").navigate()
    }

    private fun onModelImportSecondClick() {
        reportClickEvent(RTEvtTypeFirstPage.HomePage, RTEvtAecName.ModelImport)
        NavigationRouter.build("/model/model_import_dialog").navigate()
    }

    private fun onModelRecordClick() {
        AppData2Set.openWebLink(WebLinkConfig.LINK_WEB_MODEL_RECORD)
    }

    private fun onSignBoardClick() {
        reportClickEvent(RTEvtTypeFirstPage.HomePage, RTEvtAecName.SignBoard)
        flutterApi?.goFlutterMain(
            mContext, FlutterRoute.signModel.path
        )
    }

    private fun onSignBoardSecondClick() {
        reportClickEvent(RTEvtTypeFirstPage.HomePage, RTEvtAecName.SignBoard)
        flutterApi?.goFlutterMain(
            mContext, FlutterRoute.signModel.path
        )
    }


    private fun onModelWishClick() {
        reportClickEvent(RTEvtTypeFirstPage.HomePage, RTEvtAecName.ModelWish)
        showModelWishDialog()
    }

    /**
     * Reloads only the visible list page and the series strip, then re-checks AI auth and
     * broadcasts "global_change_event" for other listeners.
     */
    private fun onRefresh(layout: SmartRefreshLayout) {
        val currentTab = mDatabind.vpContainer.currentItem
        fragments.getOrNull(currentTab)?.reload()
        reloadData()
        // The spinner stops after a fixed delay of 1000 ms, not when the reloads finish.
        layout.finishRefresh(1000)
        EventBus.getDefault().with("global_change_event", CommonEvent::class.java).postValue(CommonEvent())
        commonVm.checkAIAuth { isAuth ->
            applyAiAuthLayout(isAuth)
        }
    }

    /**
     * Expands the app bar by resetting its behavior offset to 0, then scrolls the visible list
     * page to its top.
     */
    private fun scrollToTop() {
        val appBarLayout = mDatabind.appBarLayout
        val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        // The casts assume the layout gives appBarLayout CoordinatorLayout params with an
        // AppBarLayout.Behavior; any other setup throws ClassCastException here.
        val behavior = params.behavior as AppBarLayout.Behavior
        behavior.setTopAndBottomOffset(0)
        val currentTab = mDatabind.vpContainer.currentItem
        // Direct indexing relies on fragments holding one entry per pager page, as set by
        // setupViewPager.
        fragments[currentTab].scrollToTop()
    }

    fun reloadData() {
        loadModelSeries()
    }

    /**
     * Both new-learn entries show the "complete" icon only when guidanceStatus is exactly true;
     * false or null shows the "ready" icon.
     */
    private fun loadNewLearnIcons() {
        val completed = UserConfig.guidanceStatus == true
        val layoutNewLearn = mDatabind.layoutNewLearn
        layoutNewLearn.load(
            if (completed) R.mipmap.model_ic_new_learn_complete else R.mipmap.model_ic_new_learn_ready
        )
        val layoutNewLearnCheck = mDatabind.layoutNewLearnCheck
        layoutNewLearnCheck.load(
            if (completed) R.mipmap.model_ic_new_learn_complete else R.mipmap.model_ic_new_learn_ready
        )
    }

    /**
     * A new dialog instance is created and shown on each call.
     */
    fun showModelWishDialog() {
        val dialog = ModelWishDialog()
        dialog.show(childFragmentManager, "ModelWishDialog")
    }

    /**
     * TAB_NEWEST and TAB_EDITABLE are pager and list indices, matching the tabTitles order.
     */
    companion object {
        const val TAG = "--HomeFragment--"
        const val TAB_NEWEST = 1
        const val TAB_EDITABLE = 2
    }

    override fun getCutOutView(): View? = null

    private fun onDeviceInfoEvent(event: CommonEvent) {
        refreshDeviceInfo()
    }

    private fun onPersonalMsgCountEvent(event: CommonEvent) {
        val count = event.messageCount
        mDatabind.clHeader.setMessageCount(count)
    }

    private fun onGuidanceStatusEvent(event: CommonEvent) {
        loadNewLearnIcons()
    }

    /**
     * Missing serials become empty strings before JSON encoding. A device with sn "A1" and no
     * print info gives {"deviceSn":"A1","printSn":""}. The top activity is used as the navigation
     * context.
     */
    private fun onPrintItemClick(device: PrinterDeviceResp) {
        val itemParams = mapOf(
            "deviceSn" to (device.sn ?: ""),
            "printSn" to (device.devicePrintInfo?.printSn ?: "")
        )
        flutterApi?.goFlutterMain(
            ActivityUtils.getTopActivity(),
            FlutterRoute.deviceWorkInfo.path, GsonUtils.toJson(itemParams)
        )
    }

}
