/*
 * Shows a swipeable carousel of banner beans fetched by key through an activity-scoped view model,
 * optionally adds one ad slot, and reports show and click events for the current item. Data flows
 * from loadBannerData to handleBannerData, which filters or extends the list according to
 * AdsConfig, and then to setBannerData, which fills the adapter and wires the page, click and bind
 * callbacks. When the adapter binds the ad slot, requestAds drives a helper loaded by reflection;
 * that helper answers through onText or onClose, and both end in showAdsContainer, which marks the
 * slot loaded and removes it on failure. handleAdsView moves the single shared ad view between the
 * icon containers recorded at bind time. Fields such as adPosition, currentBean, currentIndex and
 * adSuccess are shared by these callbacks, and resetState clears the per-load ad fields before
 * each fetch.
 */
package com.pelmebex.bridge.banner

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.pelmebex.base.R
import com.pelmebex.base.base.BaseActivity
import com.pelmebex.bridge.config.AdsConfig
import com.pelmebex.bridge.config.BridgeConfig
import com.pelmebex.bridge.model.GioBannerBean
import com.pelmebex.bridge.model.Material
import com.pelmebex.bridge.model.MaterialDetailVO
import com.pelmebex.bridge.vm.GioBannerVm
import com.pelmebex.event.data.RTAttrBannerData
import com.pelmebex.event.data.reportBannerClickEvent
import com.pelmebex.event.data.reportBannerShowEvent
import com.therouter.TheRouter
import app.util.findActivity
import app.util.isNotEmptyCollection
import app.util.isNotNullOrEmpty
import app.util.toArrayList
import ui.callback.TextListener
import log.Logger
import dagger.hilt.android.AndroidEntryPoint
import app.core.AppDataSet

/**
 * Implements TextListener so the reflected ad helper can call back into onText on success and
 * onClose on dismissal.
 */
