/*
 * Drives the sign-in and account-security screens of a running app under Robolectric, against the
 * server held by TestServer, the way a user's taps and typing reach them. Compose screens are
 * reached through the semantics trees of every attached window (roots, nodes, tap, type), and view
 * screens through their ids. The puzzle that every request for an SMS code goes through is solved
 * from its bitmaps by passPuzzle. Replies come from real threads while the main looper's clock
 * only moves when advanced, so waitFor advances both. Each test starts signed out, with the router
 * pointed at the current application, and leaves no windows open.
 */
package com.ixrirel.model.renteza

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.ixrirel.model.AppRun
import com.ixrirel.model.MainActivity
import com.ixrirel.model.renteza.verify.BlockPuzzleDialog
import com.ixrirel.model.personal.R as PR
import com.ixrirel.model.wxapi.WXEntryActivity
import com.pelmebex.base.config.UserConfig
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import prefs.SpHelper
import stub.server.TestServer

/** Sign-in (LoginActivity's screens) and account security, driven through their views. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SignInTest {
    /**
     * Reading TestServer.server once, before any test of the class, means whatever its first
     * access sets up is done before the first screen sends a request.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestServer.server
        }
    }

    /**
     * A getter, so every use reads TestServer.server afresh rather than a value kept from when the
     * test instance was built.
     */
    private val server get() = TestServer.server

    /**
     * The app's statics outlive one test: each test starts signed out, and without the receivers
     * that the last test's screens left in the local broadcast manager.
     */
    @Before
    fun signOut() {
        // With no stored session, AppRun.launch lands on LoginActivity, which openPhoneScreen
        // asserts.
        UserConfig.clearUserData()
        // Robolectric builds a new application for every test, so the router's static field is set
        // by reflection to this test's application each time; it would otherwise keep the first
        // one.
        AppRun.forgetScreens()
        // TheRouter starts screens from the application it was first given.
        Class.forName("com.therouter.InnerTheRouterContentProviderKt").getDeclaredField("applicationContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    }

    // ---- Compose screens, driven through their semantics as a user's taps and typing reach them

    /** Closes the windows that the test's screens left open, as the system does at process end. */
    @After
    fun closeWindows() {
        // WindowManagerGlobal's private mViews list holds the root view of every window added in
        // the process, and reflection is the only way to read it.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val f = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (f.get(instance) as List<View>).toList().forEach {
            // The list is copied first because removeView takes entries out of mViews. Each
            // removal runs in runCatching so that one failure leaves none of the others open, and
            // true asks for immediate removal.
            runCatching { global.getMethod("removeView", View::class.java, Boolean::class.javaPrimitiveType).invoke(instance, it, true) }
        }
        // Runs whatever the removals left queued on the main thread before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Collects every Compose root (a view implementing ViewRootForTest) in every window, depth
     * first, so a dialog's Compose content is found alongside the screen's; windows come in the
     * order they were added.
     */
    private fun roots(): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val f = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val views = (f.get(instance) as List<View>).toList()
        val out = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // Only attached windows are walked, so screens whose windows were removed do not answer
        // node lookups.
        views.filter { it.isAttachedToWindow }.forEach { walk(it) }
        return out
    }

    /**
     * With merging on (true), a clickable's child texts are folded into its own node, so a
     * button's label and its OnClick are found on the same node.
     */
    private fun nodes(): List<SemanticsNode> = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    /**
     * A node's Text is a list; its parts are joined with the default ", " separator.
     */
    private fun textOf(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } ?: ""

    /**
     * When several nodes carry the same text, the last in window and tree order wins, so a dialog
     * opened over a screen answers before the screen. No match throws NoSuchElementException.
     */
    private fun node(text: String) = nodes().last { textOf(it) == text }

    private fun tap(text: String) {
        // The click action is run directly rather than through a touch; settle then lets whatever
        // the click posted happen before the next step.
        node(text).config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun type(field: Int, value: String) {
        // Text fields are counted in nodes() order, so in phoneAndCode field 0 is the phone and
        // field 1 the code. SetText replaces the field's whole text.
        val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    private fun settle(ms: Long = 100) {
        // Advances the main looper's clock by ms and runs every task due in that time, delayed
        // ones included, without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        // The deadline is wall-clock time because replies come from the server on real threads.
        // Each round sleeps 20 ms for them, then moves the looper 16 ms so that callbacks posted
        // back to the main thread run.
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            if (System.currentTimeMillis() > end) {
                // The failure message names the latest toast and the next queued activity start,
                // the two places where a screen shows what it did instead.
                throw AssertionError("timed out waiting for $what; toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " next " + shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
            }
            Thread.sleep(20)
            settle(16)
        }
    }

    /** Finds the gap in the puzzle's picture that the piece fits, drags the slider there and lets go. */
    private fun solvePuzzle(dialog: BlockPuzzleDialog) {
        // Image views are collected in tree order; the first is read as the picture and the second
        // as the sliding piece.
        val images = mutableListOf<ImageView>()
        fun walk(v: View) {
            if (v is ImageView) images += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        val bg = (images[0].drawable as BitmapDrawable).bitmap
        val piece = (images[1].drawable as BitmapDrawable).bitmap
        val gap = gapOf(bg, piece)
        val bar = findSeekBar(dialog.window!!.decorView)!!
        // The gap's x is scaled from the picture's track (bg width less piece width) to the
        // slider's range. For example, with a picture 310 wide, a piece 50 wide and a gap at 130,
        // the slider is set to half of SLIDER_MAX, rounded.
        bar.progress = Math.round(gap * BlockPuzzleDialog.SLIDER_MAX.toDouble() / (bg.width - piece.width)).toInt()
        // Setting progress does not end a drag; the dialog's listener is told the drag stopped, as
        // a finger lifting would do.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
    }

    /** The gap is the piece's own picture, darkened: the x where the picture shows it. */
    private fun gapOf(bg: Bitmap, piece: Bitmap): Int {
        // Kotlin's infix and/shr bind left to right, so this is (c and 0xffffff) shr 2, then
        // masked. Each colour channel is divided by 4, alpha is dropped and the bits shifted in
        // from the next channel are cleared: 0xFF8040 becomes 0x3F2010.
        fun dark(c: Int) = (c and 0xffffff shr 2) and 0x3f3f3f
        // Every top-left position where the piece fits inside the picture is tried, column by
        // column. The first x whose samples all match is returned, whatever its y.
        for (x in 0..bg.width - piece.width) for (y in 0..bg.height - piece.height) {
            // Only every seventh pixel in each direction is compared, but every sampled pixel must
            // match exactly.
            if ((0 until piece.width step 7).all { i ->
                    (0 until piece.height step 7).all { j ->
                        bg.getPixel(x + i, y + j) and 0xffffff == dark(piece.getPixel(i, j))
                    }
                }) return x
        }
        throw AssertionError("no gap in the puzzle")
    }

    private fun findSeekBar(v: View): SeekBar? {
        if (v is SeekBar) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findSeekBar(v.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Passes the puzzle that [from] opened for request 1147 and hands its result back, as the
     * system does. Returns the puzzle activity's result code.
     */
    private fun passPuzzle(from: Activity): Int {
        // Takes the start that [from] made for a result; any other request code fails here.
        val started = shadowOf(from).nextStartedActivityForResult
        assertEquals(1147, started.requestCode)
        // The same start is also taken off the application's queue, so later looks at that queue,
        // such as phoneAndCode's wait and nextActivity, see only what follows the puzzle.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Robolectric only records starts, so AppRun.start builds the puzzle screen from the
        // recorded intent.
        val puzzle = AppRun.start(started.intent)
        waitFor("the puzzle") { ShadowDialog.getLatestDialog() is BlockPuzzleDialog && ShadowDialog.getLatestDialog().isShowing }
        solvePuzzle(ShadowDialog.getLatestDialog() as BlockPuzzleDialog)
        // isFinishing marks the point at which the puzzle screen's result code and data can be
        // read.
        waitFor("the puzzle's result") { puzzle.isFinishing }
        val result = shadowOf(puzzle).resultCode
        // The result reaches [from] as the system would deliver it on return. A failed puzzle's
        // code is delivered too and is returned for the caller to assert.
        shadowOf(from).receiveResult(started.intent, result, shadowOf(puzzle).resultIntent)
        settle()
        return result
    }

    /**
     * Pops the next recorded start and loads its class. Returns null when nothing was started or
     * the start named no component.
     */
    private fun nextActivity(): Class<*>? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className?.let { Class.forName(it) }

    /**
     * Sign-in leads to MainActivity when UserConfig.newUserGuide is set, and to the device-binding
     * guide otherwise.
     */
    private fun signedInScreen() = if (UserConfig.newUserGuide) MainActivity::class.java.name else "com.ixrirel.model.device.DeviceBindGuideActivity"

    private fun openPhoneScreen(): Activity {
        SpHelper.putBoolean("show_privacy", true)
        val login = AppRun.launch()
        assertTrue(login is LoginActivity)
        // One-click login: the carriers' service gives no token here, so the phone screen follows.
        tap("登录")
        return login
    }

    /** The user record on the server, as the signed-in user reads it. */
    private fun userInfo(): org.json.JSONObject {
        // Reads the record straight over HTTP, with the raw session token as Authorization,
        // outside the app's network layer so that it shows the server's own state. A non-2xx reply
        // throws from inputStream; only the data object is returned.
        val c = java.net.URL(server.baseUrl() + "print3d/api/v1/users/info").openConnection() as java.net.HttpURLConnection
        c.setRequestProperty("Authorization", UserConfig.authToken)
        return org.json.JSONObject(c.inputStream.bufferedReader().readText()).getJSONObject("data")
    }

    /** Types the phone, passes the puzzle, types the code the server sent and confirms. */
    private fun phoneAndCode(login: Activity, phone: String) {
        type(0, phone)
        tap(login.getString(R.string.lg_login_get_code))
        assertEquals(Activity.RESULT_OK, passPuzzle(login))
        // Uses the last code the server sent to this number; !! fails here if no SMS went out.
        type(1, server.lastSmsCode(phone)!!)
        // Not yet agreed to the terms: the agreement dialog's button agrees and signs in.
        tap(login.getString(R.string.lg_login_confirm_bind))
        tap(login.getString(R.string.lg_login_one_key))
        // The wait ends once the app starts any activity; the caller checks which one with
        // nextActivity.
        waitFor("the signed-in screen") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
    }

    /**
     * One-click sign-in (the carriers' service gives no token here, so the phone screen follows),
     * the phone screen refusing a short number, then WeChat sign-in: an account WeChat knows
     * without a phone binds one by the puzzle and the SMS code, and the signed-in screen opens.
     */
    @Test
    fun signIn() {
        val phone = "13901311001"
        val login = openPhoneScreen()
        // Ten digits, one short of the number, must leave the get-code button disabled.
        type(0, phone.dropLast(1))
        assertTrue(node(login.getString(R.string.lg_login_get_code)).config.contains(SemanticsProperties.Disabled))
        (login as LoginActivity).onBackPressedDispatcher.onBackPressed()
        settle()
        tap("注册")
        // WeChat answers the authorisation through the app's callback screen.
        val wxCode = server.issueWxCode("wx-open-1311001", "wx-union-1311001", "微信用户1311001")
        // The callback activity is only built, not created. Its onResp is called directly with a
        // success errCode and the code the server issued for this WeChat identity.
        Robolectric.buildActivity(WXEntryActivity::class.java).get()
            .onResp(SendAuth.Resp().apply { code = wxCode; errCode = 0 })
        // The wait ends when the get-code label shows in any window.
        waitFor("the phone screen") { nodes().any { textOf(it) == login.getString(R.string.lg_login_get_code) } }
        phoneAndCode(login, phone)
        // The screen started must be signedInScreen(), the login screen must be finishing, and the
        // session's user must be the one the server holds for this phone.
        assertEquals(signedInScreen(), nextActivity()!!.name)
        assertTrue(login.isFinishing)
        assertEquals(server.userSnOf(phone), UserConfig.userSn)
        // The server's record must hold both the phone and the WeChat nickname, not only the app's
        // copy.
        val user = userInfo()
        assertEquals(phone, user.getString("phone"))
        assertEquals("微信用户1311001", user.getString("wxNickName"))
    }

    /**
     * findViewById with the view type named by the caller; a wrong type fails with
     * ClassCastException where the result is used.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /**
     * Account security: change the phone (the old number's code in the verify dialog, then the
     * new number's), which signs out; bind WeChat; cancel the account, which signs out for good.
     */
    @Test
    fun accountSecurity() {
        val phone = "13901311002"
        val newPhone = "13901311003"
        val app = RuntimeEnvironment.getApplication()
        // launchSignedIn leaves a session for this phone. userSn is kept to check later that the
        // account moved to the new number.
        val main = AppRun.launchSignedIn(phone)
        val userSn = UserConfig.userSn
        // Waits until the stored personal info holds this phone before the security screen is
        // opened.
        waitFor("the user's details") { UserConfig.personalInfo?.phone == phone }
        var security = AppRun.open(main, "/setting/account_security")
        security.view<View>(PR.id.item_modify_phone).performClick()
        settle()
        // The verify dialog is a DialogFragment added under this tag, and its views are reached
        // through requireView.
        val dialog = (security as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentByTag("mPersonalVerifyPhoneDialog") as androidx.fragment.app.DialogFragment
        dialog.requireView().findViewById<View>(PR.id.personal_verify_dialog_tv_get_code).performClick()
        assertEquals(Activity.RESULT_OK, passPuzzle(security))
        dialog.requireView().findViewById<android.widget.EditText>(PR.id.personal_verify_dialog_et_code).setText(server.lastSmsCode(phone))
        dialog.requireView().findViewById<View>(PR.id.personal_verify_dialog_tv_confirm).performClick()
        // Confirming the code starts the modify-phone screen, which is then built from the
        // recorded start.
        waitFor("the modify-phone screen") { shadowOf(app).peekNextStartedActivity() != null }
        val modify = AppRun.start(shadowOf(app).nextStartedActivity)
        assertTrue(modify is com.ixrirel.model.renteza.account.ModifyPhoneActivity)
        // The modify-phone screen is driven through the semantics helpers: field 0 takes the new
        // phone, field 1 its code.
        type(0, newPhone)
        tap(modify.getString(R.string.lg_login_get_code))
        assertEquals(Activity.RESULT_OK, passPuzzle(modify))
        type(1, server.lastSmsCode(newPhone)!!)
        tap(modify.getString(R.string.lg_bind_now))
        waitFor("signed out") { !UserConfig.isLoggedIn() }
        assertEquals(LoginActivity::class.java.name, nextActivity()!!.name)
        // The same account now answers to the new number, and the old number has no account.
        assertEquals(userSn, server.userSnOf(newPhone))
        assertNull(server.userSnOf(phone))

        // Signed in again with the new number: bind WeChat.
        closeWindows()
        AppRun.forgetScreens()
        AppRun.signIn(newPhone)
        security = AppRun.open(AppRun.launch(), "/setting/account_security")
        waitFor("the user's details") { UserConfig.personalInfo?.phone == newPhone }
        // The WeChat item's request is answered through the callback screen, as in signIn, with
        // another WeChat identity.
        security.view<View>(PR.id.item_wx).performClick()
        val wxCode = server.issueWxCode("wx-open-1311003", "wx-union-1311003", "微信用户1311003")
        Robolectric.buildActivity(WXEntryActivity::class.java).get()
            .onResp(SendAuth.Resp().apply { code = wxCode; errCode = 0 })
        waitFor("WeChat bound") { UserConfig.personalInfo?.wxNickName == "微信用户1311003" }
        assertEquals("微信用户1311003", userInfo().getString("wxNickName"))

        // Cancel the account.
        security.view<View>(PR.id.item_close_account).performClick()
        // The close-account item starts a confirmation screen; its button starts the cancellation
        // screen. Both are built from their recorded starts.
        val confirm = AppRun.start(shadowOf(app).nextStartedActivity)
        settle()
        tap(confirm.getString(R.string.lg_account_cancel_button))
        val cancel = AppRun.start(shadowOf(app).nextStartedActivity)
        settle()
        tap(cancel.getString(R.string.lg_login_get_code))
        assertEquals(Activity.RESULT_OK, passPuzzle(cancel))
        // The code sent to the current number goes into the cancellation screen's first text
        // field.
        type(0, server.lastSmsCode(newPhone)!!)
        tap(cancel.getString(R.string.lg_confirm_cancel))
        // A last confirmation, labelled with the shared compose module's string, carries out the
        // cancellation.
        tap(cancel.getString(com.pelmebex.compose.R.string.base_sure))
        waitFor("signed out") { !UserConfig.isLoggedIn() }
        assertEquals(LoginActivity::class.java.name, nextActivity()!!.name)
        // The server now holds no account for the number.
        assertNull(server.userSnOf(newPhone))
    }
}
