/*
 * Hosts the app's bottom-navigation screen: it connects the navigation bar to TabFragHelper, opens
 * the modeling dialogs, and keeps device, user, model and badge data current through CommonVm.
 * Results from CommonVm callbacks either update views directly, as in setModelInfo, or are
 * reposted as CommonEvent on named EventBus channels. Observers of incoming channels then start
 * further refreshes or switch tabs. loadData does the initial setup, while onResume and
 * onNewIntent repeat forced device refreshes. Share-link state is read from ShareLinkConfig and
 * sent to a dialog, a Flutter page or a tab, then cleared.
 */
package com.ixrirel.model

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.AppUtils
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.navigation.NavigationBarView
import com.ixrirel.model.dialog.ModelingProgressDialog
import com.ixrirel.model.libbase3d.common.CommonVm
import com.ixrirel.model.model.modeling.dialog.ModelingSelectDialog
import com.pelmebex.base.base.BaseActivity
import com.pelmebex.base.bean.AddShardDeviceReq
import com.pelmebex.base.bean.CommonEvent
import com.pelmebex.base.bean.ModelsProcessResp
import com.pelmebex.base.config.ShareLinkConfig
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.dialog.CommonAskDialog
import com.pelmebex.base.init.QiyuInitializer
import com.pelmebex.beauty.Toast.ToastHelper
import com.pelmebex.bridge.bridge.FlutterApi
import com.pelmebex.bridge.extension.setGone
import com.pelmebex.bridge.extension.setVisible
import com.pelmebex.bridge.platform.FlutterRoute
import com.pelmebex.event.data.RTEvtAecName
import com.pelmebex.event.data.RTEvtTypeFirstPage
import com.pelmebex.event.data.reportClickEvent
import com.pelmebex.jpush.BindJpushTask
import com.therouter.TheRouter

