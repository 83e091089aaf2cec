package com.pelmebex.bridge

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import api.PrintApiModule
import app.core.WxShareSender
import com.ixrirel.model.AppRun
import com.ixrirel.model.device.debug.ScanCodeAct
import com.ixrirel.model.renteza.LoginActivity
import com.pelmebex.base.base.BaseRepository
import com.pelmebex.base.bean.ShareBean
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.dialog.CommonAskDialog
import com.pelmebex.base.dialog.ReLoginDialog
import com.pelmebex.bridge.dialog.share.ShareDialogAct
import com.pelmebex.bridge.dialog.share.ShareResVm
import com.pelmebex.base.bean.PrintEventBean
import androidx.lifecycle.ViewModelProvider
import com.pelmebex.bridge.ui.PrintProcessTransitionAct
import com.pelmebex.bridge.dialog.ChoosePhotoWayDialog
import com.pelmebex.bridge.ui.transition.preview.PhotoMultPreviewDialog
import com.pelmebex.bridge.ui.transition.preview.PhotoPreviewAct
import com.pelmebex.bridge.ui.transition.preview.PhotoPreviewDialog
import com.pelmebex.bridge.ui.transition.preview.PhotoViewPager
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.fragment.app.FragmentActivity
import com.pelmebex.bridge.ui.transition.AppPermissionRequestDialogAct
import com.pelmebex.bridge.ui.transition.AppStoreScoreDialog
import com.pelmebex.bridge.ui.transition.AppStoreScoreDialogAct
import com.pelmebex.bridge.ui.update.AppUpdateTransAct
import com.pelmebex.bridge.ui.update.UpdateApp3dDialog
import com.pelmebex.imagepicker.ImagePickerConfig
import com.pelmebex.imagepicker.ui.ImageGridActivity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.SpHelper
import stub.server.TestServer

