/*
 * Runs the app under Robolectric against the shared stub server. It checks the developer tools,
 * event reporting, push registration and notification handling, the personal page's server banner,
 * and casting to a TV. Most tests begin with launchMain, which signs in, follows each started
 * activity until the main screen, and then drains whatever the main screen started. waitFor then
 * drives the main looper until work posted from other threads shows up, usually as events the
 * server recorded. DevToolsHostFrag hosts the tap-to-open developer tools on a BaseFragment, and
 * RendererStandIn is a local SSDP and HTTP device that the casting screen discovers and controls.
 */
package com.pelmebex.event

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.PointEventBinding
import cn.jpush.android.api.JPushInterface
import cn.jzvd.Jzvd
import com.ixrirel.model.AppRun
import com.ixrirel.model.MainActivity
import com.ixrirel.model.R
import com.ixrirel.model.course.CourseVideoProjectionAct
import com.ixrirel.model.splash.SplashActivity
import com.pelmebex.base.base.BaseFragment
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.ui.DevelopModeWarnAct
import com.pelmebex.base.ui.EnvironmentActivity
import com.pelmebex.bean.RouteArgsBean
import com.pelmebex.bean.VideoInfo
import com.pelmebex.bridge.banner.GioBannerV2
import com.pelmebex.bridge.model.GioBannerBean
import com.pelmebex.bridge.ui.DataPageDebugAct
import com.pelmebex.bridge.ui.PointEventAct
import com.pelmebex.customer.RequestPermissionEvent
import com.pelmebex.event.data.ReportTrackEvtBean
import com.pelmebex.event.queue.EventQueue
import com.pelmebex.jpush.BindJpushTask
import com.pelmebex.jpush.TestAct
import com.pelmebex.projection.ProjectionAct
import com.pelmebex.projection.ProjectionFrag
import com.pelmebex.projection.ProjectionLandFrag
import com.qiyukf.unicorn.api.event.EventCallback
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry
import com.sun.net.httpserver.HttpServer
import com.therouter.InnerTheRouterContentProvider
import com.therouter.setContext
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.MulticastSocket
import java.time.Duration
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.SpHelper
import stub.server.TestServer

/**
 * A fragment on the deprecated BaseFragment, whose root opens the developer tools after 15 taps
 * (no screen of the tree is built on BaseFragment any more, so the test hosts one).
 */
class DevToolsHostFrag : BaseFragment<PointEventBinding>() {
    /**
     * The layout is borrowed from the point-event screen. Only the fragment's root is tapped by
     * the test.
     */
    override fun setLayoutId() = com.pelmebex.bridge.R.layout.bd_act_point_event
    /**
     * Nothing is set up or loaded here, because the taps are counted by the base class.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {}
    override fun lazyLoad() {}
}

/**
 * A TV on the local network for the casting screen: it answers SSDP searches for media renderers,
 * serves its description and records the AVTransport actions sent to it.
 */
class RendererStandIn(val name: String) : AutoCloseable {
    /**
     * Each control request is stored as its SOAPACTION header and body, joined by a space. The
     * HTTP server's threads write to the list while the test reads it, hence a copy-on-write list.
     */
    val actions = CopyOnWriteArrayList<String>()
    /**
     * A fresh UDN per instance is used both in the description and in the USN of every search
     * answer.
     */
    private val udn = "uuid:" + UUID.randomUUID()
    /**
     * Port 0 lets the system choose a free port. The chosen port is read from http.address when
     * answering searches.
     */
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * The socket binds the standard SSDP port, so searches sent to the multicast group reach it.
     */
    private val ssdp = MulticastSocket(1900)

