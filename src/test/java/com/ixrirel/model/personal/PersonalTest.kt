/*
 * Signs in through AppRun and walks the Me tab, profile, message and permission settings, my
 * downloads and the course tab by tapping views, then checks what opened and, through api, what
 * the server now holds. The reset before each test clears the user, forgets open screens and
 * repoints the router's static context, because Robolectric gives each test a new application
 * while statics stay. nextClass removes each start it reads from Robolectric's queue, so taps and
 * checks alternate one for one. settle advances the main looper by simulated time, which delayed
 * work posted within that span needs in order to run.
 */
package com.ixrirel.model.personal

import android.app.Activity
import app.core.WxShareSender
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrirel.model.AppRun
import com.ixrirel.model.AppRun.find
import com.ixrirel.model.AppRun.waitFor
import com.ixrirel.model.libbase3d.components.CommonTitleBar
import com.ixrirel.model.model.course.CourseListAdapter
import com.ixrirel.model.personal.download.PersonalDownloadAct
import com.ixrirel.model.personal.setting.PersonalSettingAct
import com.ixrirel.model.renteza.LoginActivity
import com.pelmebex.base.config.UserConfig
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stub.server.TestServer

/** The Me tab, profile and settings, and the 3D course tab, driven through their views. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class PersonalTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestServer.server
        }
    }

    /**
     * Both getters read through on each use, so they follow the current server and this test's
     * application.
     */
    private val server get() = TestServer.server
    private val app get() = RuntimeEnvironment.getApplication()

    /** The app's statics outlive one test: each test starts signed out, with no screen left over. */
    @Before
    fun reset() {
        UserConfig.clearUserData()
        AppRun.forgetScreens()
        // The router keeps the application in a private static field, which is set to this test's
        // application by reflection.
        Class.forName("com.therouter.InnerTheRouterContentProviderKt").getDeclaredField("applicationContext")
            .apply { isAccessible = true }.set(null, app)
    }

    /**
     * idleFor runs every task due within ms of simulated time, 100 by default, not just those
     * already due.
     */
    private fun settle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /** The main screen, under any prompt that it opened on start (such as the update offer). */
    private fun mainScreen(): Activity =
        com.blankj.utilcode.util.ActivityUtils.getActivityList().first { it is com.ixrirel.model.MainActivity }

    private fun nextClass(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * Calls the API with the stored token; a body turns the request into a JSON POST, because
     * HttpURLConnection switches GET to POST once output is written.
     */
    private fun api(path: String, body: String? = null): JSONObject {
        val c = java.net.URL(server.baseUrl() + "print3d/api/v1/" + path).openConnection() as java.net.HttpURLConnection
        c.setRequestProperty("Authorization", UserConfig.authToken)
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // An error status makes inputStream throw, which fails the test.
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    /** Picks a tab of the main screen's bottom bar, as a tap on it does. */
    private fun tab(main: Activity, id: Int) {
        // single fails unless the screen holds exactly one bottom bar; setting selectedItemId runs
        // the same listener a tap does, and settle lets the tab come up.
        find(main.window.decorView, com.google.android.material.bottomnavigation.BottomNavigationView::class.java).single().selectedItemId = id
        settle()
    }

    /** The Me tab shows the signed-in user and its entries open their screens. */
    @Test
    fun meTab() {
        AppRun.launchSignedIn("13901312001")
        val main = mainScreen()
        tab(main, com.ixrirel.model.R.id.app_navigation_tab_personal)
        // The user's details arrive from the server after launch, so the name is checked only
        // after they do.
        waitFor("the user's details") { UserConfig.personalInfo != null }
        settle()
        assertEquals(UserConfig.personalInfo!!.nickname, main.view<TextView>(R.id.tv_username).text.toString())
        // Each tap is followed by nextClass, which takes just that start off the queue, so the
        // three checks stay in step.
        main.view<View>(R.id.item_my_download).performClick()
        assertEquals(PersonalDownloadAct::class.java.name, nextClass())
        main.view<View>(R.id.iv_settings).performClick()
        assertEquals(PersonalSettingAct::class.java.name, nextClass())
        main.view<View>(R.id.item_devices).performClick()
        assertEquals("com.ixrirel.model.device.list.DeviceListActivity", nextClass())
        // the shop: the mini program page that the server's route names, after the jump is asked
        waitFor("the shop's route") { UserConfig.printerYouzanMiniApp != null }
        // the WeChat registration that a signed-in start makes 4 s in (this test signed in after the start)
        WxShareSender.getDefault().getApi(app)
        main.view<View>(R.id.item_shop).performClick()
        settle()
        // The launch request must name the page that the server's route supplied, and the dialog
        // asking to jump must be on screen.
        assertEquals("pages/printer/index", WxShareSender.getDefault().launchReq.path)
        assertTrue(WxShareSender.getDefault().askDialog!!.isAdded)
    }

    /** Nickname and message settings reach the server; signing out returns to sign-in. */
    @Test
    fun profileAndSettings() {
        val main = AppRun.launchSignedIn("13901312002")
        waitFor("the user's details") { UserConfig.personalInfo != null }
        val nick = AppRun.open(main, "/setting/set_info_nick")
        nick.view<EditText>(R.id.et_nick_name).setText("创客1312002")
        // The title bar's right text saves; its listener is called directly, and the !! fails if
        // none is set.
        nick.view<CommonTitleBar>(R.id.title_bar).onRightTextClickListener!!.invoke()
        waitFor("the nickname saved") { nick.isFinishing }
        // The saved nickname is read back from the server.
        assertEquals("创客1312002", api("users/info").getJSONObject("data").getString("nickname"))

        val messages = AppRun.open(main, "/message/message_setting_act")
        val printSuccess = find(messages.view<View>(R.id.item_message_print_success), Switch::class.java).single()
        // The switch turns checked once the settings load; one tap turns it off, and the wait ends
        // when the server's printSuccessMsg reads false.
        waitFor("the message settings loaded") { printSuccess.isChecked }
        printSuccess.performClick()
        waitFor("the message settings saved") {
            !api("message/queryMsgConfig").getJSONObject("data").getBoolean("printSuccessMsg")
        }

        val settings = AppRun.open(main, "/setting/set_main")
        settings.view<View>(R.id.tv_personal_sign_out).performClick()
        settle()
        // Signing out asks first in PermissionDialog; its confirm button is what signs out.
        val dialog = (settings as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentByTag("PermissionDialog") as androidx.fragment.app.DialogFragment
        dialog.requireView().findViewById<View>(com.pelmebex.base.R.id.dlg_gfdtipdialog_know).performClick()
        settle()
        // Afterwards no user is signed in and the sign-in screen was started.
        assertFalse(UserConfig.isLoggedIn())
        assertEquals(LoginActivity::class.java.name, nextClass())
    }

    /** The system permission screen says of each permission whether it is granted. */
    @Test
    fun systemPermissionsShowTheirGrants() {
        val main = AppRun.launchSignedIn("13901312005")
        // Only the camera is granted, so the camera row must read granted and the location row
        // denied.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val permissions = AppRun.open(main, "/setting/set_system_permission")
        fun shown(item: Int) = permissions.view<View>(item).findViewById<TextView>(R.id.tv_right_text).text.toString()
        assertEquals(app.getString(R.string.personal_permission_granted), shown(R.id.item_camera_permission))
        assertEquals(app.getString(R.string.personal_permission_denied), shown(R.id.item_location_permission))
    }

    /** My downloads lists the downloaded models; several selected are deleted on the server. */
    @Test
    fun myDownloads() {
        val main = AppRun.launchSignedIn("13901312004")
        // The first two models on the server are added as downloads; the list must then show
        // exactly those two.
        val models = api("model/page?pageNum=1&pageSize=2").getJSONObject("data").getJSONArray("records")
        for (i in 0 until 2) api("modelDownloads/add", JSONObject().put("modelSn", models.getJSONObject(i).getString("sn")).toString())
        val downloads = AppRun.open(main, "/setting/model_download_list")
        val list = downloads.view<RecyclerView>(R.id.rv_models_download)
        waitFor("the downloads") { (list.adapter?.itemCount ?: 0) == 2 }
        // The title's right text is tapped before select all and batch delete, and the deletion is
        // confirmed in a dialog taken as the last DialogFragment.
        downloads.view<CommonTitleBar>(R.id.title_bar).getRightText().performClick()
        downloads.view<View>(R.id.tv_select_all).performClick()
        downloads.view<View>(R.id.btn_batch_delete).performClick()
        settle()
        val dialog = (downloads as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<androidx.fragment.app.DialogFragment>().last()
        dialog.requireView().findViewById<View>(com.pelmebex.base.R.id.dlg_gfdtipdialog_know).performClick()
        // The list must empty, and a server page of up to 100 must hold no downloads for the user.
        waitFor("the downloads deleted") { list.adapter?.itemCount == 0 }
        assertEquals(0, api("modelDownloads/page", """{"pageNum":"1","pageSize":"100"}""").getJSONObject("data").getJSONArray("records").length())
    }

    /** The course tab lists the server's courses. */
    @Test
    fun courseTab() {
        AppRun.launchSignedIn("13901312003")
        val main = mainScreen()
        // Of the TabLayouts on screen only the one with two tabs is used, and its tab at index 1
        // is the list.
        tab(main, com.ixrirel.model.R.id.app_navigation_tab_course)
        // The course tab opens on its introduction; the list is its second page.
        find(main.window.decorView, com.google.android.material.tabs.TabLayout::class.java)
            .first { it.tabCount == 2 }.getTabAt(1)!!.select()
        settle()
        // Any RecyclerView whose adapter is a non-empty CourseListAdapter counts; the list loads
        // asynchronously.
        waitFor("the course list") {
            find(main.window.decorView, RecyclerView::class.java).any { (it.adapter as? CourseListAdapter)?.data?.isNotEmpty() == true }
        }
        val list = find(main.window.decorView, RecyclerView::class.java).first { it.adapter is CourseListAdapter }
        val first = api("course/pageList?pageNum=1&pageSize=10").getJSONObject("data").getJSONArray("records").getJSONObject(0)
        // The first row's title must match the first course on the server's first page.
        assertEquals(first.getString("title"), (list.adapter as CourseListAdapter).data[0].title)

        // A guidance video plays in the common player; played to its end, it is marked done.
        val guidance = api("guidance/list").getJSONArray("data").getJSONObject(0).getJSONArray("guidances").getJSONObject(0)
        // Arguments for the first video of the first guidance group, flagged as a guidance video.
        val video = com.pelmebex.bean.RouteArgsBean().apply {
            videoUrl = guidance.getString("videoUrl")
            videoSn = guidance.getString("sn")
            guidanceVideo = true
        }
        AppRun.open(main, "/common/common_video_player_act") { it.withParcelable("key_args_bean", video) }
        // The player is found among the open activities rather than taken from the open call's
        // result.
        val player = com.blankj.utilcode.util.ActivityUtils.getActivityList().first { it is com.ixrirel.model.course.CommonVideoProjectionAct }
        // onStateAutoComplete is called directly, as the player does when playback ends; the page
        // then reports RESULT_OK, and the server must show the guidance finished.
        find(player.window.decorView, com.ixrirel.model.course.CourseJzvdStd::class.java).single().onStateAutoComplete()
        waitFor("the guidance marked done") { shadowOf(player).resultCode == Activity.RESULT_OK }
        assertTrue(api("guidance/info?sn=" + guidance.getString("sn")).getJSONObject("data").getBoolean("isFinish"))
    }
}
