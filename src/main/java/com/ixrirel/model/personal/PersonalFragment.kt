/*
 * Builds a profile screen that shows the user's nickname and avatar and the message and feedback
 * badges, and links each menu row to a native route, a web page, a Flutter page or a
 * customer-service session. Long-pressing one image asks for confirmation, then downloads it and
 * saves it to the photo album. Setup happens in onLazyLoad: observeEvents first fills the user
 * info and subscribes to bus events, then initClickListeners attaches the handlers. The two lazily
 * built dialogs are reused on every click, and the handlers read shared state from UserConfig and
 * the injected flutterApi and qiyu.
 */
package com.ixrirel.model.personal

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.bitmap.BitmapUtils
import bus.EventBus as LiveDataBus
import coil.load
import com.blankj.utilcode.util.ActivityUtils
import com.pelmebex.base.bean.CommonEvent
import com.pelmebex.base.bean.QySet
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.dialog.CommonAskDialog
import com.pelmebex.base.glide.GlideImageLoader
import com.pelmebex.base.init.QiyuInitializer
import com.pelmebex.base.work.coverBtm2Album
import com.pelmebex.beauty.Toast.ToastHelper
import com.pelmebex.bridge.bridge.FlutterApi
import com.pelmebex.bridge.config.AppData2Set
import com.pelmebex.bridge.config.RouteParseConfig
import com.pelmebex.bridge.config.WebLinkConfig
import com.pelmebex.bridge.extension.setGone
import com.pelmebex.bridge.extension.setInvisible
import com.pelmebex.bridge.extension.setThrottledClick as setOnClickDebounce
import com.pelmebex.bridge.extension.setVisible
import com.pelmebex.bridge.platform.FlutterRoute
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import app.personal.databinding.PersonalHomeFragmentBinding
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import router.NavigationRouter
import app.util.downloadPhotoToFile as downloadFile
import app.util.getStringRes
import app.util.setBoldStroke

@AndroidEntryPoint
class PersonalFragment : Hilt_PersonalFragment<PersonalHomeFragmentBinding>() {
    /**
     * Nullable injected bridge; every Flutter navigation below uses ?. so those rows do nothing
     * while it is null.
     */
    @Inject
    @JvmField
    var flutterApi: FlutterApi? = null

    /**
     * Used both to open customer service and, in refreshUserInfo, to pass along the current user
     * info.
     */
    @Inject
    lateinit var qiyu: QiyuInitializer

    /**
     * Created on first long-press and reused afterwards, so its click listener is replaced on each
     * long-press rather than added again.
     */
    private val commonDialog: CommonAskDialog by lazy {
        CommonAskDialog().apply {
            setTitle(R.string.personal_save_qrcode)
            setShowIcon(true)
            setNegativeStringId(R.string.base_cancle)
            setPositiveStringId(R.string.base_ok)
        }
    }
    /**
     * Its title and positive label set here are overwritten on the first no-device click, and that
     * click's values then stay for later shows.
     */
    private val commonPrintDialog: CommonAskDialog by lazy {
        CommonAskDialog().apply {
            setTitle(R.string.dlg_tip_title)
            setNegativeStringId(R.string.base_cancle)
            setPositiveStringId(R.string.base_ok)
        }
    }

    override fun setLayoutId(): Int = R.layout.personal_home_fragment

    override fun getCutOutView(): View? {
        return null
    }