    init {
        // The description declares a MediaRenderer with one AVTransport service. Its control URL
        // is /ctl, the path whose requests are recorded below.
        val description = "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>" +
            "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType><friendlyName>$name</friendlyName>" +
            "<manufacturer>Test</manufacturer><UDN>$udn</UDN><serviceList><service>" +
            "<serviceType>urn:schemas-upnp-org:service:AVTransport:1</serviceType><controlURL>/ctl</controlURL>" +
            "</service></serviceList></device></root>"
        http.createContext("/desc.xml") { ex -> reply(ex, description) }
        http.createContext("/ctl") { ex ->
            actions.add(ex.requestHeaders.getFirst("SOAPACTION") + " " + String(ex.requestBody.readBytes()))
            reply(ex, "<ok/>")
        }
        http.start()
        // Joining the SSDP multicast group is what lets M-SEARCH requests reach this socket.
        ssdp.joinGroup(InetAddress.getByName("239.255.255.250"))
        // The thread is a daemon so that it never holds the JVM open. It loops until close()
        // closes the socket.
        thread(isDaemon = true) {
            // One buffer is reused for every packet, and packet.length bounds how much of it is
            // read.
            val buffer = ByteArray(4096)
            while (!ssdp.isClosed) {
                // A receive that fails, for example once close() has run, is swallowed. The loop
                // then checks isClosed and exits.
                try {
                    val packet = DatagramPacket(buffer, buffer.size)
                    ssdp.receive(packet)
                    // Only M-SEARCH requests are answered. Any other traffic on the group is
                    // ignored.
                    if (String(packet.data, 0, packet.length).startsWith("M-SEARCH")) {
                        // The reply is HTTP over UDP. It carries the MediaRenderer search target,
                        // a USN built from the UDN, and a LOCATION pointing at the description on
                        // the chosen HTTP port.
                        val answer = ("HTTP/1.1 200 OK\r\nST: urn:schemas-upnp-org:device:MediaRenderer:1\r\n" +
                            "USN: $udn::urn:schemas-upnp-org:device:MediaRenderer:1\r\n" +
                            "LOCATION: http://127.0.0.1:${http.address.port}/desc.xml\r\n\r\n").toByteArray()
                        // The reply goes back to the address and port the search came from.
                        ssdp.send(DatagramPacket(answer, answer.size, packet.socketAddress))
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Answers 200 with the exact byte length, then closes the body, which ends the exchange.
     */
    private fun reply(ex: com.sun.net.httpserver.HttpExchange, body: String) {
        val bytes = body.toByteArray()
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    override fun close() {
        // Closing the socket first ends the search thread's loop. stop(0) then shuts the HTTP
        // server without waiting for open exchanges.
        ssdp.close()
        http.stop(0)
    }
}

/** Developer tools, event reporting, casting, push and the server-driven banner. */
@RunWith(RobolectricTestRunner::class)
// A test run after the casting test sometimes finds the app's start stalled (the cause is not yet
// found; it is not the file handles): the casting test is declared, and runs, last.
@FixMethodOrder(MethodSorters.JVM)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class PlatformServicesTest {

    companion object {
        /**
         * Each test class signs in with its own phone numbers. Several tests here use their own
         * numbers so that their server records stay apart.
         */
        const val PHONE = "13900908001"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The value is discarded, because only the access itself is needed. It makes the stub
            // server exist before any test launches the app.
            TestServer.server
        }
    }

    /**
     * These are getters, so each read sees the current test's application and the current server.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = TestServer.server

    /** Runs the main looper (and its clock) until [done] holds, for work that other threads post. */
    private fun waitFor(seconds: Long = 15, done: () -> Boolean): Boolean {
        // The deadline is wall-clock time. Each round advances the main looper's clock by 200 ms,
        // checks done, and then sleeps 20 ms so other threads can work.
        val end = System.nanoTime() + seconds * 1_000_000_000L
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return true
            Thread.sleep(20)
        }
        // One last check after the deadline means work that finished during the final sleep still
        // counts.
        return done()
    }

    /**
     * Pops the next intent the application started, or returns null when none is left. Each intent
     * is consumed once.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Pops the started activities up to the next one of [type] (the main screen may start others first). */
    private fun nextStarted(type: Class<*>): Intent? =
        generateSequence { nextStarted() }.firstOrNull { it.component?.className == type.name }

    /**
     * Signed in, follows the program's start up to its main screen; what the main screen starts
     * next (an update offer, a guide) is left aside.
     */
    private fun launchMain(phone: String): MainActivity {
        // Set before the start so that the launch takes the path that follows the privacy
        // agreement.
        SpHelper.putBoolean("show_privacy", true)
        AppRun.signIn(phone)
        // Each test has its own application: TheRouter keeps the first one it saw unless told.
        setContext(app)
        // Creates the router's content provider so that its start-up work runs against this test's
        // application.
        Robolectric.setupContentProvider(InnerTheRouterContentProvider::class.java)
        // Starts from the launcher intent. While the current screen is not MainActivity, it waits
        // up to 10 s for the next started intent and starts that. A start that never reaches the
        // main screen fails on next!!.
        var activity = AppRun.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        while (activity !is MainActivity) {
            var next: Intent? = null
            waitFor(10) { nextStarted()?.also { next = it } != null }
            activity = AppRun.start(next!!)
        }
        AppRun.idle()
        // Drains every intent the main screen started, so a test's later nextStarted calls see
        // only what that test causes.
        generateSequence { nextStarted() }.toList()
        return activity
    }

    /**
     * A depth-first search of a view tree. The children of a matching view are not searched.
     */
    private fun <T : View> find(root: View, type: Class<T>): List<T> {
        if (type.isInstance(root)) return listOf(type.cast(root))
        if (root !is ViewGroup) return emptyList()
        return (0 until root.childCount).flatMap { find(root.getChildAt(it), type) }
    }

    @Test
    fun developerToolsOpenAfterFifteenTapsAndThePassword() {
        val main = launchMain(PHONE)
        val frag = DevToolsHostFrag()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, frag).commitNow()
        // Fourteen taps must start nothing. The fifteenth tap then opens the environment page.
        repeat(14) { frag.mRoot!!.performClick() }
        assertNull(shadowOf(app).peekNextStartedActivity())
        frag.mRoot!!.performClick()

        // The environment page asks for the develop-mode password first.
        val env = AppRun.start(nextStarted()!!) as EnvironmentActivity
        // The environment page starts the password screen for a result. That screen is built
        // separately from its intent so its result can be handed back by hand.
        val warnIntent = shadowOf(env).nextStartedActivityForResult.intent
        val warnController = Robolectric.buildActivity(DevelopModeWarnAct::class.java, warnIntent).setup()
        val warn = warnController.get()
        warn.mDataBind.passwordInput.setText("wrong")
        warn.mDataBind.okButton.performClick()
        // A wrong password leaves the screen open.
        assertFalse(warn.isFinishing)
        warn.mDataBind.passwordInput.setText("mango")
        warn.mDataBind.okButton.performClick()
        // The right password finishes the screen with RESULT_OK, and its controller is then torn
        // down.
        assertTrue(warn.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(warn).resultCode)
        warnController.pause().stop().destroy()
        // The result is handed back to the environment page by hand, and the page must stay open
        // afterwards.
        shadowOf(env).receiveResult(warnIntent, Activity.RESULT_OK, null)
        assertFalse(env.isFinishing)

        // The debug data page.
        env.findViewById<TextView>(R.id.base_enviract_tv_page_debug).performClick()
        assertTrue(AppRun.start(nextStarted(DataPageDebugAct::class.java)!!) is DataPageDebugAct)

        // A tracking-verification code comes back from the scan screen and opens PointEventAct.
        EnvironmentActivity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }
            .invoke(env, 1001, Activity.RESULT_OK, Intent().putExtra("key_scan", "PT42?entranceType=dataVerification"))
        // The scan result is delivered above through the non-public onActivityResult. Running the
        // looper lets the page start PointEventAct.
        AppRun.idle()
        val point = AppRun.start(nextStarted(PointEventAct::class.java)!!) as PointEventAct
        point.mDataBind.startButton.performClick()
        // The part of the scanned value before "?" becomes the real-time report code once the
        // start button is pressed.
        assertEquals("PT42", RealTimeReporter.realTimeReportCode)
        // Back on the main screen, its reports go to the code's own endpoint.
        AppRun.start(nextStarted(MainActivity::class.java)!!)
        // An event sent from the main screen must reach the server with the code as its customId.
        assertTrue(waitFor { server.events().any { it.get("customId")?.asString == "PT42" } })
        // The code is cleared because it lives in RealTimeReporter's shared state, and later tests
        // would otherwise report under it.
        RealTimeReporter.realTimeReportCode = ""

        // Switching the environment on leaving signs the user out and stores the choice.
        env.findViewById<RadioButton>(R.id.base_enviract_rb_test1).isChecked = true
        // The choice takes effect only on back press. It stores 1 for this radio button and signs
        // the user out.
        env.onBackPressed()
        assertEquals(1, SpHelper.getInt("network_environment_type"))
        assertFalse(UserConfig.isLoggedIn())
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun eventsReachTheReportingServer() {
        // Cleared in case an earlier test left a code set.
        RealTimeReporter.realTimeReportCode = ""
        // The server keeps events from earlier tests, so only events after this index count.
        val start = server.events().size
        launchMain("13900908002")
        // The home page reports its view.
        assertTrue(waitFor {
            server.events().drop(start).any {
                it.get("type")?.asString == "AV" && it.getAsJsonObject("extAttr")?.get("page")?.asString == "HomePage"
            }
        })

        // The home page's model list reports the models it shows (on a phone-sized screen, where a card fits).
        assertTrue(waitFor { server.events().drop(start).any { it.get("type")?.asString == "CS" } })

        // Queued events go out in one batch once the running queue is full (sent while no single
        // report is under way: both share the reporter's request bean).
        var seen = -1
        // Waits until two reads 300 ms apart see the same event count. This way the start's own
        // reports are done before the queue is used. seen begins at -1, so the first check never
        // passes.
        waitFor { (server.events().size == seen).also { seen = server.events().size; Thread.sleep(300) } }
        val queue = EventQueue.obtainQueue()
        // The queue sends with the reporter's request bean, which the start must already have
        // created.
        queue.setReportTrackBean(RealTimeReporter.reportTrackBean!!)
        val before = server.events().size
        // Queuing exactly MAX_RUNNING_EVENTS events fills the running queue, so the batch goes
        // out, and every one of those events must arrive.
        repeat(EventQueue.MAX_RUNNING_EVENTS) { i -> queue.enqueue(ReportTrackEvtBean().apply { type = "QT"; eventName = "queued$i" }) }
        assertTrue(waitFor { server.events().drop(before).count { it.get("type")?.asString == "QT" } == EventQueue.MAX_RUNNING_EVENTS })
    }

    @Test
    fun aBatchThatFailsToSendIsSentAgain() {
        RealTimeReporter.realTimeReportCode = ""
        launchMain("13900908008")
        var seen = -1
        // As in the test above, the start's reports are left to settle first.
        waitFor { (server.events().size == seen).also { seen = server.events().size; Thread.sleep(300) } }
        val queue = EventQueue.obtainQueue()
        queue.setReportTrackBean(RealTimeReporter.reportTrackBean!!)
        // isRunning is the queue's private flag for a batch under way. It is read by reflection to
        // tell when the failed attempt is over.
        val sending = queue.javaClass.getDeclaredField("isRunning").apply { isAccessible = true }.get(queue) as java.util.concurrent.atomic.AtomicBoolean
        val before = server.events().size
        // The reporting server can't be reached while the full batch goes out.
        val url = System.getProperty("app.server.url")
        try {
            // The server address is swapped only while the batch is queued and its attempt fails.
            // The finally block restores it even if the wait fails.
            System.setProperty("app.server.url", "http://127.0.0.1:9/")
            repeat(EventQueue.MAX_RUNNING_EVENTS) { i -> queue.enqueue(ReportTrackEvtBean().apply { type = "QF"; eventName = "failed$i" }) }
            // Allows up to 5 s for the failing send to stop running.
            assertTrue(waitFor(5) { !sending.get() })
        } finally {
            System.setProperty("app.server.url", url)
        }
        // Once it is back, the batch goes out again.
        assertTrue(waitFor { server.events().drop(before).count { it.get("type")?.asString == "QF" } == EventQueue.MAX_RUNNING_EVENTS })
    }

    @Test
    fun pushRegistersAndANotificationClickOpensItsPage() {
        SpHelper.putBoolean("show_privacy", true)
        // A start after the privacy agreement initialises push; the main screen binds its id.
        BindJpushTask().initPush(app)
        AppRun.idle()
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "com.pelmebex.lib.jiguang.register" })
        val main = launchMain("13900908004")
        val id = JPushInterface.getRegistrationID(app)
        // The server must come to hold the registration id as the user's jpush tag. The id is read
        // once, before the wait starts.
        assertTrue(waitFor { server.pushTagOf("13900908004", "jpush") == id })

        // A click on a notification goes through TestAct to the splash with the page to open.
        app.sendBroadcast(Intent(JPushInterface.ACTION_RECEIVER_MESSAGE).setPackage(app.packageName)
            .putExtra(JPushInterface.EXTRA_OPERATION, JPushInterface.OP_NOTIFICATION_OPENED)
            .putExtra(JPushInterface.EXTRA_EXTRA, "{\"path\":\"/bd/DataPageDebugAct\"}"))
        // The broadcast goes to the app's receiver. The opened-notification operation, with a path
        // in its extras, must start TestAct.
        AppRun.idle()
        val test = AppRun.start(nextStarted()!!) as TestAct
        // TestAct passes the path on to the splash screen in key_path.
        val splash = nextStarted()!!
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        assertEquals("/bd/DataPageDebugAct", splash.getStringExtra("key_path"))
        AppRun.start(splash)
        AppRun.idle()
        // The splash screen's starts are drained in order and must include the debug page.
        val opened = generateSequence { nextStarted() }.map { it.component!!.className }.toList()
        assertTrue(opened.toString(), opened.contains(DataPageDebugAct::class.java.name))
        // TestAct must finish itself, either at once or within 3 s.
        assertTrue(test.isFinishing || waitFor(3) { test.isFinishing })

        // QiYu asks before it requests a permission; confirming lets the request go on.
        var granted: RequestPermissionEventEntry? = null
        // The entry describes a camera request, and the dialog's message must hold the text the
        // test expects for that permission.
        val entry = RequestPermissionEventEntry().apply { scenesType = 7; permissionList = mutableListOf(Manifest.permission.CAMERA) }
        // The callback records the entry only when the event is let through.
        RequestPermissionEvent().onEvent(entry, main, object : EventCallback<RequestPermissionEventEntry> {
            override fun onProcessEventSuccess(result: RequestPermissionEventEntry?) { granted = result }
            override fun onInterceptEvent() {}
        })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(shadowOf(dialog).message.contains("相机"))
        // Tapping the positive button must pass the same entry object on to the callback.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRun.idle()
        assertEquals(entry, granted)
    }

    @Test
    fun serverBannerShowsOnThePersonalPageAndOpensItsRoute() {
        val main = launchMain("13900908005")
        // Selecting the personal tab builds the page that holds the banner.
        main.mDataBind.bottomNavigation.selectedItemId = R.id.app_navigation_tab_personal
        AppRun.idle()
        // Exactly one banner must be in the window.
        val banner = find(main.window.decorView, GioBannerV2::class.java).single()
        // The banner's data comes from the server, so the looper runs until the adapter holds at
        // least one item.
        assertTrue(waitFor { (banner.adapter?.realCount ?: 0) > 0 })
        assertEquals(View.VISIBLE, banner.visibility)
        val bean = banner.adapter!!.getData(0) as GioBannerBean
        assertEquals("Courses", bean.bannerName)

        // A tap on the banner opens its route and reports the click with the banner's task.
        val before = server.events().size
        // The banner is measured and laid out by hand at 800 by 300 px, so the pager creates the
        // view holder for its current item.
        banner.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        banner.layout(0, 0, 800, 300)
        // ViewPager2's first child is its internal RecyclerView.
        val page = banner.viewPager2.getChildAt(0) as RecyclerView
        page.findViewHolderForAdapterPosition(banner.viewPager2.currentItem)!!.itemView.performClick()
        AppRun.idle()
        assertTrue(nextStarted(CourseVideoProjectionAct::class.java) != null)
        // The click event must reach the server. It is matched by a quoted value anywhere in the
        // event's serialized JSON.
        assertTrue(waitFor { server.events().drop(before).any { it.toString().contains("\"B3\"") } })
    }

    @Test
    fun aCustomPushMessageWithoutJsonExtrasIsSkipped() {
        launchMain("13900908006")
        // A custom message whose extras are empty or not JSON reaches the receiver and is passed over.
        app.sendBroadcast(Intent(JPushInterface.ACTION_RECEIVER_MESSAGE).setPackage(app.packageName)
            .putExtra(JPushInterface.EXTRA_OPERATION, JPushInterface.OP_MESSAGE)
            .putExtra(JPushInterface.EXTRA_MESSAGE, "Hello")
            .putExtra(JPushInterface.EXTRA_EXTRA, ""))
        // Nothing is asserted here: the test passes as long as handling the broadcast does not
        // throw.
        AppRun.idle()
    }

    @Test
    fun theCastingScreenIsRestoredWhenItIsRecreated() {
        launchMain("13900908007")
        // A rotation recreates the screen, and the system makes its fragment anew.
        val controller = Robolectric.buildActivity(ProjectionAct::class.java, Intent(app, ProjectionAct::class.java)).setup()
        // recreate() runs the full destroy-and-create cycle with the saved state.
        controller.recreate()
        AppRun.idle()
        // The recreated activity must again hold a ProjectionFrag.
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is ProjectionFrag })
    }