/**
 * Share, app update and the small screens of the platform part, opened from the signed-in main
 * screen the way the program opens them, against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class ShareUpdateTest {

    companion object {
        const val PHONE = "13900080201"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestServer.server
        }
    }

    /** Runs the main looper until [done] holds: the app's requests answer on other threads. */
    private fun waitFor(done: () -> Boolean) {
        repeat(800) {
            AppRun.idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun clickShareChannel(act: ShareDialogAct, position: Int) {
        val recycler = act.shareDialog.dialog!!.findViewById<RecyclerView>(R.id.base_share_res_dialog_recy)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        recycler.layout(0, 0, 1080, recycler.measuredHeight)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.base_srs_dialog_image).performClick()
    }

    @Test
    fun shareBuildsTheWeChatRequestFromTheBean() {
        val main = AppRun.launchSignedIn(PHONE)
        // A series: the server makes the share link, the bean takes it.
        val series = AppRun.open(main, "/base/ShowResShareDialogAct") {
            it.withParcelable("key_share_bean", ShareBean(seriesSn = "S1"))
        } as ShareDialogAct
        clickShareChannel(series, 0)
        waitFor { series.mShareBean.shareUrl != null }
        assertTrue(series.mShareBean.shareUrl!!, series.mShareBean.shareUrl!!.contains("/share/modelSeries?seriesSn=S1"))
        assertEquals("S1", series.mShareBean.shareSn)

        // A series that the server doesn't know: its answer is shown and nothing is shared.
        val unknown = AppRun.open(main, "/base/ShowResShareDialogAct") {
            it.withParcelable("key_share_bean", ShareBean(seriesSn = "S404"))
        } as ShareDialogAct
        clickShareChannel(unknown, 0)
        waitFor { ShadowToast.getTextOfLatestToast() == "合集不存在" }
        assertEquals("合集不存在", ShadowToast.getTextOfLatestToast())
        assertEquals(null, unknown.mShareBean.shareUrl)

        // A picture saved by a page: sent to WeChat moments as an image.
        val png = File(RuntimeEnvironment.getApplication().cacheDir, "success.png")
        png.outputStream().use { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val picture = AppRun.open(main, "/base/ShowResShareDialogAct") {
            it.withParcelable("key_share_bean", ShareBean(cachePath = png.absolutePath))
        } as ShareDialogAct
        WxShareSender.getDefault().sendReq = null
        clickShareChannel(picture, 1)
        AppRun.idle()
        val request = WxShareSender.getDefault().sendReq
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, request.scene)
        assertTrue(request.message.mediaObject is WXImageObject)

        // A course: its link, given back to the app, opens that course again.
        val course = AppRun.open(main, "/base/ShowResShareDialogAct") {
            it.withParcelable("key_share_bean", ShareBean(shareCourse = true, courseSn = "CR1"))
        } as ShareDialogAct
        clickShareChannel(course, 0)
        waitFor { course.mShareBean.shareUrl != null }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) continue
        AppRun.start(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(course.mShareBean.shareUrl))
            .setClassName(main, "com.ixrirel.model.splash.SplashActivity"))
        AppRun.idle()
        AppRun.start(app.nextStartedActivity)
        val opened = app.nextStartedActivity
        assertEquals("/course/detail", opened.getStringExtra("flutterPath"))
        assertEquals("CR1", opened.getStringExtra("arguments"))
        // The course tab's share names no course: the course list is shared.
        val list = AppRun.open(main, "/base/ShowResShareDialogAct") {
            it.withParcelable("key_share_bean", ShareBean(shareCourse = true, shareCourseList = true))
        } as ShareDialogAct
        clickShareChannel(list, 0)
        waitFor { list.mShareBean.shareUrl != null }
        assertTrue(list.mShareBean.shareUrl!!, list.mShareBean.shareUrl!!.contains("/share/courseList"))

        // An error event on the screen's view model closes the dialog and the screen, and shows its message.
        val failed = AppRun.open(main, "/base/ShowResShareDialogAct") {
            it.withParcelable("key_share_bean", ShareBean(seriesSn = "S1"))
        } as ShareDialogAct
        ViewModelProvider(failed)[ShareResVm::class.java].mShareResLive.value = PrintEventBean().apply { eventTag = -6; errorMsg = "图片下载失败" }
        AppRun.waitFor("the share screen to close") { failed.isFinishing }
        assertEquals("图片下载失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun updateAsksDownloadsAndInstalls() {
        val main = AppRun.launchSignedIn(PHONE)
        TestServer.server.publishAppVersion(24, "1.11.0", 24)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        var update = AppRun.open(main, "/bd/AppUpdateAskAct") { it.withString("key_tip", "checked") }
        waitFor {
            update = AppRun.follow(update)
            update is AppUpdateTransAct && !update.intent.getBooleanExtra("key_from_main_enter", true)
        }
        val dialog = (update as AppUpdateTransAct).supportFragmentManager.fragments.filterIsInstance<UpdateApp3dDialog>().single()
        // The app is older than the new version's minimum: the update is forced.
        assertEquals(View.GONE, dialog.mDataBind.btnLater.visibility)
        dialog.mDataBind.btnUpdate.performClick()
        val started = mutableListOf<Intent>()
        waitFor {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started.add(it) }
            started.any { it.action == Intent.ACTION_VIEW }
        }
        val install = started.first { it.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.data.toString(), install.data.toString().endsWith("24.apk"))
    }

    @Test
    fun smallScreensOpenAndAnswer() {
        val main = AppRun.launchSignedIn(PHONE)
        val app = RuntimeEnvironment.getApplication()
        // Camera gate: without the permission it asks first; yes goes on to the scan page.
        val gate = AppRun.open(main, "/common/common_permission_request_dialog") {
            it.withBoolean("key_course_scan_unlock", true).withString("key_course_sn", "CR1")
        } as AppPermissionRequestDialogAct
        AppRun.idle()
        val ask = gate.supportFragmentManager.fragments.filterIsInstance<CommonAskDialog>().single()
        ask.dialog!!.findViewById<View>(R.id.dlg_gfdtipdialog_know).performClick()
        AppRun.idle()
        val scan = shadowOf(app).nextStartedActivity
        assertEquals(ScanCodeAct::class.java.name, scan.component!!.className)
        assertEquals("CR1", scan.getStringExtra("key_course_sn"))
        assertTrue(scan.getBooleanExtra("key_course_scan_unlock", false))

        // Store rating: choosing to rate is remembered, so the page is not asked again.
        val score = AppRun.open(main, "/common/common_app_store_score_dialog") as AppStoreScoreDialogAct
        AppRun.idle()
        val scoreDialog = score.supportFragmentManager.fragments.filterIsInstance<AppStoreScoreDialog>().single()
        scoreDialog.dialog!!.findViewById<View>(R.id.tv_encouragement).performClick()
        AppRun.idle()
        assertTrue(SpHelper.getBoolean("key_app_store_config"))

        // Image preview, single and several (from a model's pictures).
        val image = System.getProperty("app.server.url") + "static/model/M1001.png"
        val single = AppRun.open(main, "/bd/PhotoPreviewAct") { it.withString("key_img_url", image) } as PhotoPreviewAct
        AppRun.idle()
        assertTrue(single.supportFragmentManager.fragments.single() is PhotoPreviewDialog)
        val several = AppRun.open(main, "/bd/PhotoPreviewAct") {
            it.withString("key_img_url", image).withBoolean("key_mult_img_url", true).withInt("key_mult_img_index", 1)
                .withArg("key_img_urls", arrayListOf(image, image.replace(".png", "-back.png")))
        } as PhotoPreviewAct
        waitFor { several.supportFragmentManager.fragments.any { it is PhotoMultPreviewDialog } }
        assertEquals(2, several.supportFragmentManager.fragments.filterIsInstance<PhotoMultPreviewDialog>().single().imageUrls.size)
        // The photo pager takes its content height for a page that its adapter has.
        val pager = PhotoViewPager(single).apply {
            adapter = object : PagerAdapter() {
                override fun getCount() = 2
                override fun isViewFromObject(view: View, obj: Any) = view === obj
            }
            contentHeight = 300
        }
        LinearLayout(single).addView(pager)
        pager.updatePageHeight(1)
        assertEquals(300, pager.layoutParams.height)

        // The choose-photo-way sheet reports the way chosen.
        var album = false
        val way = ChoosePhotoWayDialog().apply { onPhotoListener = { album = true } }
        way.show((single as FragmentActivity).supportFragmentManager, "way")
        AppRun.idle()
        way.dialog!!.findViewById<View>(R.id.photo_album).performClick()
        assertTrue(album)

        // The photo-pick hop opens the picker with the page's limit.
        val pick = AppRun.start(Intent(main, PrintProcessTransitionAct::class.java).putExtra("key_transition_type", -1).putExtra("key_photo_limit", 3))
        assertEquals(ImageGridActivity::class.java.name, shadowOf(pick).nextStartedActivity.component!!.className)
        assertEquals(3, ImagePickerConfig.getInstance().selectLimit)

        // An expired session: the app asks to sign in again and goes to sign-in.
        TestServer.server.expireToken(UserConfig.authToken!!)
        val series = AppRun.open(main, "/base/ShowResShareDialogAct") {
            it.withParcelable("key_share_bean", ShareBean(seriesSn = "S1"))
        } as ShareDialogAct
        clickShareChannel(series, 0)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.base_relogin_dialog_know) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.base_relogin_dialog_know).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun anExpiredSessionAsksToSignInOnTheScreenBackFromAPage() {
        val main = AppRun.launchSignedIn(PHONE)
        val app = RuntimeEnvironment.getApplication()
        // A picture opens over the main screen and is closed again: the main screen is back on top.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(main)
        val image = System.getProperty("app.server.url") + "static/model/M1001.png"
        val page = Robolectric.buildActivity(PhotoPreviewAct::class.java, Intent(main, PhotoPreviewAct::class.java).putExtra("key_img_url", image)).setup()
        AppRun.idle()
        page.get().finish()
        page.pause()
        instrumentation.callActivityOnResume(main)
        page.stop().destroy()
        // The requests that the main screen sends on its return are answered before the session
        // expires, so that none of them signs out the next test.
        var seen = -1
        waitFor { (TestServer.server.requests().size == seen).also { seen = TestServer.server.requests().size; Thread.sleep(300) } }
        AppRun.idle()

        // The session expires: the main screen asks to sign in again.
        TestServer.server.expireToken(UserConfig.authToken!!)
        runBlocking { BaseRepository(app).requestRest2("info") { PrintApiModule().providePrintApiService().queryUsersDetail(null, null) } }
        waitFor { (ShadowDialog.getLatestDialog() as? ReLoginDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ReLoginDialog && dialog.isShowing)
        assertSame(main, (dialog as ReLoginDialog).context)
    }
}