    private fun initClickListeners() {
        mDatabind.apply {
            ivSettings.setOnClickListener {
                NavigationRouter.build("/setting/set_main")
                    .navigation()
            }
            clNotificationIcon.setOnClickListener {
                AppData2Set.openWebPage(WebLinkConfig.LINK_WEB_NEWS)
            }
            itemShop.setOnClickListener {
                RouteParseConfig.navigateToRoute(
                context, RouteParseConfig.parseRoute(UserConfig.printerYouzanMiniApp))
            }

            itemInvitePrint.setOnClickListener {
                flutterApi?.goFlutterMain(mContext, FlutterRoute.invitePrint.path)
            }
            itemFavorites.setOnClickListener {
                flutterApi?.goFlutterMain(mContext, FlutterRoute.modelCollect.path)
            }
            itemMyDownload.setOnClickListener {
                TheRouter.build("/setting/model_download_list").navigation()
            }

            personalIcPrinterRecord.setOnClickListener {
                AppData2Set.openWebPage(WebLinkConfig.LINK_WEB_PRINT_HISTORY)
            }

            itemDevices.setOnClickListener {
                NavigationRouter.build("/device/list")
                    .navigation()
            }

            itemModelCreateRecord.setOnClickListener {
                AppData2Set.openWebPage(WebLinkConfig.LINK_WEB_MODEL_RECORD)
            }

            itemGuide.setOnClickListener {
                NavigationRouter.build("/device/new_guide")
                    .withBoolean("key_from_login", false)
                    .navigation()
            }
            itemCommonProblem.setOnClickListener {
                // With no bound printer, the dialog offers to add a device instead of opening the
                // FAQ page.
                if (UserConfig.printerDevice == null) {
                    commonPrintDialog.setPositiveStringId(R.string.personal_goto_add_device)
                    commonPrintDialog.showNegative()
                    commonPrintDialog.setTitle(com.ixrirel.model.libbase3d.R.string.base3d_printer_add_device)
                    // Dismisses on either button and only navigates to the add-device screen when
                    // the callback reports true.
                    commonPrintDialog.setOnBottomClickListener {
                        commonPrintDialog.dismiss()
                        if (it) {
                            NavigationRouter.build("/device/add_act")
                                .navigation()
                        }
                    }
                    commonPrintDialog.show(childFragmentManager, "deviceStatusDialog")
                } else {
                    AppData2Set.openWebPage(WebLinkConfig.LINK_WEB_COMMON_QUESTION)
                }
            }
            itemFeedback.setOnClickListener {
                AppData2Set.openWebPage(WebLinkConfig.LINK_WEB_FEEDBACK)
            }
            // This unread variant opens the same feedback page as itemFeedback; only one of the
            // two is visible at a time, as set by the feedback-count observer.
            itemFeedbackUnread.setOnClickDebounce {
                AppData2Set.openWebPage(WebLinkConfig.LINK_WEB_FEEDBACK)
            }
            itemMyDoodle.setOnClickDebounce {
                flutterApi?.goFlutterMain(mContext, FlutterRoute.doodleRecord.path)
            }

            personalIcCustomerService.setOnClickListener {
                qiyu.openService(QySet(null, false, true))
            }
            ivWechat.apply {
                load("https://assets.example/app/image/3d/personal_ic_wechat.png")
            }.setOnLongClickListener {
                // Registers the save action; the download only starts when the callback reports
                // true, and the dialog is dismissed in both cases.
                commonDialog.setOnBottomClickListener {
                    if (it) {
                        // Runs on Main so the toast can be shown afterwards; the file and bitmap
                        // work is moved to IO below.
                        lifecycleScope.launch(Dispatchers.Main) {
                            val topActivity = ActivityUtils.getTopActivity()
                            // The result is the album save flag, or false if any step throws.
                            val result = try {
                                withContext(Dispatchers.IO) {
                                // Downloads the image to a file through the image loader, then
                                // decodes it at sample size 1, which is full resolution.
                                val downLoadBtm = BitmapUtils.decodeFileSampled(
                                    GlideImageLoader.get().downloadFile(topActivity!!,
                                        "https://assets.example/app/image/3d/personal_ic_wechat.png").absolutePath, 1)!!
                                val saveResult = coverBtm2Album(downLoadBtm, topActivity!!)
                                // Frees the bitmap's memory once it has been written to the album,
                                // before the flag is returned.
                                downLoadBtm.recycle()
                                saveResult
                                }
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                false
                            }
                            if (result) {
                                ToastHelper.helper.showText(topActivity.getString(com.pelmebex.base.R.string.base_save_success))
                            } else {
                                ToastHelper.helper.showText(getString(com.pelmebex.base.R.string.base_save_fail))
                            }
                        }
                    }
                    commonDialog.dismiss()
                }
                commonDialog.show(childFragmentManager,"commonDialog")
                // Returning true consumes the long press, so no normal click also fires.
                return@setOnLongClickListener true
            }
        }

    }

    override fun onLazyLoad() {
        // Runs before the click handlers are set, so the user info is on screen before any menu
        // row can be used.
        observeEvents()
        initClickListeners()

        mDatabind.tvModelManager.setBoldStroke()
        mDatabind.tvService.setBoldStroke()

        // Tells the banner which key to load its content for.
        mDatabind.cardBanner.setBannerKey("user_center")
    }

    /**
     * Each subscription is tied to viewLifecycleOwner, so it stops when the view is destroyed and
     * starts again with the next view.
     */
    fun observeEvents() {
        refreshUserInfo()
        // Any event on this key re-reads UserConfig; the event payload is ignored.
        LiveDataBus.getDefault().with(
            "personal_info_event",
            CommonEvent::class.java).observe(viewLifecycleOwner) {
            refreshUserInfo()
        }

        // Only ever shows the update dot; nothing in this class hides it again.
        LiveDataBus.getDefault().with(
            "app_version_update_event",
            CommonEvent::class.java).observe(viewLifecycleOwner) {
            mDatabind.vPoint.setVisible()
        }

        LiveDataBus.getDefault().with(
            "personal_msg_count_event",
            CommonEvent::class.java).observe(viewLifecycleOwner) {
            val messageCount = it.messageCount
            // Counts above 99 are capped, e.g. 150 shows "99", 5 shows "5", and 0 or a negative
            // count hides the badge.
            if (messageCount > 99) {
                mDatabind.tvMessageCount.setVisible()
                mDatabind.tvMessageCount.text = "99"
            } else if (messageCount > 0) {
                val msgCountStr = messageCount.toString()
                mDatabind.tvMessageCount.setVisible()
                mDatabind.tvMessageCount.text = msgCountStr
            } else {
                mDatabind.tvMessageCount.setGone()
            }
        }
        LiveDataBus.getDefault().with("personal_feedback_count_event", CommonEvent::class.java)
            .observe(viewLifecycleOwner) {
                if (it.feedbackCount > 0) {
                    // Invisible rather than gone, so the normal feedback row keeps its space while
                    // the unread row is shown.
                    mDatabind.itemFeedback.setInvisible()
                    mDatabind.itemFeedbackUnread.setVisible()
                } else {
                    mDatabind.itemFeedback.setVisible()
                    mDatabind.itemFeedbackUnread.setGone()
                }
            }

        // Set here rather than in initClickListeners, but onLazyLoad calls both, so the header is
        // clickable after that call.
        mDatabind.layoutUserInfo.setOnClickDebounce {
            NavigationRouter.build("/setting/set_info_main")
                .navigation()
        }
    }

    /**
     * Called once during setup and again on each personal info event.
     */
    fun refreshUserInfo() {
        // Falls back to a default string when there is no stored profile or its nickname is null.
        val nickName =
            UserConfig.personalInfo?.nickname ?: getStringRes(R.string.personal_user_nike)
        mDatabind.tvUsername.text = nickName
        GlideImageLoader.get().loadFitCenter(mActivity,
            UserConfig.personalInfo?.avatarUrl, mDatabind.ivAvatar)

        // Re-syncs the customer-service user info each time the profile is refreshed.
        qiyu.setUserInfo()
    }
}
