/*
 * Drives the app through its real launch paths under Robolectric, against the stub TestServer. It
 * covers the first-run privacy dialog, the signed-out and signed-in starts, and a share link
 * resolved through the manifest. It also has a start command that draws the screen it reaches into
 * a PNG. Every test goes through AppRun to launch activities and follow the ones they start. The
 * session lives in SpHelper flags and UserConfig, which carry over between tests, so a test that
 * leaves a session behind clears it itself.
 */
package com.ixrirel.model

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixrirel.model.model.course.ModelCourseFragment
import com.ixrirel.model.model.home.HomeFragment
import com.ixrirel.model.model.model.ModelBaseFragment
import com.ixrirel.model.model.modeling.dialog.ModelingSelectDialog
import com.ixrirel.model.personal.PersonalFragment
import com.pelmebex.base.config.ShareLinkConfig
import com.pelmebex.base.config.UserConfig
import com.pelmebex.bridge.platform.FlutterRoute
import com.umeng.commonsdk.UMConfigure
import com.ixrirel.model.renteza.LoginActivity
import com.ixrirel.model.splash.SplashActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.SpHelper
import stub.server.TestServer

/**
 * The program's start as its users start it: Print3DApp and the launcher activity from the
 * manifest, against the replacement server. [start] is also the README's start command: it saves
 * the screen it reaches to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    /**
     * Only the access matters: reading TestServer.server before the class's first test has the
     * server ready ahead of any launch, and the value is discarded.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestServer.server
        }
    }

    @Test
    fun firstRunWaitsForThePrivacyAgreementThenSignIn() {
        // No "show_privacy" flag and no session are set here, so this is the first-run path.
        val splash = AppRun.launch()
        assertTrue(splash is SplashActivity)
        // The splash must stay open while the agreement is up, instead of moving on by itself.
        assertFalse(splash.isFinishing)
        // getLatestDialog returns the most recent Dialog Robolectric saw, which here is the
        // privacy agreement.
        val agreement = ShadowDialog.getLatestDialog()
        assertTrue(agreement.isShowing)
        // The dialog is a separate window outside the activity's view tree, so the agree button is
        // searched for in the dialog's own decor view.
        AppRun.clickText(agreement.window!!.decorView, splash.getString(R.string.lg_agree))
        // follow returns the activity the splash started once the agreement was accepted.
        assertTrue(AppRun.follow(splash) is LoginActivity)
    }

    @Test
    fun signedOutOpensSignIn() {
        // Setting "show_privacy" to true skips the agreement, as -Dstart.privacy=accepted does in
        // start; with no session stored, the launch lands on sign-in.
        SpHelper.putBoolean("show_privacy", true)
        assertTrue(AppRun.launch() is LoginActivity)
    }

    @Test
    fun signedInOpensTheMainScreenWithItsFourTabs() {
        // launchSignedIn both signs in and launches, and the cast fails the test if any screen
        // other than MainActivity comes up.
        val main = AppRun.launchSignedIn("13800000010") as MainActivity
        // the start-up requests reach the server, and their answers are kept
        val requests = TestServer.server.requests()
        // Paths are matched with endsWith, so the server's base URL and any prefix don't affect
        // the check.
        listOf("users/info", "course/introduce", "createModel/processModels").forEach { path ->
            assertTrue(path, requests.any { it.endsWith(path) })
        }
        // A non-null personalInfo shows that the users/info answer was stored, not merely
        // requested.
        assertNotNull(UserConfig.personalInfo)
        // each tab shows its part's fragment, through the tab providers
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Exactly four menu items are expected; an added or removed tab fails here before the loop
        // runs.
        assertEquals(4, tabs.menu.size())
        mapOf(
            R.id.app_navigation_tab_model to ModelBaseFragment::class.java,
            R.id.app_navigation_tab_course to ModelCourseFragment::class.java,
            R.id.app_navigation_tab_personal to PersonalFragment::class.java,
            R.id.app_navigation_tab_home to HomeFragment::class.java,
        ).forEach { (tab, fragment) ->
            tabs.selectedItemId = tab
            // idle lets the fragment transaction caused by the tab change commit before the
            // fragments are read.
            AppRun.idle()
            // single fails when no fragment or more than one is visible, so tabs left behind must
            // be hidden, not merely covered.
            val shown = main.supportFragmentManager.fragments.single { it.isVisible }
            assertEquals(fragment, shown.javaClass)
        }
        // the centre button offers the ways of making a model
        main.findViewById<View>(R.id.modeling_select_button).performClick()
        // The dialog fragment is added asynchronously, so the looper is idled before looking it up
        // by tag.
        AppRun.idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("ModelingSelectDialog") is ModelingSelectDialog)
        // the next start keeps the session and sets up Umeng, whose common SDK takes the share SDK
        // for a current one: no toast asks for newer SDKs
        RuntimeEnvironment.getApplication().onCreate()
        // waitFor polls until Umeng reports its init as done, since that init does not finish
        // within onCreate.
        AppRun.waitFor("Umeng's init") { UMConfigure.getInitStatus() }
        // showedToast checks every toast shown so far for exactly this text, not only the latest
        // one.
        assertFalse(ShadowToast.showedToast("基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。"))
    }

    @Test
    fun aShareLinkGivenToTheSystemOpensItsScreen() {
        // A session exists when the link arrives, so the link is opened past sign-in.
        AppRun.launchSignedIn("13800000011")
        // a course share link on the share URLs' host, tapped in another app
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(
            TestServer.server.baseUrl() + ShareLinkConfig.SHARE_COURSE_PATH.drop(1) + "?courseSn=CR1&from=U1"
        )).addCategory(Intent.CATEGORY_BROWSABLE)
        // In the link above, drop(1) removes the path's first character, so its leading slash
        // isn't doubled after a base URL that ends with one.
        val app = RuntimeEnvironment.getApplication()
        // resolveActivity matches the link against the manifest's intent filters as the system
        // would; the BROWSABLE category is required for links tapped in other apps, and !! fails
        // the test if nothing handles it.
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(SplashActivity::class.java.name, target.name)
        // setClassName makes the link explicit to the resolved activity, and follow then takes
        // whatever the splash started from it.
        val opened = AppRun.follow(AppRun.start(link.setClassName(target.packageName, target.name)))
        // The course page is a Flutter route: its path and the courseSn from the link's query
        // travel as intent extras.
        assertEquals(FlutterRoute.courseDetail.path, opened.intent.getStringExtra("flutterPath"))
        assertEquals("CR1", opened.intent.getStringExtra("arguments"))
        // the session outlives the test: the tests after it start signed out
        UserConfig.clearUserData()
    }

    /**
     * The start command: follows the start (-Dstart.phone signs in first, -Dstart.privacy=accepted
     * skips the first-run agreement) and saves the screen it reaches, or the route that
     * -Dstart.open names, opened from there.
     */
    @Test
    fun start() {
        // Only the exact value "accepted" skips the agreement; any other value, or none, leaves
        // the first-run dialog in place.
        if (System.getProperty("start.privacy") == "accepted") SpHelper.putBoolean("show_privacy", true)
        // Signing in before the launch makes the launch see a stored session, as a returning user
        // would.
        System.getProperty("start.phone")?.let { AppRun.signIn(it) }
        // A var, because a -Dstart.open route replaces the activity with the one it opens.
        var activity = AppRun.launch()
        System.getProperty("start.open")?.let { route ->
            activity = AppRun.open(activity, route)
        }
        // Idling finishes pending layout so the decor view has its real size before drawing.
        AppRun.idle()
        val view = activity.window.decorView
        // Bitmap.createBitmap throws on a zero width or height, which a view that was never laid
        // out would have, so both are raised to at least 1.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // a dialog (the first-run agreement) is a window of its own over the screen
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            canvas.translate((view.width - dialog.width) / 2f, (view.height - dialog.height) / 2f)
            // The translate above offsets the canvas by half the size difference so the dialog
            // lands centred: a 1080-px-wide screen under a 900-px dialog gives an offset of 90 px.
            dialog.draw(canvas)
        }
        // The output path defaults to target/start.png, relative to the working directory, and
        // -Dstart.png overrides it.
        val file = File(System.getProperty("start.png", "target/start.png"))
        // parentFile is null for a bare file name, and mkdirs creates the directory on a clean
        // checkout.
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect; use closes the stream even
        // if compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The printed line names the screen reached and where its image was saved.
        println("start: ${activity.javaClass.name} -> ${file.absolutePath}")
        // A zero-length file means nothing was written, and the command fails.
        assertTrue(file.length() > 0)
    }
}