import auth.AuthGuard
import binding.ActivityMainBinding
import bus.EventBus
import androidx.core.content.ContextCompat
import log.Logger
import app.util.getDimensionPixel
import app.util.getStringRes
import app.util3.WebViewCache

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.math.max

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(), NavigationBarView.OnItemSelectedListener {

    /**
     * Shared view model that runs the device, user, model, badge, token and push requests started
     * here; results arrive in its callbacks.
     */
    private val mCommonVm: CommonVm by viewModels()

    /**
     * Owns fragment switching: each tab change in this class goes through its onTabSelected,
     * whether it comes from a tap or from a select*Tab method.
     */
    @Inject
    lateinit var tabHelper: TabFragHelper

    /**
     * Initialized after the non-forced user-details query and logged out when the login-exit
     * channel fires.
     */
    @Inject
    lateinit var qiyu: QiyuInitializer

    /**
     * Nullable, so share links for models, series or courses do nothing through the safe calls
     * when it is not injected.
     */
    @JvmField
    @Inject
    var flutterApi: FlutterApi? = null

    /**
     * True for two seconds after a first back press; a back press inside that window falls through
     * to default handling.
     */
    var firstBack = false

    /**
     * Timer that resets firstBack, kept so that a newer first press can cancel the older timer.
     */
    var exitJob: Job? = null

    /**
     * 切换到课程同步Tab的标志位
     * 在切换到制作模型Tab时需要同时切换到课程同步Tab
     */
    private var pendingModelTabSelect = false

    companion object {

        /**
         * Prefix for the web-cache log line.
         */
        const val TAG = "--MainActivity--"
    }

    /**
     * Created once and reused for every device-share prompt; the content text and the click
     * listener are attached again each time handleShareLinks shows it.
     */
    private val commonDialog by lazy {
        CommonAskDialog().apply {
            setTitle(R.string.app_sure_add_device)
            setShowIcon(true)
            setContentLayout(R.layout.base_dialog_text_tip)
            setNegativeStringId(R.string.base_cancle)
            setPositiveStringId(R.string.app_add_device)
        }
    }

    private val mModelingSelectDialog by lazy { ModelingSelectDialog() }

    /**
     * Receives every response passed to setModelInfo through updateViews, whether or not it is
     * currently showing.
     */
    private val mModelingProgressDialog by lazy { ModelingProgressDialog() }

    override fun setLayoutId(): Int = R.layout.app_activity_main

    override fun setTopView(): View? = null

    override fun loadData(savedInstanceState: Bundle?) {
        // 设置item的文字颜色
        mDataBind.bottomNavigation.itemTextColor = null
        // 设置item的icon颜色
        mDataBind.bottomNavigation.itemIconTintList = null
        // 设置item的点击事件
        mDataBind.bottomNavigation.setOnItemSelectedListener(this)
        // 清除导航栏动画
        mDataBind.bottomNavigation.animation = null

        // Tabs must exist before handleShareLinks below runs, because a course-list link calls
        // selectCourseTab, which goes through tabHelper.
        tabHelper.initTabs(this)

        mDataBind.modelingSelectButton.setOnClickListener {
            // 快捷键点击事件上报
            reportClickEvent(RTEvtTypeFirstPage.Menu, RTEvtAecName.Quick)
            mModelingSelectDialog.show(supportFragmentManager, "ModelingSelectDialog")
        }

        // 处理悬浮球点击事件
        setupFloatingButton()

        // 刷新数据
        refreshAllData()

        // Each subscription is tied to this activity's lifecycle by observe(this).
        subscribeEvents()

        // 绑定推送id
        bindPushService()
        //分享处理
        handleShareLinks()

        // 处理 web 缓存
        clearWebCacheIfVersionChanged()

        // 获取新 token
        fetchNewToken()
    }

    /**
     * 刷新设备、用户和模型信息，isFullQuery 为 true 时同时刷新红点数据
     */
    fun refreshAllData(isFullQuery: Boolean = false) {
        // With the default false, device and model use the polling queries and the user query also
        // initializes qiyu; with true, single queries run and badges refresh. For example,
        // refreshAllData() from loadData calls pollingQueryDeviceInfo, queryUsersDetail plus
        // realInitLib, queryPollingModelsProcess and queryCourseIntroduce, without badges.
        refreshDeviceInfo(isFullQuery)
        refreshPersonalInfo(isFullQuery)
        refreshModels(isFullQuery)
        refreshCommonData()
        if (isFullQuery) {
            refreshBadges()
        }
    }

    fun refreshDeviceInfo(isFullQuery: Boolean = false) {
        if (isFullQuery) {
            // Both branches post device_info_event once their callback runs; only the query they
            // use differs.
            mCommonVm.queryCurDevice {
                EventBus.getDefault().with("device_info_event", CommonEvent::class.java).postValue(CommonEvent())
            }
        } else {
            mCommonVm.pollingQueryDeviceInfo {
                EventBus.getDefault().with("device_info_event", CommonEvent::class.java).postValue(CommonEvent())
            }
        }
    }

    fun refreshModels(isFullQuery: Boolean = false) {
        if (isFullQuery) {
            // Both queries hand their response to setModelInfo, which drives the floating progress
            // button.
            mCommonVm.queryModelsProcess { response -> setModelInfo(response) }
        } else {
            mCommonVm.queryPollingModelsProcess { response -> setModelInfo(response) }
        }
    }

    fun refreshPersonalInfo(isFullQuery: Boolean) {
        mCommonVm.queryUsersDetail {
            // Within this class only loadData's refreshAllData() reaches this path with false, so
            // later forced refreshes skip realInitLib.
            if (!isFullQuery) {
                qiyu.realInitLib()
            }
            EventBus.getDefault().with("personal_info_event", CommonEvent::class.java).postValue(CommonEvent())
        }
    }

    /**
     * Runs on every tab tap, on every resume and on full refreshes. Each of the three results is
     * posted on its own channel, and this class itself only observes the feedback count.
     */
    fun refreshBadges() {
        observeMessageCount()
        observeGuidanceStatus()
        getFeedbackUnreadCount()
    }
    
    fun refreshCommonData() {
        mCommonVm.queryCourseIntroduce()
    }

    fun subscribeEvents() {
        // 设备信息变化
        EventBus.getDefault().with("device_info_change_event", CommonEvent::class.java).observe(this) {
            // Change channels force single queries, and each refresh then reposts its matching
            // *_event when the query completes.
            refreshDeviceInfo(true)
        }
        // 用户信息变化
        EventBus.getDefault().with("personal_info_change_event", CommonEvent::class.java).observe(this) {
            refreshPersonalInfo(true)
        }
        // 全局数据变化
        EventBus.getDefault().with("global_change_event", CommonEvent::class.java).observe(this) {
            refreshAllData(true)
        }
        // 模型合成
        EventBus.getDefault().with("model_synthesis_change_event", CommonEvent::class.java).observe(this) {
            refreshModels(true)
        }
        // 退出登录
        EventBus.getDefault().with("global_login_exit_or_expired", CommonEvent::class.java).observe(this) {
            qiyu.logout()
        }
        // 应用更新
        EventBus.getDefault().with("app_version_update_event", CommonEvent::class.java).observe(this) { event ->
            if (event.homePage == true) {
                // Opens the update screen only when the event is flagged for the home page,
                // passing whatever mCommonVm.res holds at that moment.
                TheRouter.build("/bd/AppUpdateTransAct")
                    .withBoolean("key_from_main_enter", true)
                    .withSerializable("key_serializable_bean", mCommonVm.res)
                    .navigation()
            }
        }

        // 监听首页Tab切换事件
        EventBus.getDefault().with("select_home_tab_event", CommonEvent::class.java).observe(this) {
            selectHomeTab()
        }
        
        // 监听模型配置Tab切换事件
        EventBus.getDefault().with("select_model_tab_event", CommonEvent::class.java).observe(this) {
            selectModelTab()
        }
        
        // 监听切换到课程同步Tab事件
        EventBus.getDefault().with("switch_to_course_sync_library", CommonEvent::class.java).observe(this) {
            // 切换到制作模型Tab
            pendingModelTabSelect = true
            // selectModelTab consumes and resets this flag once the model tab is checked.
            selectModelTab()
        }
        // 反馈未读数量
        EventBus.getDefault().with("personal_feedback_count_event", CommonEvent::class.java).observe(this) { event ->
            val count = event.feedbackCount
            // 未读数大于0时显示红点
            val badge = mDataBind.bottomNavigation.getOrCreateBadge(R.id.app_navigation_tab_personal)
            // Styling is reapplied on every event; clearNumber makes the badge a plain dot, so
            // count 3 shows a dot and count 0 hides it.
            badge.backgroundColor = ContextCompat.getColor(this@MainActivity, R.color.bd_red_fb51)
            badge.badgeGravity = BadgeDrawable.TOP_END
            badge.horizontalOffset = getDimensionPixel(R.dimen.dp_5)
            badge.verticalOffset = getDimensionPixel(R.dimen.dp_5)
            badge.badgeTextColor = ContextCompat.getColor(this@MainActivity, R.color.base_white)
            badge.clearNumber()
            badge.isVisible = count > 0
        }

    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // 切换Tab时刷新红点数据
        refreshBadges()
        // Returning true lets the navigation bar display the tapped item as selected.
        tabHelper.onTabSelected(this, item, mDataBind.bottomNavigation.getMenu())
        return true
    }

    /**
     * 处理左下角悬浮球点击事件
     */
    fun setupFloatingButton() {
        val floatingButton = mDataBind.floatingProgressButton
        floatingButton.setOnClickListener {
            // 显示模型进度弹窗
            mModelingProgressDialog.show(supportFragmentManager, "ModelingProgressDialog")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A forced device refresh runs first, then any pending share link, then the tab requested
        // by the new intent.
        refreshDeviceInfo(true)
        handleShareLinks()
        handleIntentTab(intent)
    }

    /**
     * 处理Intent
     */
    fun handleIntentTab(intent: Intent) {
        val selectTab = intent.getStringExtra("key_main_select_tab")
        // Only the exact extra "select_model_tab_event" selects the model tab; a missing extra or
        // any other value selects home.
        if(selectTab == "select_model_tab_event"){
            selectModelTab()
        }else {
            selectHomeTab()
        }
    }

    /**
     * 处理分享链接
     */
    fun handleShareLinks() {
        // The branches are checked in order, and only the first matching share path is handled.
        // The clearing call at the end runs on every call, whichever branch ran.
        if (ShareLinkConfig.isShareDevicePath()) {
            val umSharingSn = ShareLinkConfig.getUmengLinkParamDeviceSn()
            // 获取来源信息
            val shareName: String? = ShareLinkConfig.getUmengParam("shareName")
            // The dialog is shown before its listeners are attached, and both listeners are
            // replaced on each call.
            commonDialog.run {
                show(supportFragmentManager, "shareSn")
                // 显示文案
                setGetViewListener { view ->
                    view.findViewById<TextView>(R.id.base_tipdialog_content)?.text = "来自${shareName}的分享"
                }
                setOnBottomClickListener { boolean ->
                    // 关闭弹窗
                    commonDialog.dismiss()
                    // 绑定设备
                    if (boolean) {
                        // The serial number read from the link is the only argument of
                        // AddShardDeviceReq; a null value is passed on as it is.
                        val guest_user_id = umSharingSn
                        val addShardDevice = AddShardDeviceReq(
                            guest_user_id,
                        )
                        showLoading()
                        // On success the toast appears and device_info_change_event is posted,
                        // which subscribeEvents turns into refreshDeviceInfo(true). On failure
                        // only the loading view is hidden.
                        mCommonVm.addShardDevice(addShardDevice){
                            // 隐藏加载弹窗
                            hideLoading()
                            // 绑定提示
                            if (it) {
                                ToastHelper.getHelper().showText(getStringRes(R.string.app_add_device_hint))
                                // 数据刷新
                                EventBus.getDefault().with("device_info_change_event", CommonEvent::class.java).postValue(CommonEvent())
                            }
                        }
                    }
                }
            }
        } else if (ShareLinkConfig.isShareModelPath()) {
            //模型分享路径
            val umModelSn = ShareLinkConfig.getUmengLinkParamModelSn()
            // A missing serial number becomes an empty string in the route argument rather than
            // skipping navigation.
            flutterApi?.goFlutterMain(mContext, FlutterRoute.modelDetail.path, umModelSn ?: "")
        } else if (ShareLinkConfig.isShareModelSeriesPath()) {
            //模型系列分享路径
            val umModelSeriesSn = ShareLinkConfig.getUmengLinkParamModelSeriesSn()
            flutterApi?.goFlutterMain(mContext, FlutterRoute.modelSeriesDetail.path, umModelSeriesSn ?: "")
        } else if (ShareLinkConfig.isPrintSuccessSharePath()) {
            // 打印成功分享路径不做处理
        } else if (ShareLinkConfig.isShareCoursePath()) {
            val umCourseSn = ShareLinkConfig.getUmengLinkParamCourseSn()
            flutterApi?.goFlutterMain(mContext, FlutterRoute.courseDetail.path, umCourseSn ?: "")
        } else if(ShareLinkConfig.isShareCourseListPath()){
            // 切换到课程栏
            selectCourseTab()
        }
        if(ShareLinkConfig.hasUmengInstallParams()){
            ShareLinkConfig.getUmengInstallParam("key")
        }
        ShareLinkConfig.clearUmengLinkData()
    }

    fun observeMessageCount() {
        // A single query, not a continuous observer: each call posts one count on
        // personal_msg_count_event.
        mCommonVm.queryUnreadCount { count ->
            val event = CommonEvent()
            event.messageCount = count
            EventBus.getDefault().with("personal_msg_count_event", CommonEvent::class.java).postValue(event)
        }
    }

    private fun getFeedbackUnreadCount() {
        // Its result feeds the badge observer set up in subscribeEvents.
        mCommonVm.getFeedbackUnreadCount { count ->
            val event = CommonEvent()
            event.feedbackCount = count
            EventBus.getDefault().with("personal_feedback_count_event", CommonEvent::class.java).postValue(event)
        }
    }

    fun observeGuidanceStatus() {
        mCommonVm.queryGuidanceStatus { status ->
            val event = CommonEvent()
            event.guidanceStatus = status
            EventBus.getDefault().with("personal_guidance_status_event", CommonEvent::class.java).postValue(event)
        }
    }

    fun clearWebCacheIfVersionChanged() {
        val currentVersion = UserConfig.currentH5Version
        val appVersion = AppUtils.getAppVersionName()
        // The cache is cleared only when the stored version differs from the app's version name,
        // and the new name is stored right away. If the stored value is A and the app reports B,
        // the cache is cleared and B is stored, so the next launch with B skips the clearing.
        if (currentVersion != appVersion) {
            WebViewCache.clearWebViewCache()
            UserConfig.currentH5Version = AppUtils.getAppVersionName()
            Logger.e("$TAG processWebCache: ${UserConfig.currentH5Version}")
        }
    }

    fun fetchNewToken() {
        mCommonVm.getNewToken()
    }

    fun bindPushService() {
        // The id returned by the push binding is forwarded to the view model.
        BindJpushTask().bindJpush(this) { id ->
            mCommonVm.bindJgPush(id)
        }
    }

    fun refreshUserState() {
        mCommonVm.queryWebPage()
    }

    /**
     * 选中课程tab
     */
    fun selectCourseTab() {
        // The item is checked and the helper is called directly, so this path bypasses
        // onNavigationItemSelected and its refreshBadges call. If the menu has no such item,
        // nothing happens.
        mDataBind.bottomNavigation.menu.findItem(R.id.app_navigation_tab_course)?.apply {
            isChecked = true
            tabHelper.onTabSelected(this@MainActivity, this, mDataBind.bottomNavigation.getMenu())
        }
    }

    /**
     * 选中首页
     */
    fun selectHomeTab() {
        mDataBind.bottomNavigation.menu.findItem(R.id.app_navigation_tab_home)?.apply{
            isChecked = true
            tabHelper.onTabSelected(this@MainActivity, this, mDataBind.bottomNavigation.getMenu())
        }
    }
    
    /**
     * 选中模型配置tab
     */
    fun selectModelTab() {
        mDataBind.bottomNavigation.menu.findItem(R.id.app_navigation_tab_model)?.apply{
            isChecked = true
            tabHelper.onTabSelected(this@MainActivity, this, mDataBind.bottomNavigation.getMenu())
            
            // 如果有待切换的Tab标志，在Tab切换完成后推送课程同步Tab事件
            if (pendingModelTabSelect) {
                pendingModelTabSelect = false
                // The flag is reset before launching, so a later selectModelTab does not post
                // again. The coroutine runs in lifecycleScope, so the post is dropped if the
                // activity is destroyed within 200 ms.
                lifecycleScope.launch {
                    delay(200) // 延迟200ms再推送
                    EventBus.getDefault().with("show_course_sync_tab", CommonEvent::class.java).postValue(CommonEvent())
                }
            }
        }
    }

    fun showAuthPromptIfNeeded() {
        // The prompt is skipped in limited mode unless aiAuth is exactly true, and it is always
        // skipped for invite users. For example, limited mode with aiAuth null skips it, while a
        // user who is neither limited nor invited sees it on every resume.
        if ((UserConfig.isLimitedMode() && UserConfig.aiAuth != true) || UserConfig.isInvite()) {
            return
        }
        AuthGuard.showAuthPrompt(this)
    }

    /**
     * 根据模型处理状态更新悬浮球进度
     */
    fun setModelInfo(resp: ModelsProcessResp?) {
        // A status counts as in progress when it is in showStatus. When both are in progress, the
        // larger percentage wins: text 40 and image 70 give 0.7. With only text at 40 the result
        // is 0.4, and with neither the button is hidden. The dialog is updated in every branch.
        if (mCommonVm.showStatus.contains(resp?.text?.status) && mCommonVm.showStatus.contains(resp?.image?.status)) {
            // 文本和图片都在处理中时取较大的进度
            val progress = max(resp?.text?.progress ?: 0, resp?.image?.progress ?: 0)
            mDataBind.floatingProgressButton.setProgress(progress / 100f)
            mDataBind.floatingProgressButton.setVisible()
            mModelingProgressDialog.updateViews(resp)
            return
        }
        if (mCommonVm.showStatus.contains(resp?.text?.status)) {
            mDataBind.floatingProgressButton.setProgress((resp?.text?.progress ?: 0) / 100f)
            mDataBind.floatingProgressButton.setVisible()
        } else if (mCommonVm.showStatus.contains(resp?.image?.status)) {
            mDataBind.floatingProgressButton.setProgress((resp?.image?.progress ?: 0) / 100f)
            mDataBind.floatingProgressButton.setVisible()
        } else {
            mDataBind.floatingProgressButton.setGone()
        }
        mModelingProgressDialog.updateViews(resp)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including the first start, so startup runs both
        // the polling device query from loadData and this forced one.
        showAuthPromptIfNeeded()
        refreshBadges()
        refreshUserState()
        refreshDeviceInfo(true)
    }

    override fun onPause() {
        super.onPause()
        // Stores the current fragment tag in this activity's own intent under
        // key_main_current_frag each time it pauses.
        intent.putExtra("key_main_current_frag", tabHelper.currentFragTag)
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // 不保存状态
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes each listed channel from the bus when the activity is destroyed.
        val keys = arrayOf(
            "device_info_change_event",
            "personal_info_change_event",
            "global_change_event",
            "model_synthesis_change_event",
            "device_select_model_event",
            "device_info_event",
            "personal_info_event",
            "global_login_exit_or_expired",
            "personal_msg_count_event",
            "personal_feedback_count_event",
            "personal_guidance_status_event",
            "select_home_tab_event"
        )
        keys.forEach {
            EventBus.getDefault().remove(it)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, a press at 0 s shows the tip and is consumed, a press at 1.5 s takes
            // default handling, and a press at 2.5 s shows the tip again.
            if (firstBack) {
                return super.onKeyDown(keyCode, event)
            } else {
                firstBack = true
                tip(R.string.app_exit_tips)
                // 取消之前的计时器
                exitJob?.cancel()
                // 创建新的延迟计时器
                exitJob = lifecycleScope.launch {
                    delay(2000)
                    firstBack = false
                }
                // Consuming the first press keeps the activity open while the exit hint is
                // visible.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
