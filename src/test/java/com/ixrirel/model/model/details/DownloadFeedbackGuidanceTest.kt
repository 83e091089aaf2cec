/*
 * Robolectric tests that drive the app's model screens against the shared stub server: downloading
 * a model from its preview page, sending print feedback, completing a learning task from its video
 * page, and picking, cropping and uploading a photo. Most tests open screens through AppRun, use
 * waitFor to pump the main looper until the app's background requests have answered, and then
 * check the UI state, the server's records, or both. The call helper goes to the server directly
 * with the token stored in UserConfig, so it only works after a sign-in; it sets up data such as a
 * finished print and confirms results. Activities the app starts are taken from the application
 * shadow's queue and started by hand with AppRun.start, and their results are handed back with
 * receiveResult.
 */
package com.ixrirel.model.model.details

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixrirel.model.AppRun
import com.ixrirel.model.course.CommonVideoProjectionAct
import com.ixrirel.model.model.download.ModelDownloadAct
import com.ixrirel.model.model.download.ModelDownloadDialog
import com.ixrirel.model.model.guidance.GuidanceListActivity
import com.ixrirel.model.model.model.PrintFeedbackAct
import com.ixrirel.model.model.widgets.PrintFeedbackDialog
import com.pelmebex.base.config.UserConfig
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.TestServer

/** Downloading a model, print-quality feedback, learning tasks, photo pick. */
@RunWith(RobolectricTestRunner::class)
class DownloadFeedbackGuidanceTest {

