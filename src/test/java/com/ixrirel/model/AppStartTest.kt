package com.ixrirel.model

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import api.PrintApiModule
import com.pelmebex.base.base.BaseRepository
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.PhoneLoginReq
import com.pelmebex.base.init.AppInitialization
import kotlinx.coroutines.runBlocking
import com.ixrirel.model.renteza.LoginActivity
import com.ixrirel.model.splash.SplashActivity
import com.pelmebex.base.config.UserConfig
import com.therouter.InnerTheRouterContentProvider
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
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

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestServer.server
        }
    }

    private val server = TestServer.server

    /** Starts the launcher activity and follows the activities that each one starts. */
    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // The system creates the manifest's providers at start; TheRouter loads its routes there.
        Robolectric.setupContentProvider(InnerTheRouterContentProvider::class.java)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = start(intent)
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity ?: return activity
            activity = start(next)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: android.content.Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Signs in through the app's own network layer, as the sign-in screen does. */
    private fun signIn(phone: String) = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppInitialization.getOrCreate(app).initPrinter()
        val api = PrintApiModule().providePrintApiService()
        val repository = BaseRepository(app)
        repository.requestRest2("sendSms") { api.sendSms(phone, "1") }
        val login = repository.requestRest2("phoneLogin") {
            api.phoneLogin(PhoneLoginReq(phone, server.lastSmsCode(phone)), "1")
        } as KFBResponse.REST
        UserConfig.saveSession(login.res!!.userSn, login.res!!.token)
        UserConfig.newUserGuide = true
    }

    @Test
    fun firstRunWaitsForThePrivacyAgreement() {
        val activity = launch()
        assertTrue(activity is SplashActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun signedOutOpensSignIn() {
        SpHelper.putBoolean("show_privacy", true)
        assertTrue(launch() is LoginActivity)
    }

    @Test
    fun signedInOpensTheMainScreen() {
        SpHelper.putBoolean("show_privacy", true)
        signIn("13800000010")
        assertTrue(launch() is MainActivity)
    }

    /**
     * The start command: follows the start (-Dstart.phone signs in first, -Dstart.privacy=accepted
     * skips the first-run agreement) and saves the screen it reaches, or the route that
     * -Dstart.open names, opened from there.
     */
    @Test
    fun start() {
        if (System.getProperty("start.privacy") == "accepted") SpHelper.putBoolean("show_privacy", true)
        System.getProperty("start.phone")?.let { signIn(it) }
        var activity = launch()
        System.getProperty("start.open")?.let { route ->
            router.NavigationRouter.build(route).navigate(activity)
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { activity = start(it) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.png", "target/start.png"))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: ${activity.javaClass.name} -> ${file.absolutePath}")
        assertTrue(file.length() > 0)
    }
}
