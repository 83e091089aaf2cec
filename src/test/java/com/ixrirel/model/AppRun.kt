/*
 * Robolectric helpers that start the app as the device would. launch points the router and
 * AppContextHolder at the test's application and loads TheRouter's routes. It then starts the
 * launcher intent and follows every activity started after it. waitFor mixes real sleeps with
 * main-looper time so background work can finish. signIn talks to the test server through the
 * app's own repository. launchSignedIn stores the privacy flag and session before launch so the
 * first screen already finds them. forgetScreens clears statics that would carry one test's
 * activities into the next.
 */
package com.ixrirel.model

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import api.PrintApiModule
import com.pelmebex.base.base.BaseRepository
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.PhoneLoginReq
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.init.AppInitialization
import com.therouter.InnerTheRouterContentProvider
import com.therouter.setContext
import app.context.AppContextHolder
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.SpHelper
import router.NavigationRouter
import stub.server.TestServer

/** Drives the program's own start for the tests: launcher from the manifest, sign-in, routes. */
object AppRun {

    /** Starts the launcher activity and follows the activities that each one starts. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // TheRouter keeps the first application it is given: each test has a new one.
        setContext(app)
        // AppContextHolder is where AppStorage and the image size loader read the application
        // context, so it must be set before any screen starts.
        AppContextHolder.getConfig().setContext(app)
        // The system creates the manifest's providers at start; TheRouter loads its routes there.
        Robolectric.setupContentProvider(InnerTheRouterContentProvider::class.java)
        // The !! fails the test at once when the manifest declares no launcher activity.
        return follow(start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
    }

    /** Runs the main looper and starts each activity that the current one starts, until none is. */
    fun follow(from: Activity): Activity {
        var activity = from
        while (true) {
            // Idling first runs any posted work that starts the next activity.
            idle()
            // Each started intent is taken off the shadow's queue once; when none is left, the
            // last activity started is returned, e.g. a launcher that starts A, which starts B,
            // gives B.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return activity
            activity = start(next)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        // The intent must name its component explicitly; an implicit intent fails here.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start and resume until it is visible, as a
        // real start would.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the app's threads answer while the screens run on in 16 ms steps, for up to 10 s. */
    fun waitFor(what: String, cond: () -> Boolean) {
        // The deadline is wall-clock time: 10 000 ms from the first check.
        val end = System.currentTimeMillis() + 10_000
        // The condition is checked before each step, so one that already holds returns without
        // advancing anything.
        while (!cond()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // The real sleep lets the app's background threads run; the 16 ms of looper time then
            // fires delayed main-thread posts.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        }
    }

    /** Every view of [type] under [root], the root included. */
    fun <T : View> find(root: View, type: Class<T>): List<T> =
        listOf(root).filterIsInstance(type) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), type) } }.orEmpty())

    /** The app's statics outlive one test: forgets the last test's screens and local receivers. */
    fun forgetScreens() {
        // Nulling the static makes the next getInstance build a new manager, dropping the previous
        // test's receivers.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        val lifecycle = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        // The utility library's lifecycle singleton keeps its own activity list, which it reads
        // for the top activity; clearing it drops the previous test's activities.
        val impl = lifecycle.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
        (lifecycle.getDeclaredField("mActivityList").apply { isAccessible = true }.get(impl) as MutableList<*>).clear()
    }

    /** Clicks the Compose element under [root] that shows [text], as a tap on it would. */
    fun clickText(root: View, text: String) {
        // Every Compose host in the tree is collected, since each one's root implements
        // ViewRootForTest.
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        // Visits a node before its children, depth first.
        fun nodes(n: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(n) + n.children.asSequence().flatMap { nodes(it) }
        // first throws NoSuchElementException when no clickable node has a text entry equal to the
        // given text.
        val node = roots.asSequence().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }.first { n ->
            n.config.contains(SemanticsActions.OnClick) &&
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
        // Calls the click action directly instead of sending touch events; idle then runs whatever
        // it posted.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Signs in through the app's own network layer, as the sign-in screen does. */
    fun signIn(phone: String) = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val server = TestServer.server
        // Runs the app's initialization step and builds its API module, so the requests take the
        // app's own network path.
        AppInitialization.getOrCreate(app).initPrinter()
        val api = PrintApiModule().providePrintApiService()
        val repository = BaseRepository(app)
        // The code request must come first, since the login reads the last code the test server
        // sent to this phone.
        repository.requestRest2("sendSms") { api.sendSms(phone, "1") }
        val login = repository.requestRest2("phoneLogin") {
            api.phoneLogin(PhoneLoginReq(phone, server.lastSmsCode(phone)), "1")
        } as KFBResponse.REST
        // The saved user number and token make the program start signed in.
        UserConfig.saveSession(login.res!!.userSn, login.res!!.token)
        UserConfig.newUserGuide = true
    }

    /** Accepts the privacy agreement, signs in and starts the program: its main screen. */
    fun launchSignedIn(phone: String): Activity {
        // Stored before launch, which reads it when the first screen starts.
        SpHelper.putBoolean("show_privacy", true)
        signIn(phone)
        return launch()
    }

    /** Opens [route] through the app's router from [from] and returns the activity it starts. */
    fun open(from: Activity, route: String, extras: (NavigationRouter.RouteRequest) -> Unit = {}): Activity {
        // extras lets the caller add to the request before it navigates; follow then answers the
        // last activity started, or from itself when none starts.
        NavigationRouter.build(route).also(extras).navigate(from)
        return follow(from)
    }
}