    companion object {
        const val PHONE = "13901190701"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // This only reads the property; the class relies on that read to bring the server up
            // before its first test.
            TestServer.server
        }
    }

    /**
     * The 10-second read timeout makes a hanging setup call fail instead of blocking the test.
     */
    private val http = OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build()

    /** Test-side setup on the server with the signed-in user's token (not the path under test). */
    private fun call(method: String, path: String, body: String? = null): JsonObject {
        // The path is added to a fixed API prefix, so callers pass only the tail, such as
        // "devices/create".
        val url = TestServer.server.baseUrl() + "print3d/api/v1/" + path
        val builder = Request.Builder().url(url).header("Authorization", UserConfig.getAuthToken())
        // Any method other than "POST" sends a GET, and a POST with no body sends "{}".
        if (method == "POST") builder.post((body ?: "{}").toRequestBody("application/json".toMediaType()))
        // use closes the response after parsing, and the reply must be a JSON object; an empty
        // body or a non-object reply throws.
        http.newCall(builder.build()).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Runs the main looper until [done] holds (the app's requests run on other threads). */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        // done is checked before each idle, so a condition that already holds returns at once.
        while (!done()) {
            // After 15 seconds this fails with the given label instead of hanging the run.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // Runs the main-thread callbacks posted by the request threads; the short sleep gives
            // those threads time to answer.
            AppRun.idle()
            Thread.sleep(50)
        }
    }

    /**
     * Each call launches a new signed-in main screen for PHONE.
     */
    private fun signedIn(): Activity = AppRun.launchSignedIn(PHONE)

    @Test
    fun downloadsAModelToTheUsersFolderAndRecordsIt() {
        val args = com.pelmebex.bean.RouteArgsBean().apply {
            modelSn = "M1001"; modelName = "Sitting cat"; downloadFrom = "sm"; modelFrom = "official"
            componentSns = listOf("C1001")
        }
        val preview = AppRun.open(signedIn(), "/model/model_web_preview_act") { it.withParcelable("key_args_bean", args) }
        // The preview starts the download page through the application, so the test takes that
        // intent from the application shadow and starts it itself.
        preview.findViewById<android.view.View>(com.ixrirel.model.model.R.id.tv_model_down).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peek leaves the intent in the queue so that nextStartedActivity on the next line can
        // take it.
        waitFor("the download page") { app.peekNextStartedActivity() != null }
        val act = AppRun.start(app.nextStartedActivity)
        assertTrue(act is ModelDownloadAct)
        waitFor("the download dialog") {
            (act as FragmentActivity).supportFragmentManager.findFragmentByTag("downloadDialog") != null
        }
        val dialog = (act as FragmentActivity).supportFragmentManager.findFragmentByTag("downloadDialog") as ModelDownloadDialog
        // Polls the dialog's view model until its download state reaches 5.
        waitFor("the downloaded file") { dialog.viewModel().downloadBean.value?.downloadState == 5 }
        // The path of the finished file comes from the download manager's current download info.
        val file = File(dialog.viewModel().downloadManager.currentDownloadInfo!!.path)
        assertTrue(file.absolutePath, file.length() > 0)
        // The file has to lie under a folder that includes userSn, which keeps downloads per user.
        assertTrue(file.absolutePath, file.absolutePath.contains(UserConfig.userSn!!))
        // The server's download list shows that the download was recorded there as well as written
        // locally.
        val page = call("POST", "modelDownloads/page", "{\"pageNum\":1,\"pageSize\":10}")
        assertTrue(page.toString(), page.toString().contains("M1001"))
    }

    /**
     * getViewModel is reached by reflection and made accessible before it is invoked, and its
     * result is cast to the view model type.
     */
    private fun ModelDownloadDialog.viewModel() =
        javaClass.getDeclaredMethod("getViewModel").let { it.isAccessible = true; it.invoke(this) }
            as com.ixrirel.model.model.download.ModelDownloadViewModel

    /** A finished print of the signed-in user on a printer bound to the account. */
    private fun finishedPrint() {
        // Creates a device on the server for the signed-in user; its sn comes back inside data.
        val device = call("POST", "devices/create", "{\"mac\":\"AA:BB:CC:07:00:01\",\"deviceType\":\"K1\"}")
        val deviceSn = device.getAsJsonObject("data").get("sn").asString
        // printJob/create returns the new print's sn directly as data.
        val printSn = call("POST", "printJob/create", "{\"deviceSn\":\"$deviceSn\",\"modelSn\":\"M1001\"}").get("data").asString
        // The device accepts the print before it is finished, which leaves a finished print for
        // the home screen's last-print card.
        TestServer.server.deviceAccept(printSn)
        TestServer.server.finishPrint(printSn, true, null)
    }

    private fun feedbackDialog(main: Activity, printSn: String): Pair<PrintFeedbackAct, PrintFeedbackDialog> {
        // Opens the feedback page for the given printSn; the idle lets the page add its dialog
        // under "printFeedbackDialog" before the lookup.
        val act = AppRun.open(main, "/model/model_print_feedback") { it.withString("printSn", printSn) } as PrintFeedbackAct
        AppRun.idle()
        return act to act.supportFragmentManager.findFragmentByTag("printFeedbackDialog") as PrintFeedbackDialog
    }

    @Test
    fun feedbackOnAPrintIsSentAndClosesThePage() {
        // Signing in first gives call a token, so the print exists for this user before the main
        // screen loads.
        AppRun.signIn(PHONE)
        finishedPrint()
        // Home's last-print card offers satisfied / unsatisfied; unsatisfied opens the feedback page.
        val main = signedIn()
        val unsatisfied = main.findViewById<android.view.View>(com.ixrirel.model.model.R.id.model_print_unsatisfied)
        // The card only shows once home's request for the last print has answered.
        waitFor("the last-print card") { unsatisfied.isShown }
        unsatisfied.performClick()
        val act = AppRun.follow(main) as PrintFeedbackAct
        val dialog = act.supportFragmentManager.findFragmentByTag("printFeedbackDialog") as PrintFeedbackDialog
        var modelProblem: Boolean? = null
        // Replacing the callback captures the flag that the dialog reports.
        dialog.onFeedbackSubmit = { modelProblem = it }
        dialog.mDataBind.option2CheckBox.toggle()
        dialog.mDataBind.feedbackEdit.setText("stringy top")
        dialog.mDataBind.btnSubmit.performClick()
        waitFor("the feedback answer") { modelProblem != null }
        // Choosing option 2 with a note is expected to be reported as a model problem.
        assertEquals(true, modelProblem)
        // After a successful send, the dialog removes itself.
        waitFor("the dialog to close") { !dialog.isAdded }
    }

    @Test
    fun feedbackIsRefusedWithoutAChoiceOrForAnUnknownPrint() {
        // "PJ-UNKNOWN" is a print sn that the server does not know.
        val (act, dialog) = feedbackDialog(signedIn(), "PJ-UNKNOWN")
        var answered = false
        dialog.onFeedbackSubmit = { answered = true }
        dialog.mDataBind.btnSubmit.performClick()
        AppRun.idle()
        // With no option chosen, submitting sends no feedbackList request at all.
        assertEquals(0, TestServer.server.log().count { it.contains("feedbackList") })
        dialog.mDataBind.option1CheckBox.toggle()
        // what the submit button runs (a second tap at once would be dropped by its throttle)
        dialog.submitFeedback()
        // Waits for the server log to show feedbackList answered with the refusal code.
        waitFor("the refusal") { TestServer.server.log().any { it.contains("feedbackList -> 40004") } }
        AppRun.idle()
        // After the refusal, the dialog stays shown, the callback is not called and the page stays
        // open.
        assertTrue(dialog.isAdded)
        assertTrue(!answered && !act.isFinishing)
    }

    @Test
    fun finishingALearningVideoMarksTheTaskDone() {
        val list = AppRun.open(signedIn(), "/model/model_guidance_list_act") as GuidanceListActivity
        val recycler = list.findViewById<androidx.recyclerview.widget.RecyclerView>(com.ixrirel.model.model.R.id.recycler_view)
        val adapter = recycler.adapter as com.ixrirel.model.model.guidance.GuidanceAdapter
        // The adapter mixes header rows with task rows, so the first non-header row shows that the
        // list has loaded.
        waitFor("the learning tasks") { adapter.data.any { !it.isHeader } }
        // indexOfFirst gives -1 if GD1 is missing, and the view holder lookup below would then
        // fail.
        val position = adapter.data.indexOfFirst { it.guidanceBean?.sn == "GD1" }
        // Robolectric does not lay out on its own; measuring and laying out at 1080x1920 creates
        // the view holders that the lookup needs.
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor("the video page") { app.peekNextStartedActivity() != null }
        // The intent is kept so that the video's result can later be delivered to the list as the
        // answer to it.
        val videoIntent = app.nextStartedActivity
        val video = AppRun.start(videoIntent) as CommonVideoProjectionAct
        // what the player's end-of-video listener calls
        video.submitGuidanceComplete()
        // The result code only becomes RESULT_OK once the marking request has finished.
        waitFor("the task to be marked") { shadowOf(video).resultCode == Activity.RESULT_OK }
        // Results between activities started by hand are not passed on, so the list gets the
        // video's result explicitly and updates its row.
        shadowOf(list).receiveResult(videoIntent, Activity.RESULT_OK, shadowOf(video).resultIntent)
        assertEquals(true, adapter.data[position].guidanceBean?.isFinish)
        // The server's copy of GD1 must also show the task as finished.
        val onServer = call("GET", "guidance/info?sn=GD1").getAsJsonObject("data")
        assertEquals(true, onServer.get("isFinish").asBoolean)
    }

    /** Opens the photo picker as the callers do, and hands it a picked image from the album. */
    private fun pickAPhoto(needCrop: Boolean): com.ixrirel.model.libbase3d.photo.ChoosePhotoTransparentAct {
        // need_crop decides whether the picked photo goes through the crop page before it is
        // uploaded.
        val picker = AppRun.open(signedIn(), "/ph/ChoosePhotoTransparentAct") { it.withBoolean("need_crop", needCrop) }
            as com.ixrirel.model.libbase3d.photo.ChoosePhotoTransparentAct
        // the sheet's "album" row
        picker.onOptionClick(1, 1)
        // The album row starts the image grid for a result, which is checked by class name.
        val grid = shadowOf(picker).nextStartedActivityForResult
        assertEquals(com.pelmebex.imagepicker.ui.ImageGridActivity::class.java.name, grid.intent.component!!.className)
        // A 40 by 20 PNG in the cache dir is the photo handed back from the album.
        val png = File(RuntimeEnvironment.getApplication().cacheDir, "cat.png")
        png.outputStream().use {
            android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        val item = com.pelmebex.imagepicker.bean.ImageItem().apply {
            name = "cat.png"; path = png.absolutePath; uri = android.net.Uri.fromFile(png)
        }
        // The grid's reply is built by hand with the picked item under extra_result_items and sent
        // to the picker as the answer to the grid's intent.
        shadowOf(picker).receiveResult(grid.intent, Activity.RESULT_OK, Intent().putExtra("extra_result_items", arrayListOf(item)))
        return picker
    }

    /** The picker's answer to its caller: the uploaded image's address, which the server serves. */
    private fun uploadedImage(picker: Activity): ByteArray {
        // The picker finishes once the upload is done, so finishing marks its end.
        waitFor("the upload") { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // image_path carries the uploaded image's URL; fetching it shows that the server serves
        // the file.
        val url = shadowOf(picker).resultIntent.getStringExtra("image_path")!!
        http.newCall(Request.Builder().url(url).build()).execute().use {
            assertTrue(url, it.isSuccessful)
            return it.body!!.bytes()
        }
    }

    @Test
    fun aPickedPhotoIsUploadedAndReturnedToTheCaller() {
        // Without crop, the picked photo is uploaded straight away.
        assertTrue(uploadedImage(pickAPhoto(needCrop = false)).isNotEmpty())
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aSecondDecodedPhotoLeavesTheFirstAsItWas() {
        // Writes a 40 by 20 PNG filled with one colour and returns its path.
        fun png(name: String, color: Int) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
            outputStream().use {
                android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .apply { eraseColor(color) }.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
            }
        }.absolutePath
        // Native graphics mode gives the bitmaps real pixels, so reading a colour back means
        // something.
        val red = app.bitmap.BitmapLoader.getDefault().decodeFile(png("red.png", android.graphics.Color.RED))
        app.bitmap.BitmapLoader.getDefault().decodeFile(png("blue.png", android.graphics.Color.BLUE))
        // The first decoded bitmap must keep its red pixels after the loader decodes a second
        // file.
        assertEquals(android.graphics.Color.RED, red.getPixel(0, 0))
    }

    @Test
    fun aPhotoToCropGoesThroughTheCropPageFirst() {
        // With crop on, the picker starts the crop page through the application instead of
        // uploading.
        val picker = pickAPhoto(needCrop = true)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor("the crop page") { app.peekNextStartedActivity() != null }
        val cropIntent = app.nextStartedActivity
        val crop = AppRun.start(cropIntent) as com.ixrirel.model.libbase3d.photo.ImageCropActivity
        val image = crop.findViewById<android.widget.ImageView>(com.ixrirel.model.libbase3d.R.id.crop_image_view)
        // The crop view only gets its drawable after the image has loaded.
        waitFor("the image to crop") { image.drawable != null }
        crop.findViewById<android.view.View>(com.ixrirel.model.libbase3d.R.id.btn_confirm).performClick()
        waitFor("the cropped image") { crop.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        // The crop result is handed back to the picker by hand, and the picker then uploads the
        // cropped image.
        shadowOf(picker).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        assertTrue(uploadedImage(picker).isNotEmpty())
    }
}