    @Test
    fun castsACourseVideoToATv() {
        RendererStandIn("Living room TV").use { tv ->
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            val main = launchMain("13900908003")
            // The stub server serves the video, and this address must reach the TV unchanged.
            val url = System.getProperty("app.server.url") + "static/course/lesson1.mp4"
            val player = AppRun.open(main, "/course/course_video_player_act") {
                it.withParcelable("key_args_bean", RouteArgsBean(videos = listOf(VideoInfo("Lesson 1", "", url, 1L, "", ""))))
            } as CourseVideoProjectionAct
            // The TV button opens the landscape casting fragment inside the player.
            player.findViewById<View>(R.id.iv_tv).performClick()
            AppRun.idle()
            val frag = player.supportFragmentManager.fragments.filterIsInstance<ProjectionLandFrag>().single()
            assertTrue(waitFor { (frag.tvAdapter?.data ?: emptyList()).any { it.name == "Living room TV" } })
            // A tap on the TV in the list casts the video to it.
            val list = frag.mDatabind.pjSearchListRv
            // The list is measured and laid out by hand so that it creates holders for its items.
            list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 800, 800)
            val index = frag.tvAdapter!!.data.indexOfFirst { it.name == "Living room TV" }
            list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
            // The cast counts as done once a Play action reaches the TV. The first action must
            // have been SetAVTransportURI carrying the video's address.
            assertTrue(waitFor { tv.actions.any { it.contains("#Play") } })
            assertTrue(tv.actions.first().contains("#SetAVTransportURI") && tv.actions.first().contains(url))

            // The portrait casting screen lists the same TV.
            val act = AppRun.start(Intent(app, ProjectionAct::class.java)) as ProjectionAct
            val portrait = act.supportFragmentManager.fragments.filterIsInstance<ProjectionFrag>().single()
            assertTrue(waitFor { (portrait.tvAdapter?.data ?: emptyList()).any { it.name == "Living room TV" } })
            // Leaving the player releases it, as its onPause does.
            Jzvd.releaseAllVideos()
        }
    }
}