@AndroidEntryPoint
open class GioBannerV2(context: Context, attrs: AttributeSet?) :
    Hilt_GioBannerV2<GioBannerBean?, GioBannerAdapter>(context, attrs), TextListener {
    /**
     * Snapshot of currentIndex taken by handleAdsView and compared in its posted block, so the ad
     * view moves only if no page change happened in between.
     */
    private var pendingIndex = -1
    /**
     * Adapter index of the ad bean, or -1 while none is known; it is set when an ad item binds and
     * again by findAdBean.
     */
    private var adPosition = -1
    /**
     * Selected page, or -1 until a page is selected or a one-item list is set; reportShowEvent
     * ignores negative values.
     */
    private var currentIndex = -1
    /**
     * The ad bean whose isLoadAds and isLoadAdsSuccess flags showAdsContainer writes.
     */
    private var currentBean: GioBannerBean? = null
    private var bannerKey: String? = null
    /**
     * Gates show reporting; setBannerKey turns it back on.
     */
    private var showBanner = true
    var enableClick = true
    /**
     * True only when the list holds exactly one bean and that bean has materialType 2.
     */
    private var onlyAdBanner = false
    /**
     * Nullable; resetState sets it to false, updateRefreshEnabled recomputes it, and requestAds
     * passes its negation to the helper.
     */
    private var refreshEnabled: Boolean? = true
    /**
     * Resolved once in requestAds and then reused, together with the instance below, for every
     * fetch and release.
     */
    private var adsHelperClass: Class<*>? = null
    private var adsHelperInstance: Any? = null
    /**
     * Result string from the helper's success callback; getCurrentAdId matches it against sdkKey
     * values to find the id used in show events.
     */
    private var adSdkKey: String? = null
    /**
     * The content container handed to the most recent requestAds; it holds the ad view that
     * handleAdsView moves around.
     */
    private var adsContainer: ViewGroup? = null
    /**
     * Keeps repeated success callbacks from running twice; onClose, resetState and request
     * exceptions set it back to false.
     */
    private var adSuccess = false
    /**
     * Icon containers captured at bind time: the first one seen becomes secondary, and a different
     * one seen later becomes primary.
     */
    private var primaryContainer: ViewGroup? = null
    private var secondaryContainer: ViewGroup? = null
    private var detached = false
    /**
     * Receives false when a load yields no data or filtering leaves nothing, and true after server
     * data has been set.
     */
    var onLoadImageListener: ((hasData: Boolean) -> Unit)? = null
    var adCloseListener: (() -> Unit)? = null
    var adShowListener: (() -> Unit)? = null
    private var mAdapter: GioBannerAdapter? = GioBannerAdapter()
    private var activity: BaseActivity<*>? = null
    private var viewModel: GioBannerVm? = null

    /**
     * Setup happens only outside edit mode and only when the view sits in a BaseActivity;
     * otherwise there is no view model, so loadBannerData hides the view. Exceptions are printed
     * and swallowed.
     */
    init {
        if (!isInEditMode) {
            try {
                val activity = context.findActivity()
                if (activity is BaseActivity<*>) {
                    this.activity = activity
                    // Scoped to the activity, so every banner in the same activity shares one
                    // GioBannerVm.
                    viewModel = ViewModelProvider(activity).get(GioBannerVm::class.java)
                    // Registers with the activity lifecycle so that onStart and onStop below are
                    // called.
                    addBannerLifecycleObserver(activity)
                    setAdapter(mAdapter).setIndicator(CircleIndicator(context))
                        .setIndicatorSelectedColorRes(R.color.base_white)
                        .setIndicatorNormalColorRes(R.color.base_transparent_40)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getShow(): Boolean {
        return showBanner
    }

    fun setShow(show: Boolean) {
        showBanner = show
    }

    fun isLocalMode(): Boolean {
        return false
    }

    fun getBannerKey(): String? {
        return bannerKey
    }

    /**
     * Each call turns show reporting back on and starts a new fetch.
     */
    fun setBannerKey(key: String?) {
        bannerKey = key
        showBanner = true
        loadBannerData(key)
    }

    fun setBanners(bannerData: List<GioBannerBean?>?) {
        handleBannerData(bannerData)
    }

    /**
     * Clears the per-load ad state first, then asks the view model; the result arrives
     * asynchronously in handleBannerData. With no key or no view model, the view is hidden and the
     * listener gets false.
     */
    fun loadBannerData(key: String?) {
        Logger.e("GioBannerV2 getData bannerKey=$key")
        resetState()
        val vm = viewModel
        // The explicit null check smart-casts key so it can be passed as a non-null String.
        if (key.isNotNullOrEmpty() && key != null && vm != null) {
            vm.getBannersByCode(key) { resultBanner ->
                handleBannerData(resultBanner)
            }
            return
        }
        visibility = GONE
        onLoadImageListener?.invoke(false)
    }

    /**
     * Leaves adPosition, currentBean, currentIndex and the adapter data untouched; those are
     * overwritten later, once the new list is set and bound.
     */
    private fun resetState() {
        onlyAdBanner = false
        refreshEnabled = false
        adSuccess = false
        secondaryContainer = null
        primaryContainer = null
        adsContainer = null
    }

    /**
     * With empty input, the view shows a list holding only an ad bean when ads are open for the
     * key, and hides otherwise. With data and ads open, an ad bean is appended unless one is
     * already present. With ads closed, type 2 beans are dropped, so types [1,2,1] become [1,1],
     * while [2] becomes empty and the view is hidden with false.
     */
    fun handleBannerData(bannerData: List<GioBannerBean?>?) {
        if (bannerData == null || bannerData.isEmpty()) {
            Logger.e("GioBannerV2 onLoadFailed description null  bannerKey = $bannerKey")
            // False is reported even when the ad-only fallback below goes on to show the view.
            onLoadImageListener?.invoke(false)
            if (isLocalMode()) {
                visibility = VISIBLE
                val list = arrayListOf<GioBannerBean?>()
                val localBean = GioBannerBean().apply {
                    materialType = 3
                    materialDetailVO = MaterialDetailVO().apply {
                        material = Material().apply {
                            materialType = materialTypeLocal
                        }
                    }
                }
                list.add(localBean)
                setBannerData(list)
                return
            }
            if (AdsConfig.isAdsPageOpen(bannerKey ?: "")) {
                Logger.e("GioBannerV2 onLoad server Failed show ads bannerKey = $bannerKey")
                visibility = VISIBLE
                val list = addAdIfNeeded(arrayListOf())
                setBannerData(list)
            } else {
                visibility = GONE
            }
            return
        }
        visibility = VISIBLE
        Logger.e("GioBannerV2 bannerKey = $bannerKey,  bannerData=$bannerData  ")
        if (isLocalMode()) {
            val localList = arrayListOf<GioBannerBean?>()
            bannerData.forEach { bean ->
                if (bean?.materialType == 1) {
                    localList.add(bean)
                }
            }
            localList.forEach { bean ->
                bean?.materialType = 3
            }
            setBannerData(localList)
            return
        }
        if (AdsConfig.isAdsPageOpen(bannerKey ?: "")) {
            Logger.e("GioBannerV2 onLoad server Success show ads  bannerKey = $bannerKey")
            val list = bannerData.toArrayList()
            setBannerData(addAdIfNeeded(list))
            onLoadImageListener?.invoke(true)
        } else {
            Logger.e("GioBannerV2 onLoad server Success hide ads  bannerKey = $bannerKey")
            val list = arrayListOf<GioBannerBean?>()
            bannerData.forEach { bean ->
                if (bean?.materialType != 2) {
                    list.add(bean)
                }
            }
            if (list.isEmpty()) {
                visibility = GONE
                onLoadImageListener?.invoke(false)
                return
            }
            setBannerData(list)
            onLoadImageListener?.invoke(true)
        }
    }

    /**
     * Mutates and returns the same list, appending at the end only when no type 2 bean exists, so
     * [1,1] becomes [1,1,2] and [1,2] is left as it is.
     */
    fun addAdIfNeeded(list: ArrayList<GioBannerBean?>): ArrayList<GioBannerBean?> {
        if (!hasAdBean(list)) {
            Logger.e("GioBannerV2 onLoad server handleServerCode ads")
            addAdBean(list)
        }
        return list
    }

    fun hasAdBean(list: ArrayList<GioBannerBean?>): Boolean {
        return list.find { it?.materialType == 2 } != null
    }

    /**
     * The synthetic ad bean has an empty MaterialDetailVO, so it carries no thirdPartySdkList of
     * its own.
     */
    fun addAdBean(list: ArrayList<GioBannerBean?>): ArrayList<GioBannerBean?> {
        list.add(GioBannerBean().apply {
            materialType = 2
            materialDetailVO = MaterialDetailVO()
        })
        return list
    }

    /**
     * Reports a show again for the current page whenever the activity returns to the started
     * state.
     */
    override fun onStart(owner: LifecycleOwner?) {
        super.onStart(owner)
        Logger.e("bannerKey=$bannerKey  -----  onStart = $currentIndex    isVisible = ${visibility == VISIBLE}")
        reportShowEvent()
    }

    override fun onStop(owner: LifecycleOwner?) {
        super.onStop(owner)
        Logger.e("bannerKey=$bannerKey  -----  onStop = $currentIndex    isVisible = ${visibility == VISIBLE}")
    }

    /**
     * Ad-only state and refreshEnabled are computed before the adapter gets the list, because
     * requestAds reads refreshEnabled once an ad item binds.
     */
    fun setBannerData(list: ArrayList<GioBannerBean?>) {
        updateOnlyAdBanner(list)
        collectSdkKeys(list)
        mAdapter?.needRoundImage = AdsConfig.isNotUserCenterLeft(bannerKey)
        mAdapter?.data = list
        // With a single item, index 0 is set and reported here directly.
        if (list.size == 1) {
            currentIndex = 0
            reportShowEvent()
        }
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Records the page and reports a show. Only when the selected page is the ad slot, the
            // bean there has type 2, and its ad has loaded successfully, the ad view is
            // re-attached to both icon containers. The size check keeps get within bounds.
            override fun onPageSelected(position: Int) {
                currentIndex = position
                reportShowEvent()
                if (adPosition < 0 || currentIndex != adPosition) {
                    return
                }
                val bean = if ((mAdapter?.data?.size ?: 0) <= adPosition) {
                    null
                } else mAdapter?.data?.get(adPosition) as? GioBannerBean
                if (bean == null) {
                    return
                }
                if (bean.materialType != 2) {
                    return
                }
                if (bean.isLoadAds == true && bean.isLoadAdsSuccess == true) {
                    handleAdsView(primaryContainer)
                    handleAdsView(secondaryContainer)
                }
            }
        })
        // Clicks are forwarded only while enableClick is true.
        mAdapter?.onItemClickListener = { item, _ ->
            if (enableClick) {
                reportClickEvent(item as? GioBannerBean?)
            }
        }
        // Non-ad binds are ignored. For an ad not yet loaded, the icon containers are recorded and
        // an ad is requested into contentContainer. For an ad that loaded successfully, the
        // containers are recorded and the existing ad view is moved. Rebinding the same container
        // changes neither field.
        mAdapter?.setAdCallBack(object : BannerBindCallback {
            override fun onBind(
                isAd: Boolean?,
                item: GioBannerBean?,
                position: Int,
                contentContainer: ViewGroup?,
                iconContainer: ViewGroup?
            ) {
                if (isAd != true) {
                    return
                }
                currentBean = item
                adPosition = position
                if (item?.isLoadAds != true) {
                    if (secondaryContainer == null) {
                        secondaryContainer = iconContainer
                    } else if (secondaryContainer != iconContainer) {
                        primaryContainer = iconContainer
                    }
                    // The banner key doubles as the ad type passed to the helper.
                    requestAds(activity, contentContainer, getBannerKey())
                    return
                }
                if (item.isLoadAdsSuccess == true) {
                    if (secondaryContainer == null) {
                        secondaryContainer = iconContainer
                    } else if (secondaryContainer != iconContainer) {
                        primaryContainer = iconContainer
                    }
                    handleAdsView(secondaryContainer)
                    handleAdsView(primaryContainer)
                }
            }
        })
    }

    /**
     * Example: a list of one type 2 bean gives true, while [1,2] gives false; refresh and height
     * are then derived from the result.
     */
    fun updateOnlyAdBanner(list: ArrayList<GioBannerBean?>) {
        onlyAdBanner = list.size == 1 && list[0]?.materialType == 2
        updateRefreshEnabled()
        fixHeightIfNeeded()
    }

    fun updateRefreshEnabled() {
        // False only for an ad-only list with a non-empty key other than that one literal; a null
        // refreshEnabled is never produced here.
        refreshEnabled = !onlyAdBanner || !bannerKey.isNotNullOrEmpty() || bannerKey == "printcomRec"
    }

    /**
     * Gives up at once and reports failure when adType is empty, container is null, or
     * AppDataSet.getAdsCloseValue() is true. Otherwise the work is posted to the container's
     * queue; it releases any previous ad on the shared helper and calls fetchNativeAd. A true
     * result means the helper now owns the outcome and will answer through onText or onClose.
     */
    fun requestAds(activity: Activity?, container: ViewGroup?, adType: String?) {
        Logger.e("GioBannerV2 loadAds type=$adType ${AppDataSet.getAdsCloseValue()}")
        if (adType.isNullOrEmpty() || container == null || AppDataSet.getAdsCloseValue()) {
            showAdsContainer(false, container)
            return
        }
        Logger.e("GioBannerV2 loadAds start ")
        adsContainer = container
        container.post {
            try {
                // The ads module is optional, so its helper is resolved by reflection
                if (adsHelperClass == null) {
                    // Passing false for initialize loads the class without running its static
                    // initializers; the class loader comes from an anonymous object in this
                    // module.
                    adsHelperClass = Class.forName(
                        "com.pelmebex.ads.AdsNativeTemplateSelectedHelper",
                        false,
                        object {}.javaClass.classLoader
                    )
                    // newInstance needs an accessible no-arg constructor; any reflection failure
                    // falls into the catch below.
                    adsHelperInstance = adsHelperClass?.newInstance()
                }
                adsHelperClass?.getMethod("release")?.invoke(adsHelperInstance)
                // The last argument is refreshEnabled negated, so null counts as not enabled and
                // sends true.
                val result = adsHelperClass?.getMethod(
                    "fetchNativeAd",
                    Activity::class.java,
                    ViewGroup::class.java,
                    String::class.java,
                    TextListener::class.java,
                    Boolean::class.javaPrimitiveType
                )?.invoke(
                    adsHelperInstance,
                    activity,
                    container,
                    adType,
                    this,
                    refreshEnabled != true
                )
                Logger.e("GioBannerV2 loadAds result=$result")
                // result is Any?, so only a Boolean true counts as accepted; null or any other
                // value is treated as failure.
                if (result == true) {
                    return@post
                }
                showAdsContainer(false, container)
            } catch (e: Exception) {
                Logger.e("GioBannerV2 loadAds e ${e.message}")
                e.printStackTrace()
                adSuccess = false
                showAdsContainer(false, container)
            }
        }
    }

    /**
     * The container becomes visible at once, and the posted block marks currentBean as loaded with
     * the given outcome. On failure, an ad-only list is cleared and the view is hidden; otherwise
     * the ad bean is located again and removed if it still sits at adPosition, so [1,1,2] becomes
     * [1,1]. Exceptions are ignored.
     */
    fun showAdsContainer(success: Boolean, container: ViewGroup?) {
        try {
            container?.visibility = VISIBLE
            container?.post {
                val ad = currentBean
                ad?.isLoadAds = true
                ad?.isLoadAdsSuccess = success
                if (!success) {
                    if (onlyAdBanner) {
                        mAdapter?.data?.clear()
                        updateVisibility()
                    } else {
                        // Rescans the adapter so adPosition and currentBean point at the ad bean
                        // actually present before anything is removed.
                        findAdBean()
                        if (adPosition >= 0 && (mAdapter?.data?.size
                                ?: 0) > adPosition && (mAdapter?.data?.get(adPosition) as? GioBannerBean)?.materialType == 2
                        ) {
                            mAdapter?.data?.removeAt(adPosition)
                            updateVisibility()
                        }
                    }
                }
                mAdapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Keeps the last type 2 match; when there is none, both fields keep their old values.
     */
    fun findAdBean() {
        mAdapter?.data?.forEachIndexed { index, item ->
            val bean = item as? GioBannerBean
            if (bean?.materialType == 2) {
                currentBean = bean
                adPosition = index
            }
        }
    }

    /**
     * Only an ad-only banner with refresh disabled switches to WRAP_CONTENT height, and the change
     * is posted to run after the current message.
     */
    open fun fixHeightIfNeeded() {
        if (!onlyAdBanner || this.refreshEnabled == true) return
        post {
            val params = this.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.layoutParams = params
        }
    }

    fun updateVisibility() {
        visibility = if (mAdapter?.data?.isNotEmpty() == true) VISIBLE else GONE
    }

    /**
     * For that one key, only the element at index 3 is kept; any other key returns the list as
     * given.
     */
    fun filterDocBanners(list: ArrayList<GioBannerBean?>): ArrayList<GioBannerBean?> {
        if (bannerKey == "doc_print") {
            return arrayListOf(list[3])
        }
        return list
    }

    /**
     * adShowListener fires on every success callback, but only the first one per load stores the
     * sdk key and marks the container as loaded.
     */
    override fun onText(result: String?) {
        adShowListener?.invoke()
        Logger.e("GioBannerV2 onADSuccess $bannerKey = $result container = ${adsContainer?.childCount}")
        if (adSuccess) return
        adSuccess = true
        adSdkKey = result
        showAdsContainer(true, adsContainer)
    }

    /**
     * Moves the single adsContainer view into the target at index 0, detaching it from its current
     * parent first because an Android view may have only one parent. If the target already has two
     * children, the first is removed so the child count does not grow. Lists with more than one
     * item then redraw the ad page.
     */
    fun handleAdsView(container: ViewGroup?) {
        try {
            pendingIndex = currentIndex
            adsContainer?.visibility = VISIBLE
            container?.post {
                // Only move the ad view if the page has not changed in the meantime
                if (pendingIndex == currentIndex) {
                    adsContainer?.visibility = VISIBLE
                    (adsContainer?.parent as ViewGroup?)?.removeView(adsContainer)

                    if (container.childCount == 2) {
                        container.removeViewAt(0)
                    }
                    adsContainer?.let {
                        container.addView(it, 0)
                    }
                    if ((mAdapter?.data?.size ?: 0) > 1) {
                        mAdapter?.notifyItemChanged(adPosition)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.error("GioBannerV2 handleAdsView addView e = ${e.message}")
        }
    }

    /**
     * A close is handled like a failed load: the flag resets so a later success can run, and the
     * ad bean is removed from the list.
     */
    override fun onClose() {
        Logger.e("GioBannerV2 onADClose $bannerKey ")
        adSuccess = false
        adCloseListener?.invoke()
        showAdsContainer(false, adsContainer)
    }

    /**
     * Notifies the close listener, then releases the helper; the adapter data is left as it is.
     */
    fun releaseAds() {
        adCloseListener?.invoke()
        try {
            adsHelperClass?.getMethod("release")?.invoke(adsHelperInstance)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Releases the helper's ad before the view leaves the window; reflection errors are printed
     * and ignored.
     */
    override fun onDetachedFromWindow() {
        detached = true
        try {
            adsHelperClass?.getMethod("release")?.invoke(adsHelperInstance)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDetachedFromWindow()
    }

    fun collectSdkKeys(list: List<GioBannerBean?>) {
        list.forEach { item ->
            val sdkKeys = (0 until (item?.materialDetailVO?.thirdPartySdkList?.size
                ?: 0)).mapNotNull { index ->
                if (item?.materialDetailVO?.thirdPartySdkList?.get(index)?.sdkKey.isNotNullOrEmpty()) {
                    item?.materialDetailVO?.thirdPartySdkList?.get(index)?.sdkKey ?: ""
                } else null
            }
        }
    }

    /**
     * Reads the Banner's current item; getOrNull yields null out of range, which reportClickEvent
     * ignores. The enableClick flag is not checked on this path.
     */
    fun clickCurrentItem() {
        val item = mAdapter?.data?.getOrNull(getCurrentItem()) as? GioBannerBean
        reportClickEvent(item)
    }

    /**
     * Type 1 opens androidPath through BridgeConfig and reports a click only when that path is
     * non-empty. Type 3 navigates to the member center route. Other types, ads included, do
     * nothing.
     */
    fun reportClickEvent(bean: GioBannerBean?) {
        if (bean == null) return
        when (bean.materialType) {
            1 -> {
                try {
                    BridgeConfig.parseOpenUrl(bean.materialDetailVO?.pathManage?.androidPath)
                    if (bean.materialDetailVO?.pathManage?.androidPath.isNotNullOrEmpty()) {
                        val centralType = GioBannerReportUtils.getCentralType(context)
                        // The last field falls back from bannerKey to bean.bannerPath when the key
                        // is null or empty.
                        reportBannerClickEvent(
                            RTAttrBannerData(
                                centralType,
                                BANNER_TYPE,
                                "",
                                bean.taskSn ?: "",
                                (bean.materialId ?: "").toString(),
                                bannerKey?.takeIf { it.isNotEmpty() } ?: bean.bannerPath ?: ""
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            3 -> {
                TheRouter.build("/pay/MemberCenterAct").navigation()
            }
        }
    }

    /**
     * Needs a non-negative index, a non-empty key, a visible view, showBanner enabled, and an
     * index inside the data. Type 1 beans report their materialId; anything else reports the
     * third-party id matching adSdkKey, and only when one is found.
     */
    fun reportShowEvent() {
        if (this.currentIndex < 0) return
        if (!bannerKey.isNotNullOrEmpty()) return
        if (visibility != VISIBLE) return
        if (!showBanner) return
        if ((mAdapter?.data?.size ?: 0) <= currentIndex) return
        val bean = mAdapter?.data?.get(currentIndex) as? GioBannerBean

        if (bean != null && bean.materialType == 1) {
            val centralType = GioBannerReportUtils.getCentralType(context)
            reportBannerShowEvent(
                RTAttrBannerData(
                    centralType,
                    BANNER_TYPE,
                    "",
                    bean.taskSn ?: "",
                    (bean.materialId ?: "").toString(),
                    bannerKey?.takeIf { it.isNotEmpty() } ?: bean.bannerPath ?: ""
                )
            )
        } else {
            val thirdPartId = getCurrentAdId()
            if (thirdPartId.isNotNullOrEmpty()) {
                val centralType = GioBannerReportUtils.getCentralType(context)
                reportBannerShowEvent(
                    RTAttrBannerData(
                        centralType,
                        BANNER_TYPE,
                        "",
                        bean?.taskSn ?: "",
                        thirdPartId.toString(),
                        bannerKey?.takeIf { it.isNotEmpty() } ?: bean?.bannerPath ?: ""
                    )
                )
            }
            Logger.e("bannerKey=$bannerKey  ,thirdPartId = $thirdPartId")
        }
    }

    /**
     * Searches every adapter bean, not just the current one, and returns the thirdPartId of the
     * first sdk entry whose sdkKey equals adSdkKey. It returns null when adSdkKey is empty or
     * nothing matches.
     */
    private fun getCurrentAdId(): String? {
        if (adSdkKey.isNotNullOrEmpty()) {
            mAdapter?.data?.forEach { item ->
                val bean = item as? GioBannerBean
                val thirdPartySdkList = bean?.materialDetailVO?.thirdPartySdkList
                if (thirdPartySdkList.isNotEmptyCollection()) {
                    val find = thirdPartySdkList?.find { it?.sdkKey == adSdkKey }
                    if (find != null) {
                        return find.thirdPartId
                    }
                }
            }
        }
        return null
    }

    companion object {
        /**
         * Sent as the second field of every show and click event from this view.
         */
        const val BANNER_TYPE = "banner"
    }
}
